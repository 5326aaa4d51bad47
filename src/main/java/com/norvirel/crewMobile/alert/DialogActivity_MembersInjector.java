package com.norvirel.crewMobile.alert;

import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills DialogActivity's one injected field, backendProvider. create wraps a Provider, and
 * injectMembers asks that Provider for an instance on each call and passes it to
 * injectBackendProvider. That method can also be called directly with a ready value.
 */
public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final Provider<BackendProvider> backendProviderProvider;

  private DialogActivity_MembersInjector(Provider<BackendProvider> backendProviderProvider) {
    this.backendProviderProvider = backendProviderProvider;
  }

  public static MembersInjector<DialogActivity> create(
      Provider<BackendProvider> backendProviderProvider) {
    return new DialogActivity_MembersInjector(backendProviderProvider);
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    injectBackendProvider(instance, backendProviderProvider.get());
  }

  public static void injectBackendProvider(
      DialogActivity instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }
}
