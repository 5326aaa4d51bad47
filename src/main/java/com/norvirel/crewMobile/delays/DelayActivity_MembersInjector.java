/*
 * Fills DelayActivity's backendProvider field from a Provider. Each injectMembers call fetches a
 * value from the provider and assigns the field directly. The field therefore cannot be private.
 */
package com.norvirel.crewMobile.delays;

import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class DelayActivity_MembersInjector implements MembersInjector {
  private final Provider backendProvider;

  private DelayActivity_MembersInjector(Provider backendProvider) {
    this.backendProvider = backendProvider;
  }

  public static MembersInjector create(Provider backendProvider) {
    return new DelayActivity_MembersInjector(backendProvider);
  }

  public static void injectBackendProvider(DelayActivity instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point: it casts, then uses the DelayActivity overload, so a wrong instance
    // type throws ClassCastException.
    injectMembers((DelayActivity) instance);
  }

  public void injectMembers(DelayActivity instance) {
    injectBackendProvider(instance, (BackendProvider) backendProvider.get());
  }
}
