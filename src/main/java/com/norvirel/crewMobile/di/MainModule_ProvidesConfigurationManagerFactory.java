package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.services.BackendProvider;

import u5.b_2;
import u5.c_2;

/**
 * Builds a ConfigurationManager from the supplied backend on each get.
 */
public final class MainModule_ProvidesConfigurationManagerFactory implements c_2 {
  private final MainModule module;

  private final c_2 backendProvider;

  private MainModule_ProvidesConfigurationManagerFactory(
      MainModule module,
      c_2 backendProvider) {
    this.module = module;
    this.backendProvider = backendProvider;
  }

  public static MainModule_ProvidesConfigurationManagerFactory create(
      MainModule module,
      c_2 backendProvider) {
    return new MainModule_ProvidesConfigurationManagerFactory(module, backendProvider);
  }

  public static ConfigurationManager providesConfigurationManager(
      MainModule instance,
      BackendProvider backendProvider) {
    // The concrete type is ConfigurationBackendManager, but callers see only the interface.
    ConfigurationManager manager = instance.providesConfigurationManager(backendProvider);
    b_2.a(manager);
    return manager;
  }

  @Override
  public ConfigurationManager get() {
    // The field named backendProvider is a c_2, and its result is cast to BackendProvider.
    return providesConfigurationManager(module, (BackendProvider) backendProvider.get());
  }
}
