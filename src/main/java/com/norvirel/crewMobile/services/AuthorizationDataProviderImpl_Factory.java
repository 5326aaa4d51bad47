/*
 * Dagger factory for AuthorizationDataProviderImpl. create wraps a Provider of UserData, and each
 * get pulls a UserData from it and builds a new instance through newInstance. newInstance can also
 * be called directly with a UserData, bypassing the Provider.
 */
package com.norvirel.crewMobile.services;

import com.norvirel.crewMobile.dataModel.UserData;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthorizationDataProviderImpl_Factory implements Factory {
    private final Provider userDataProvider;

    private AuthorizationDataProviderImpl_Factory(Provider userDataProvider) {
        this.userDataProvider = userDataProvider;
    }

    public static AuthorizationDataProviderImpl_Factory create(Provider userDataProvider) {
        return new AuthorizationDataProviderImpl_Factory(userDataProvider);
    }

    public static AuthorizationDataProviderImpl newInstance(UserData userData) {
        return new AuthorizationDataProviderImpl(userData);
    }

    @Override
    public AuthorizationDataProviderImpl get() {
        return newInstance((UserData) userDataProvider.get());
    }
}
