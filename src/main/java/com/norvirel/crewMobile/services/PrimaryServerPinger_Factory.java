/*
 * Dagger factory for PrimaryServerPinger: create() stores providers for the Application, the
 * BackendProvider and the RefreshFlagHolder, and each get() pulls all three and builds a pinger
 * through newInstance. This class keeps no instance, so each get() returns a different object.
 */
package com.norvirel.crewMobile.services;

import android.app.Application;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrimaryServerPinger_Factory implements Factory {
  private final Provider appProvider;

  private final Provider backendProvider;

  private final Provider refreshFlagHolderProvider;

  private PrimaryServerPinger_Factory(
      Provider appProvider,
      Provider backendProvider,
      Provider refreshFlagHolderProvider) {
    this.appProvider = appProvider;
    this.backendProvider = backendProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
  }

  @Override
  public PrimaryServerPinger get() {
    return newInstance((Application) appProvider.get(), (BackendProvider) backendProvider.get(),
        (RefreshFlagHolder) refreshFlagHolderProvider.get());
  }

  public static PrimaryServerPinger_Factory create(
      Provider appProvider,
      Provider backendProvider,
      Provider refreshFlagHolderProvider) {
    return new PrimaryServerPinger_Factory(appProvider, backendProvider, refreshFlagHolderProvider);
  }

  /**
   * The Application passed here becomes the pinger's Context, which supplies the package name and
   * sends the broadcast.
   */
  public static PrimaryServerPinger newInstance(
      Application app, BackendProvider backendProvider, RefreshFlagHolder refreshFlagHolder) {
    return new PrimaryServerPinger(app, backendProvider, refreshFlagHolder);
  }
}
