/*
 * Dagger factory for HeadersProviderImpl: create() stores the providers for authorization data and
 * the language identifier, and each get() fetches both and builds a new instance through
 * newInstance.
 */
package com.norvirel.crewMobile.services;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeadersProviderImpl_Factory implements Factory {
  private final Provider dataProvider;

  private final Provider languageIdentifierProvider;

  private HeadersProviderImpl_Factory(
      Provider dataProvider,
      Provider languageIdentifierProvider) {
    this.dataProvider = dataProvider;
    this.languageIdentifierProvider = languageIdentifierProvider;
  }

  @Override
  public HeadersProviderImpl get() {
    return newInstance((AuthorizationDataProvider) dataProvider.get(),
        (LanguageIdentifierProvider) languageIdentifierProvider.get());
  }

  public static HeadersProviderImpl_Factory create(
      Provider dataProvider,
      Provider languageIdentifierProvider) {
    return new HeadersProviderImpl_Factory(dataProvider, languageIdentifierProvider);
  }

  /**
   * Direct construction path that needs no providers; get() also routes through it, so both ways
   * build the object the same way.
   */
  public static HeadersProviderImpl newInstance(
      AuthorizationDataProvider dataProvider, LanguageIdentifierProvider languageIdentifierProvider) {
    return new HeadersProviderImpl(dataProvider, languageIdentifierProvider);
  }
}
