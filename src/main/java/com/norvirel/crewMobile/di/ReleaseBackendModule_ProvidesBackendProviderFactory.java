/*
 * Supplies a BackendProvider to Dagger by asking four upstream providers for their current values
 * and handing them to ReleaseBackendModule.providesBackendProvider. The factory holds only the
 * module and those providers and keeps no built instance, so every get() call repeats the lookups
 * and the module call. The static providesBackendProvider runs the same path when the caller
 * already has the values.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.HeadersProvider;

import app.soap.model.CrewMobileService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReleaseBackendModule_ProvidesBackendProviderFactory implements Provider<BackendProvider> {
  private final ReleaseBackendModule module;

  private final Provider<HeadersProvider> headersProvider;

  /**
   * Primary and secondary services share the type Provider<CrewMobileService>, so only argument
   * position tells them apart; swapping them in create or in the static method would silently swap
   * their roles.
   */
  private final Provider<CrewMobileService> primaryServiceProvider;

  private final Provider<CrewMobileService> secondaryServiceProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Private, so instances come only from create.
   */
  private ReleaseBackendModule_ProvidesBackendProviderFactory(ReleaseBackendModule module,
      Provider<HeadersProvider> headersProvider,
      Provider<CrewMobileService> primaryServiceProvider,
      Provider<CrewMobileService> secondaryServiceProvider,
      Provider<UserData> userDataProvider) {
    this.module = module;
    this.headersProvider = headersProvider;
    this.primaryServiceProvider = primaryServiceProvider;
    this.secondaryServiceProvider = secondaryServiceProvider;
    this.userDataProvider = userDataProvider;
  }

  @Override
  public BackendProvider get() {
    return providesBackendProvider(module, headersProvider.get(), primaryServiceProvider.get(), secondaryServiceProvider.get(), userDataProvider.get());
  }

  public static ReleaseBackendModule_ProvidesBackendProviderFactory create(
      ReleaseBackendModule module, Provider<HeadersProvider> headersProvider,
      Provider<CrewMobileService> primaryServiceProvider,
      Provider<CrewMobileService> secondaryServiceProvider,
      Provider<UserData> userDataProvider) {
    return new ReleaseBackendModule_ProvidesBackendProviderFactory(module, headersProvider, primaryServiceProvider, secondaryServiceProvider, userDataProvider);
  }

  public static BackendProvider providesBackendProvider(ReleaseBackendModule instance,
      HeadersProvider headersProvider, CrewMobileService primaryService,
      CrewMobileService secondaryService, UserData userData) {
    BackendProvider backendProvider = instance.providesBackendProvider(headersProvider, primaryService, secondaryService, userData);
    // Fails straight away if the module returned null, instead of injecting null into whatever
    // depends on the BackendProvider.
    Preconditions.checkNotNull(backendProvider);
    return backendProvider;
  }
}
