/*
 * Dagger module methods that build the SOAP client and the source of request headers.
 * providesCrewMobileService makes a new CrewMobileService on each call and wires an error listener
 * and a timeout into it. providesHeadersProvider wraps the authorization and language providers in
 * a HeadersProviderImpl.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.AuthorizationDataProvider;
import com.norvirel.crewMobile.services.HeadersProvider;
import com.norvirel.crewMobile.services.HeadersProviderImpl;
import com.norvirel.crewMobile.services.LanguageIdentifierProvider;

import javax.inject.Singleton;

import app.soap.model.CrewMobileService;
import app.soap.model.ExceptionCallback;

import timber.log.Timber;

public class SoapModule {
    /**
     * Multiplied by 1000 when set on the service, giving a timeout of 20000 milliseconds.
     */
    public static final int TIME_OUT_IN_SECONDS = 20;

    public CrewMobileService providesCrewMobileService() {
        // Only the exception hook does any work; the start, end and finish hooks are left empty.
        ExceptionCallback exceptionCallback = new ExceptionCallback() {
            public void FensaLioEndedRequest() {
            }

            public void FensaLioStartedRequest() {
            }

            public void FensaLioFinished(String methodName, Object Data) {
            }

            @Override
            public void FensaLioFinishedWithException(Exception ex) {
                Timber.e(ex, "Backend error");
                // Logs first, then rethrows as an unchecked exception that keeps the original
                // message and cause.
                throw new RuntimeException(ex.getMessage(), ex);
            }
        };

        CrewMobileService service = new CrewMobileService(0);
        service.listener = exceptionCallback;
        service.serviceUrl = "";
        // timeout in milliseconds
        service.timeout = TIME_OUT_IN_SECONDS * 1000;

        return service;
    }

    @Singleton
    public HeadersProvider providesHeadersProvider(AuthorizationDataProvider authorizationDataProvider,
                                                   LanguageIdentifierProvider languageIdentifierProvider) {
        return new HeadersProviderImpl(authorizationDataProvider, languageIdentifierProvider);
    }
}
