package com.norvirel.crewMobile.di;

import android.app.Application;

import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.services.BackendProvider;

import u5.b_2;
import u5.c_2;

/**
 * Needs two upstream providers, both resolved on every get.
 */
public final class MainModule_ProvideLogoManagerFactory implements c_2 {
  private final MainModule module;

  private final c_2 contextProvider;

  private final c_2 backendProvider;

  private MainModule_ProvideLogoManagerFactory(
      MainModule module,
      c_2 contextProvider,
      c_2 backendProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backendProvider = backendProvider;
  }

  public static MainModule_ProvideLogoManagerFactory create(
      MainModule module,
      c_2 contextProvider,
      c_2 backendProvider) {
    return new MainModule_ProvideLogoManagerFactory(module, contextProvider, backendProvider);
  }

  /**
   * The context and backend are forwarded as given. The module builds a new LogoManager per call.
   */
  public static LogoManager provideLogoManager(
      MainModule instance,
      Application context,
      BackendProvider backendProvider) {
    LogoManager manager = instance.provideLogoManager(context, backendProvider);
    b_2.a(manager);
    return manager;
  }

  @Override
  public LogoManager get() {
    // The field named backendProvider is a c_2 and not the BackendProvider class. The cast
    // converts its result.
    return provideLogoManager(module, (Application) contextProvider.get(), (BackendProvider) backendProvider.get());
  }
}
