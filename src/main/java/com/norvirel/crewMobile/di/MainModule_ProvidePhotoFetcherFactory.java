/*
 * Builds a PhotoFetcher on every get, taking the PackageManager from its provider and passing it
 * to MainModule.providePhotoFetcher.
 */
package com.norvirel.crewMobile.di;

import android.content.pm.PackageManager;

import com.norvirel.crewMobile.incidents.camera.PhotoFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvidePhotoFetcherFactory implements Factory {
  private final MainModule module;

  private final Provider packageManagerProvider;

  private MainModule_ProvidePhotoFetcherFactory(MainModule module, Provider packageManagerProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
  }

  public static MainModule_ProvidePhotoFetcherFactory create(MainModule module,
      Provider packageManagerProvider) {
    return new MainModule_ProvidePhotoFetcherFactory(module, packageManagerProvider);
  }

  public static PhotoFetcher providePhotoFetcher(MainModule instance,
      PackageManager packageManager) {
    // If the module method returns null, it throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoFetcher(packageManager));
  }

  @Override
  public PhotoFetcher get() {
    return providePhotoFetcher(module, (PackageManager) packageManagerProvider.get());
  }
}
