/*
 * Supplies the ConfigurationManager, which MainModule builds as a ConfigurationBackendManager
 * around the backend access object drawn here from backendProvider on each get.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvidesConfigurationManagerFactory implements Factory {
  private final MainModule module;

  /**
   * Yields the BackendProvider instance. It is not called until get, so creating the factory does
   * not build the backend.
   */
  private final Provider backendProvider;

  private MainModule_ProvidesConfigurationManagerFactory(
      MainModule module,
      Provider backendProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
  }

  public static MainModule_ProvidesConfigurationManagerFactory create(
      MainModule module,
      Provider backendProvider) {
    return new MainModule_ProvidesConfigurationManagerFactory(module, backendProvider);
  }

  public static ConfigurationManager providesConfigurationManager(
      MainModule instance,
      BackendProvider backendProvider) {
    // A null from the module method is rejected here before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigurationManager(backendProvider));
  }

  @Override
  public ConfigurationManager get() {
    // The field named backendProvider is a raw Provider, and its result is cast to BackendProvider.
    return providesConfigurationManager(module, (BackendProvider) backendProvider.get());
  }
}
