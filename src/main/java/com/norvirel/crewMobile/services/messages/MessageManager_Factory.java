package com.norvirel.crewMobile.services.messages;

import android.app.Application;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

import u5.c_2;

/**
 * Each get builds a new MessageManager from the three providers.
 */
public final class MessageManager_Factory implements c_2 {

    private final c_2 appProvider;
    private final c_2 backendProvider;
    private final c_2 userDataProvider;

    private MessageManager_Factory(final c_2 appProvider,
                                   final c_2 backendProvider,
                                   final c_2 userDataProvider) {
        this.appProvider = appProvider;
        this.backendProvider = backendProvider;
        this.userDataProvider = userDataProvider;
    }

    public static MessageManager_Factory create(final c_2 appProvider,
                                                final c_2 backendProvider,
                                                final c_2 userDataProvider) {
        return new MessageManager_Factory(appProvider, backendProvider, userDataProvider);
    }

    public static MessageManager newInstance(final Application app,
                                             final BackendProvider backendProvider,
                                             final UserData userData) {
        return new MessageManager(app, backendProvider, userData);
    }

    @Override
    public MessageManager get() {
        // The casts rely on the providers supplying these types, in this order.
        return newInstance(((Application) appProvider.get()), ((BackendProvider) backendProvider.get()), ((UserData) userDataProvider.get()));
    }

}
