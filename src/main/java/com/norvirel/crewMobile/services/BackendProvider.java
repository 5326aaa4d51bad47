/*
 * Holds two Backend objects, one over the primary service and one over the secondary, and gives
 * callers the one currently selected. Both use the same HeadersProvider. Their URLs are protocol
 * plus server name from UserData, and the secondary URL is set only when its server name is
 * non-empty. call applies a function to the current backend, while callPrimary always uses the
 * primary, which is also current at start.
 */
package com.norvirel.crewMobile.services;

import com.norvirel.crewMobile.dataModel.UserData;

import rx.Observable;

import rx.functions.Func1;

import app.soap.model.CrewMobileService;

public class BackendProvider {
    private Backend primaryBackend;
    private Backend secondaryBackend;
    private Backend current;
    private String primaryUrl;
    private String secondaryUrl;

    public BackendProvider(
        HeadersProvider headersProvider, CrewMobileService primaryBackendService, CrewMobileService secondaryBackendService, UserData userData){
        primaryBackend = new Backend(headersProvider, primaryBackendService);
        secondaryBackend = new Backend(headersProvider, secondaryBackendService);

        String primaryServer = userData.getServerName();
        setPrimaryUrl(userData.getProtocol() + primaryServer);

        String secondaryServer = userData.getSecondaryServerName();
        if (!secondaryServer.isEmpty())
            setSecondaryUrl(userData.getSecondaryProtocol() + secondaryServer);

        current = primaryBackend;
    }

    public void enableSecondary(boolean enable){
        // Switching requires a secondary URL. For example, enableSecondary(true) with none set
        // leaves the primary current, and enableSecondary(false) always restores it.
        current = enable && getSecondaryUrl() != null ? secondaryBackend : primaryBackend;
    }

    public boolean isSecondaryServerAvailable(){
        // Unlike enableSecondary, this also treats an empty URL as unavailable.
        return secondaryUrl != null && !secondaryUrl.isEmpty();
    }

    public boolean isPrimaryServerUsed(){
        return current == primaryBackend;
    }

    public <T> Observable<T> call(Func1<? super BackendContract, ?> backendCall){
        // The function's result is cast to Observable, so it must return one.
        return (Observable<T>) backendCall.call(current);
    }

    public <T> Observable<T> callPrimary(Func1<? super BackendContract, ?> backendCall){
        return (Observable<T>) backendCall.call(primaryBackend);
    }

    public Backend getPrimaryBackend() {
        return primaryBackend;
    }

    public Backend getSecondaryBackend() {
        return secondaryBackend;
    }

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    public void setPrimaryUrl(String primaryUrl) {
        this.primaryUrl = primaryUrl;
        primaryBackend.setUrl(primaryUrl);
    }

    public void setSecondaryUrl(String secondaryUrl) {
        this.secondaryUrl = secondaryUrl;
        secondaryBackend.setUrl(secondaryUrl);
    }
}
