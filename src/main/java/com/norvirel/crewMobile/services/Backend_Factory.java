/*
 * Dagger factory for Backend: create() keeps two providers, and each get() pulls a HeadersProvider
 * and a CrewMobileService from them and builds a new Backend through newInstance.
 */
package com.norvirel.crewMobile.services;

import app.soap.model.CrewMobileService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Backend_Factory implements Factory {
  private final Provider headersProvider;

  private final Provider serviceProvider;

  private Backend_Factory(
      Provider headersProvider, Provider serviceProvider) {
    this.headersProvider = headersProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * The casts need the providers to supply exactly these types; a mismatch fails with
   * ClassCastException at this call.
   */
  @Override
  public Backend get() {
    return newInstance((HeadersProvider) headersProvider.get(), (CrewMobileService) serviceProvider.get());
  }

  public static Backend_Factory create(
      Provider headersProvider, Provider serviceProvider) {
    return new Backend_Factory(headersProvider, serviceProvider);
  }

  public static Backend newInstance(HeadersProvider headersProvider, CrewMobileService service) {
    return new Backend(headersProvider, service);
  }
}
