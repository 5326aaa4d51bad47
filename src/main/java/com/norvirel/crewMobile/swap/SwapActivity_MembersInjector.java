package com.norvirel.crewMobile.swap;

import com.norvirel.crewMobile.services.BackendProvider;

import u5.c_2;

/**
 * Sets SwapActivity.backendProvider from the provider given to create, fetching a fresh value on
 * every injectMembers call.
 */
public final class SwapActivity_MembersInjector implements t5.a_2 {

  private final c_2 backendProvider;

  private SwapActivity_MembersInjector(c_2 provider) {
    this.backendProvider = provider;
  }

  public static t5.a_2 create(c_2 provider) {
    return new SwapActivity_MembersInjector(provider);
  }

  public static void injectBackendProvider(SwapActivity swapActivity,
      BackendProvider backendProvider) {
    swapActivity.backendProvider = backendProvider;
  }

  /**
   * The untyped overload casts, so passing anything but a SwapActivity throws ClassCastException.
   */
  public void injectMembers(Object obj) {
    injectMembers((SwapActivity) obj);
  }

  public void injectMembers(SwapActivity swapActivity) {
    injectBackendProvider(swapActivity, (BackendProvider) backendProvider.get());
  }
}
