/*
 * Sets PreferencesActivity's protected backendProvider field from the Provider given to create.
 * Each injectMembers call asks that Provider again and assigns whatever instance it returns at
 * that moment. The untyped overload casts its argument to PreferencesActivity, so passing any
 * other object fails.
 */
package com.norvirel.crewMobile.preferences;

import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class PreferencesActivity_MembersInjector implements MembersInjector {
    private final Provider backendProvider;

    private PreferencesActivity_MembersInjector(Provider backendProvider) {
        this.backendProvider = backendProvider;
    }

    public static MembersInjector create(Provider backendProvider) {
        return new PreferencesActivity_MembersInjector(backendProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((PreferencesActivity) instance);
    }

    public void injectMembers(PreferencesActivity instance) {
        injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    }

    public static void injectBackendProvider(PreferencesActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }
}
