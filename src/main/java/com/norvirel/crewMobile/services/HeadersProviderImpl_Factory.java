package com.norvirel.crewMobile.services;

import u5.c_2;

/**
 * Resolves both providers on each get(), so every call yields a new HeadersProviderImpl.
 */
public final class HeadersProviderImpl_Factory implements c_2 {
  private final c_2 dataProvider;

  private final c_2 languageIdentifierProvider;

  private HeadersProviderImpl_Factory(
      c_2 dataProvider,
      c_2 languageIdentifierProvider) {
    this.dataProvider = dataProvider;
    this.languageIdentifierProvider = languageIdentifierProvider;
  }

  @Override
  public HeadersProviderImpl get() {
    return newInstance((AuthorizationDataProvider) dataProvider.get(),
        (LanguageIdentifierProvider) languageIdentifierProvider.get());
  }

  public static HeadersProviderImpl_Factory create(
      c_2 dataProvider,
      c_2 languageIdentifierProvider) {
    return new HeadersProviderImpl_Factory(dataProvider, languageIdentifierProvider);
  }

  /**
   * Constructs directly, without the providers.
   */
  public static HeadersProviderImpl newInstance(
      AuthorizationDataProvider dataProvider, LanguageIdentifierProvider languageIdentifierProvider) {
    return new HeadersProviderImpl(dataProvider, languageIdentifierProvider);
  }
}
