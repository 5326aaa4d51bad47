/*
 * Supplies a HeadersProvider to Dagger. get() pulls the current AuthorizationDataProvider and
 * LanguageIdentifierProvider from their providers and passes them to
 * SoapModule.providesHeadersProvider, which wraps them in a new HeadersProviderImpl. The factory
 * stores no result, so repeated get() calls build a new wrapper each time unless the caller caches
 * it.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.AuthorizationDataProvider;
import com.norvirel.crewMobile.services.HeadersProvider;
import com.norvirel.crewMobile.services.LanguageIdentifierProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SoapModule_ProvidesHeadersProviderFactory implements Provider<HeadersProvider> {
  private final SoapModule module;

  /**
   * Supplies the AuthorizationDataProvider, which is passed first after the module.
   */
  private final Provider<AuthorizationDataProvider> dataProvider;

  private final Provider<LanguageIdentifierProvider> languageIdentifierProvider;

  /**
   * Private; instances are built through create.
   */
  private SoapModule_ProvidesHeadersProviderFactory(SoapModule module,
      Provider<AuthorizationDataProvider> dataProvider,
      Provider<LanguageIdentifierProvider> languageIdentifierProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.languageIdentifierProvider = languageIdentifierProvider;
  }

  @Override
  public HeadersProvider get() {
    return providesHeadersProvider(module, dataProvider.get(), languageIdentifierProvider.get());
  }

  public static SoapModule_ProvidesHeadersProviderFactory create(SoapModule module,
      Provider<AuthorizationDataProvider> dataProvider,
      Provider<LanguageIdentifierProvider> languageIdentifierProvider) {
    return new SoapModule_ProvidesHeadersProviderFactory(module, dataProvider, languageIdentifierProvider);
  }

  public static HeadersProvider providesHeadersProvider(SoapModule instance,
      AuthorizationDataProvider authorizationDataProvider,
      LanguageIdentifierProvider languageIdentifierProvider) {
    HeadersProvider headersProvider = instance.providesHeadersProvider(authorizationDataProvider, languageIdentifierProvider);
    // Rejects a null from the module, so a missing provider fails here rather than when headers
    // are first used.
    Preconditions.checkNotNull(headersProvider);
    return headersProvider;
  }
}
