/*
 * Dagger members injector that assigns an IncidentListActivity's upload queue and backend
 * provider, each from its own provider.
 */
package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IncidentListActivity_MembersInjector implements MembersInjector<IncidentListActivity> {
  private final Provider<IncidentUploadTaskQueue> queueProvider;
  private final Provider<BackendProvider> backendProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private IncidentListActivity_MembersInjector(Provider<IncidentUploadTaskQueue> queueProvider,
      Provider<BackendProvider> backendProvider) {
    this.queueProvider = queueProvider;
    this.backendProvider = backendProvider;
  }

  public static MembersInjector<IncidentListActivity> create(
      Provider<IncidentUploadTaskQueue> queueProvider, Provider<BackendProvider> backendProvider) {
    return new IncidentListActivity_MembersInjector(queueProvider, backendProvider);
  }

  @Override
  public void injectMembers(IncidentListActivity instance) {
    // Each injection calls get() on both providers, so each activity receives new objects unless a
    // provider is scoped.
    injectQueue(instance, queueProvider.get());
    injectBackendProvider(instance, backendProvider.get());
  }

  public static void injectQueue(IncidentListActivity instance, IncidentUploadTaskQueue queue) {
    instance.queue = queue;
  }

  public static void injectBackendProvider(IncidentListActivity instance,
      BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }
}
