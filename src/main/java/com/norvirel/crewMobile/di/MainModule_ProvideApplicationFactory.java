/*
 * Hands out the application held by a MainModule through Dagger's Factory interface. get has no
 * cache of its own and defers to the public static method, which can also be called with a module
 * directly.
 */
package com.norvirel.crewMobile.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideApplicationFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvideApplicationFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideApplicationFactory create(MainModule module) {
    return new MainModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(MainModule instance) {
    // Passed through Preconditions.checkNotNullFromProvides before return, like every provider
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }
}
