/*
 * Builds a new header list on each getHeaders() call: Basic authorization from the current login
 * and password, the language identifier, and a Connection close header. All values are read from
 * the two injected providers at call time.
 */
package com.norvirel.crewMobile.services;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.inject.Inject;

import org.ksoap2.HeaderProperty;

public class HeadersProviderImpl implements HeadersProvider {

    private AuthorizationDataProvider dataProvider;
    private LanguageIdentifierProvider languageIdentifierProvider;

    @Inject
    public HeadersProviderImpl(AuthorizationDataProvider dataProvider, LanguageIdentifierProvider languageIdentifierProvider) {
        this.dataProvider = dataProvider;
        this.languageIdentifierProvider = languageIdentifierProvider;
    }

    @Override
    public List<HeaderProperty> getHeaders() {
        List<HeaderProperty> headers = new ArrayList<>();
        headers.add(new HeaderProperty("Authorization", getEncodedValue(dataProvider.getLogin(), dataProvider.getPassword())));
        headers.add(new HeaderProperty("Accept-Language", languageIdentifierProvider.getIdentifier()));
        headers.add(new HeaderProperty("Connection", "close"));
        return headers;
    }

    /**
     * Adds the scheme prefix; for login "a" and password "b" the value is "Basic YTpi".
     */
    private String getEncodedValue(String login, String password) {
        return "Basic " + getEncodedCredentials(login, password);
    }

    private String getEncodedCredentials(String login, String password) {
        String text = "" + login + ":" + password;
        // Trim runs on the joined "login:password" text, so only leading whitespace of the login
        // and trailing whitespace of the password are removed.
        text = text.trim();
        byte[] data = text.getBytes();
        return Base64.getEncoder().encodeToString(data);
    }

}
