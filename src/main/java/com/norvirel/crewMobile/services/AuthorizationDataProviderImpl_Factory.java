package com.norvirel.crewMobile.services;

import com.norvirel.crewMobile.dataModel.UserData;

import u5.c_2;

/**
 * Builds a new AuthorizationDataProviderImpl on every get, with no caching.
 */
public final class AuthorizationDataProviderImpl_Factory implements c_2 {
    private final c_2 userDataProvider;

    private AuthorizationDataProviderImpl_Factory(c_2 userDataProvider) {
        this.userDataProvider = userDataProvider;
    }

    public static AuthorizationDataProviderImpl_Factory create(c_2 userDataProvider) {
        return new AuthorizationDataProviderImpl_Factory(userDataProvider);
    }

    public static AuthorizationDataProviderImpl newInstance(UserData userData) {
        return new AuthorizationDataProviderImpl(userData);
    }

    @Override
    public AuthorizationDataProviderImpl get() {
        // UserData is taken from its provider each time get is called.
        return newInstance((UserData) userDataProvider.get());
    }
}
