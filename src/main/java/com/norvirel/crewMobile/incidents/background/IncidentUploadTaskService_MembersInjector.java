/*
 * A Dagger members injector that fills IncidentUploadTaskService's two @Inject fields, queue and
 * backendProvider. injectMembers asks each provider for an instance at the moment it runs and
 * assigns the result directly to the field. The static inject methods allow each field to be set
 * on its own, and they can reach the protected fields because this class shares their package.
 */
package com.norvirel.crewMobile.incidents.background;

import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class IncidentUploadTaskService_MembersInjector implements MembersInjector<IncidentUploadTaskService> {
  private final Provider<IncidentUploadTaskQueue> queueProvider;

  private final Provider<BackendProvider> backendProvider;

  private IncidentUploadTaskService_MembersInjector(Provider<IncidentUploadTaskQueue> queueProvider,
      Provider<BackendProvider> backendProvider) {
    this.queueProvider = queueProvider;
    this.backendProvider = backendProvider;
  }

  public static MembersInjector<IncidentUploadTaskService> create(
      Provider<IncidentUploadTaskQueue> queueProvider, Provider<BackendProvider> backendProvider) {
    return new IncidentUploadTaskService_MembersInjector(queueProvider, backendProvider);
  }

  @Override
  public void injectMembers(IncidentUploadTaskService instance) {
    // The queue is resolved before the backend provider; the two assignments do not depend on each
    // other.
    injectQueue(instance, queueProvider.get());
    injectBackendProvider(instance, backendProvider.get());
  }

  public static void injectQueue(IncidentUploadTaskService instance, IncidentUploadTaskQueue queue) {
    instance.queue = queue;
  }

  public static void injectBackendProvider(IncidentUploadTaskService instance,
      BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }
}
