/*
 * Supplies the application's Resources by calling MainModule.provideResources through the static
 * method. get adds nothing beyond the stored module.
 */
package com.norvirel.crewMobile.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideResourcesFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvideResourcesFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideResourcesFactory create(MainModule module) {
    return new MainModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(MainModule instance) {
    // Passed through Preconditions.checkNotNullFromProvides before being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }

  @Override
  public Resources get() {
    // Each call goes back to app.getResources. Any sharing comes from the @Singleton on the module
    // method, not from this factory.
    return provideResources(module);
  }
}
