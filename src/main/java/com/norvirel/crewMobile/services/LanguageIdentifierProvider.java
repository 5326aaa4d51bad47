/*
 * Contract for the language identifier that HeadersProviderImpl sends as Accept-Language.
 */
package com.norvirel.crewMobile.services;

public interface LanguageIdentifierProvider {

    String getIdentifier();

}
