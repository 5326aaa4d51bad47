/*
 * Source of the login and password used for authorization.
 */
package com.norvirel.crewMobile.services;

public interface AuthorizationDataProvider {
    String getLogin();

    String getPassword();
}
