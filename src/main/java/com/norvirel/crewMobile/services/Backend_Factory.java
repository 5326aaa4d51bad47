package com.norvirel.crewMobile.services;

import app.soap.model.CrewMobileService;

import u5.c_2;

/**
 * Builds a Backend from two providers; each get() resolves both dependencies again and returns a
 * new Backend.
 */
public final class Backend_Factory implements c_2 {
  private final c_2 headersProvider;

  private final c_2 serviceProvider;

  private Backend_Factory(
      c_2 headersProvider, c_2 serviceProvider) {
    this.headersProvider = headersProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Backend get() {
    return newInstance((HeadersProvider) headersProvider.get(), (CrewMobileService) serviceProvider.get());
  }

  public static Backend_Factory create(
      c_2 headersProvider, c_2 serviceProvider) {
    return new Backend_Factory(headersProvider, serviceProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * dependencies.
   */
  public static Backend newInstance(HeadersProvider headersProvider, CrewMobileService service) {
    return new Backend(headersProvider, service);
  }
}
