package com.norvirel.crewMobile.services;

import android.content.Context;

import u5.c_2;

/**
 * Each get() resolves the context provider again and builds a new instance.
 */
public final class LanguageIdentifierProviderImpl_Factory
    implements c_2 {
  private final c_2 contextProvider;

  private LanguageIdentifierProviderImpl_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageIdentifierProviderImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LanguageIdentifierProviderImpl_Factory create(c_2 contextProvider) {
    return new LanguageIdentifierProviderImpl_Factory(contextProvider);
  }

  /**
   * Constructs directly from an existing context.
   */
  public static LanguageIdentifierProviderImpl newInstance(Context context) {
    return new LanguageIdentifierProviderImpl(context);
  }
}
