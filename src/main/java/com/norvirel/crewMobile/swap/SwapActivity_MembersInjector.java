/*
 * Sets a SwapActivity's backendProvider field from a dagger Provider. create wraps the provider,
 * and each injectMembers call asks the provider for a value and stores it through the static
 * injectBackendProvider, which can also set the field directly.
 */
package com.norvirel.crewMobile.swap;

import com.norvirel.crewMobile.services.BackendProvider;

import dagger.internal.Provider;

public final class SwapActivity_MembersInjector implements dagger.MembersInjector {

  private final Provider backendProvider;

  private SwapActivity_MembersInjector(Provider provider) {
    this.backendProvider = provider;
  }

  public static dagger.MembersInjector create(Provider provider) {
    return new SwapActivity_MembersInjector(provider);
  }

  public static void injectBackendProvider(SwapActivity swapActivity,
      BackendProvider backendProvider) {
    swapActivity.backendProvider = backendProvider;
  }

  /**
   * Casts to SwapActivity, so any other instance type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((SwapActivity) instance);
  }

  public void injectMembers(SwapActivity swapActivity) {
    injectBackendProvider(swapActivity, (BackendProvider) backendProvider.get());
  }
}
