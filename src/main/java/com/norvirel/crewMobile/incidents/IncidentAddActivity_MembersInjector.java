/*
 * Fills the two injected fields of IncidentAddActivity from the providers passed to create. Each
 * injectMembers call fetches a value from each provider and assigns it by direct field access,
 * which works because the fields are protected and in the same package. The static inject methods
 * let callers set a single field with an already obtained value.
 */
package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.services.BackendProvider;

public final class IncidentAddActivity_MembersInjector implements dagger.MembersInjector<IncidentAddActivity> {
    private final dagger.internal.Provider<BackendProvider> backendProvider;
    private final dagger.internal.Provider<IncidentUploadTaskQueue> queueProvider;

    private IncidentAddActivity_MembersInjector(dagger.internal.Provider<BackendProvider> backendProvider, dagger.internal.Provider<IncidentUploadTaskQueue> queueProvider) {
        this.backendProvider = backendProvider;
        this.queueProvider = queueProvider;
    }

    @Override
    public void injectMembers(IncidentAddActivity instance) {
        // Takes a value from each provider on every call, so what is injected depends on the
        // provider's scoping.
        injectBackendProvider(instance, backendProvider.get());
        injectQueue(instance, queueProvider.get());
    }

    public static dagger.MembersInjector<IncidentAddActivity> create(dagger.internal.Provider<BackendProvider> backendProvider, dagger.internal.Provider<IncidentUploadTaskQueue> queueProvider) {
        return new IncidentAddActivity_MembersInjector(backendProvider, queueProvider);
    }

    public static void injectBackendProvider(IncidentAddActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectQueue(IncidentAddActivity instance, IncidentUploadTaskQueue queue) {
        instance.queue = queue;
    }
}
