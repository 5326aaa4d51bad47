package com.norvirel.crewMobile.di;

import android.content.pm.PackageManager;

import com.norvirel.crewMobile.incidents.camera.PhotoFetcher;

import u5.b_2;
import u5.c_2;

/**
 * Each get resolves the PackageManager, then builds a new PhotoFetcher.
 */
public final class MainModule_ProvidePhotoFetcherFactory implements c_2 {
  private final MainModule module;

  private final c_2 packageManagerProvider;

  private MainModule_ProvidePhotoFetcherFactory(MainModule module, c_2 packageManagerProvider) {
    this.module = module;
    this.packageManagerProvider = packageManagerProvider;
  }

  public static MainModule_ProvidePhotoFetcherFactory create(MainModule module,
      c_2 packageManagerProvider) {
    return new MainModule_ProvidePhotoFetcherFactory(module, packageManagerProvider);
  }

  public static PhotoFetcher providePhotoFetcher(MainModule instance,
      PackageManager packageManager) {
    PhotoFetcher fetcher = instance.providePhotoFetcher(packageManager);
    b_2.a(fetcher);
    return fetcher;
  }

  @Override
  public PhotoFetcher get() {
    // The packageManagerProvider result must be a PackageManager, or the cast throws.
    return providePhotoFetcher(module, (PackageManager) packageManagerProvider.get());
  }
}
