package com.norvirel.crewMobile.di;

import android.content.res.Resources;

import u5.b_2;
import u5.c_2;

/**
 * Returns the application's Resources through the module.
 */
public final class MainModule_ProvideResourcesFactory implements c_2 {
  private final MainModule module;

  private MainModule_ProvideResourcesFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideResourcesFactory create(MainModule module) {
    return new MainModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(MainModule instance) {
    // Passed through b_2.a before being handed out.
    Resources resources = instance.provideResources();
    b_2.a(resources);
    return resources;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }
}
