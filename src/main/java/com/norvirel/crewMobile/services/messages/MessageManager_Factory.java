/*
 * Dagger-style factory for MessageManager. create wraps three providers (application, backend
 * provider and user data), and get pulls each one, casts it and passes it to newInstance.
 * newInstance builds a manager straight from its dependencies, without providers. The constructor
 * is private, so create is the only way to obtain a factory.
 */
package com.norvirel.crewMobile.services.messages;

import android.app.Application;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageManager_Factory implements Factory {

    private final Provider appProvider;
    private final Provider backendProvider;
    private final Provider userDataProvider;

    private MessageManager_Factory(final Provider appProvider,
                                   final Provider backendProvider,
                                   final Provider userDataProvider) {
        this.appProvider = appProvider;
        this.backendProvider = backendProvider;
        this.userDataProvider = userDataProvider;
    }

    public static MessageManager_Factory create(final Provider appProvider,
                                                final Provider backendProvider,
                                                final Provider userDataProvider) {
        return new MessageManager_Factory(appProvider, backendProvider, userDataProvider);
    }

    public static MessageManager newInstance(final Application app,
                                             final BackendProvider backendProvider,
                                             final UserData userData) {
        return new MessageManager(app, backendProvider, userData);
    }

    @Override
    public MessageManager get() {
        // Queries the providers on each call and builds a new MessageManager every time. A
        // provider that yields the wrong type throws ClassCastException.
        return newInstance(((Application) appProvider.get()), ((BackendProvider) backendProvider.get()), ((UserData) userDataProvider.get()));
    }

}
