package com.norvirel.crewMobile.preferences;

import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Sets the backend provider on a PreferenceAddActivity from a provider fetched on each injection.
 */
public final class PreferenceAddActivity_MembersInjector implements MembersInjector {
    private final Provider backendProvider;

    private PreferenceAddActivity_MembersInjector(Provider backendProvider) {
        this.backendProvider = backendProvider;
    }

    public static MembersInjector create(Provider backendProvider) {
        return new PreferenceAddActivity_MembersInjector(backendProvider);
    }

    /**
     * Untyped entry point that casts and calls the typed overload.
     */
    public void injectMembers(Object instance) {
        injectMembers((PreferenceAddActivity) instance);
    }

    public void injectMembers(PreferenceAddActivity instance) {
        injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    }

    public static void injectBackendProvider(PreferenceAddActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }
}
