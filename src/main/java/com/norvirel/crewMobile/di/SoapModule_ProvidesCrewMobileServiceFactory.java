/*
 * Dagger factory that supplies a CrewMobileService by calling SoapModule.providesCrewMobileService
 * on each get() with no caching, so each request receives a newly built service.
 */
package com.norvirel.crewMobile.di;

import app.soap.model.CrewMobileService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SoapModule_ProvidesCrewMobileServiceFactory implements Provider<CrewMobileService> {
  private final SoapModule module;

  private SoapModule_ProvidesCrewMobileServiceFactory(SoapModule module) {
    this.module = module;
  }

  @Override
  public CrewMobileService get() {
    return providesCrewMobileService(module);
  }

  public static SoapModule_ProvidesCrewMobileServiceFactory create(SoapModule module) {
    return new SoapModule_ProvidesCrewMobileServiceFactory(module);
  }

  public static CrewMobileService providesCrewMobileService(SoapModule instance) {
    CrewMobileService service = instance.providesCrewMobileService();
    // Throws rather than let a null service reach its dependents.
    Preconditions.checkNotNull(service);
    return service;
  }
}
