/*
 * Supplies the Gson that MainModule configures for push payloads. The factory keeps no instance,
 * so any sharing depends on the @Singleton scope of the module method rather than on this class.
 */
package com.norvirel.crewMobile.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideGsonFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideGsonFactory create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(MainModule instance) {
    // The result goes through Preconditions.checkNotNullFromProvides before reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
