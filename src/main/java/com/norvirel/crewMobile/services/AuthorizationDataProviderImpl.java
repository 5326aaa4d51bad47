/*
 * Reads the login and password from the injected UserData on every call instead of copying them,
 * so each call returns whatever UserData holds at that time.
 */
package com.norvirel.crewMobile.services;

import com.norvirel.crewMobile.dataModel.UserData;

import javax.inject.Inject;

public class AuthorizationDataProviderImpl implements AuthorizationDataProvider {
    private final UserData userData;

    @Inject
    public AuthorizationDataProviderImpl(UserData userData){
        this.userData = userData;
    }

    @Override
    public String getLogin() {
        return userData.getLogin();
    }

    @Override
    public String getPassword() {
        return userData.getPassword();
    }
}
