/*
 * Supplies the application's PackageManager to the graph. get holds no state beyond the module and
 * defers to the static method, so repeated calls return whatever the module returns each time.
 */
package com.norvirel.crewMobile.di;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePackageManagerFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvidePackageManagerFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidePackageManagerFactory create(MainModule module) {
    return new MainModule_ProvidePackageManagerFactory(module);
  }

  public static PackageManager providePackageManager(MainModule instance) {
    // Returns the application's PackageManager after Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager());
  }

  @Override
  public PackageManager get() {
    // Every call reaches app.getPackageManager through the module.
    return providePackageManager(module);
  }
}
