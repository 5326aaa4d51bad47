/*
 * Copies a supplied BackendProvider into the activity's field by direct assignment, replacing any
 * value the field held before.
 */
package com.norvirel.crewMobile.preferences;

import com.norvirel.crewMobile.services.BackendProvider;

/**
 * Sets the backend provider on a PreferenceAddActivity.
 */
public final class PreferenceAddActivity_MembersInjector {

    public static void injectBackendProvider(PreferenceAddActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }
}
