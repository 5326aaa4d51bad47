package com.norvirel.crewMobile.services;

import android.app.Application;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;

import u5.c_2;

/**
 * Each get() builds a new PrimaryServerPinger; singleton scope is left to the component that uses
 * this factory.
 */
public final class PrimaryServerPinger_Factory implements c_2 {
  private final c_2 appProvider;

  private final c_2 backendProvider;

  private final c_2 refreshFlagHolderProvider;

  private PrimaryServerPinger_Factory(
      c_2 appProvider,
      c_2 backendProvider,
      c_2 refreshFlagHolderProvider) {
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
      c_2 appProvider,
      c_2 backendProvider,
      c_2 refreshFlagHolderProvider) {
    return new PrimaryServerPinger_Factory(appProvider, backendProvider, refreshFlagHolderProvider);
  }

  /**
   * Constructs directly from ready dependencies.
   */
  public static PrimaryServerPinger newInstance(
      Application app, BackendProvider service, RefreshFlagHolder refreshFlagHolder) {
    return new PrimaryServerPinger(app, service, refreshFlagHolder);
  }
}
