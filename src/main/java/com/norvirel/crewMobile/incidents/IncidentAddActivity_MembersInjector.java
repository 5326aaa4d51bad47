package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.services.BackendProvider;

/**
 * Sets the two injected fields of IncidentAddActivity from their providers, calling each provider
 * once per injection.
 */
public final class IncidentAddActivity_MembersInjector implements t5.a_2<IncidentAddActivity> {
    private final u5.c_2<BackendProvider> backendProvider;
    private final u5.c_2<IncidentUploadTaskQueue> queueProvider;

    private IncidentAddActivity_MembersInjector(u5.c_2<BackendProvider> backendProvider, u5.c_2<IncidentUploadTaskQueue> queueProvider) {
        this.backendProvider = backendProvider;
        this.queueProvider = queueProvider;
    }

    @Override
    public void injectMembers(IncidentAddActivity instance) {
        // The backend provider is injected before the queue; each provider's get() is called on
        // every injection.
        injectBackendProvider(instance, backendProvider.get());
        injectQueue(instance, queueProvider.get());
    }

    public static t5.a_2<IncidentAddActivity> create(u5.c_2<BackendProvider> backendProvider, u5.c_2<IncidentUploadTaskQueue> queueProvider) {
        return new IncidentAddActivity_MembersInjector(backendProvider, queueProvider);
    }

    public static void injectBackendProvider(IncidentAddActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectQueue(IncidentAddActivity instance, IncidentUploadTaskQueue queue) {
        instance.queue = queue;
    }
}
