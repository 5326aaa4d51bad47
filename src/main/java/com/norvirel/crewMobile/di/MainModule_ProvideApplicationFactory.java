package com.norvirel.crewMobile.di;

import android.app.Application;

import u5.b_2;
import u5.c_2;

/**
 * Delegates to the module, so get always returns the application passed to MainModule.
 */
public final class MainModule_ProvideApplicationFactory implements c_2 {
  private final MainModule module;

  private MainModule_ProvideApplicationFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideApplicationFactory create(MainModule module) {
    return new MainModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(MainModule instance) {
    // Passed through b_2.a before return, like every provider here.
    Application application = instance.provideApplication();
    b_2.a(application);
    return application;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
