/*
 * Dagger factory for LanguageIdentifierProviderImpl: create() keeps the Context provider, and each
 * get() takes a Context from it and builds a new instance through newInstance.
 */
package com.norvirel.crewMobile.services;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanguageIdentifierProviderImpl_Factory
    implements Factory {
  private final Provider contextProvider;

  private LanguageIdentifierProviderImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider's value is cast to Context, so anything else throws ClassCastException here.
   */
  @Override
  public LanguageIdentifierProviderImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LanguageIdentifierProviderImpl_Factory create(Provider contextProvider) {
    return new LanguageIdentifierProviderImpl_Factory(contextProvider);
  }

  public static LanguageIdentifierProviderImpl newInstance(Context context) {
    return new LanguageIdentifierProviderImpl(context);
  }
}
