/*
 * Supplies a LogoManager. It pulls the application and the backend access object from two
 * providers and hands them to MainModule.provideLogoManager, whose result is null-checked before
 * return.
 */
package com.norvirel.crewMobile.di;

import android.app.Application;

import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvideLogoManagerFactory implements Factory {
  private final MainModule module;

  /**
   * Supplies the Application that is passed as the LogoManager's context.
   */
  private final Provider contextProvider;

  private final Provider backendProvider;

  private MainModule_ProvideLogoManagerFactory(
      MainModule module,
      Provider contextProvider,
      Provider backendProvider) {
    // Neither provider is called until get, so building this factory does not yet create either
    // dependency.
    this.module = module;
    this.contextProvider = contextProvider;
    this.backendProvider = backendProvider;
  }

  public static MainModule_ProvideLogoManagerFactory create(
      MainModule module,
      Provider contextProvider,
      Provider backendProvider) {
    return new MainModule_ProvideLogoManagerFactory(module, contextProvider, backendProvider);
  }

  public static LogoManager provideLogoManager(
      MainModule instance,
      Application context,
      BackendProvider backendProvider) {
    // If the module method returns null, a NullPointerException is raised here instead of the null
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoManager(context, backendProvider));
  }

  @Override
  public LogoManager get() {
    // The field named backendProvider is a raw Provider, not the BackendProvider class. The
    // cast converts its result.
    return provideLogoManager(module, (Application) contextProvider.get(), (BackendProvider) backendProvider.get());
  }
}
