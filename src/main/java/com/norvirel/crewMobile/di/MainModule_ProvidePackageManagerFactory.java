package com.norvirel.crewMobile.di;

import android.content.pm.PackageManager;

import u5.b_2;
import u5.c_2;

/**
 * A thin wrapper around the module's package-manager binding.
 */
public final class MainModule_ProvidePackageManagerFactory implements c_2 {
  private final MainModule module;

  private MainModule_ProvidePackageManagerFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidePackageManagerFactory create(MainModule module) {
    return new MainModule_ProvidePackageManagerFactory(module);
  }

  public static PackageManager providePackageManager(MainModule instance) {
    // Returns the application's PackageManager after b_2.a.
    PackageManager manager = instance.providePackageManager();
    b_2.a(manager);
    return manager;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module);
  }
}
