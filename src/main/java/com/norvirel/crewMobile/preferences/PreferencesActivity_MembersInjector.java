package com.norvirel.crewMobile.preferences;

import com.norvirel.crewMobile.services.BackendProvider;

import t5.a_2;

import u5.c_2;

/**
 * Sets the backend provider on a PreferencesActivity from a provider fetched on each injection.
 */
public final class PreferencesActivity_MembersInjector implements a_2 {
    private final c_2 backendProvider;

    private PreferencesActivity_MembersInjector(c_2 backendProvider) {
        this.backendProvider = backendProvider;
    }

    public static a_2 create(c_2 backendProvider) {
        return new PreferencesActivity_MembersInjector(backendProvider);
    }

    /**
     * Untyped entry point that casts and calls the typed overload.
     */
    public void injectMembers(Object instance) {
        injectMembers((PreferencesActivity) instance);
    }

    public void injectMembers(PreferencesActivity instance) {
        // A new get is made on every injection, so the scope of the provided object decides
        // sharing.
        injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    }

    public static void injectBackendProvider(PreferencesActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }
}
