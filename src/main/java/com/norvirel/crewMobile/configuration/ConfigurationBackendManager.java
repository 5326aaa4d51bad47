/*
 * Loads the feature configuration from the backend via BackendProvider, decodes the emitted value
 * as a Long bit mask with the Configuration(Long) constructor, and replaces any error with
 * fallbackConfiguration.
 */
package com.norvirel.crewMobile.configuration;

import com.norvirel.crewMobile.dataModel.Configuration;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;

import rx.Observable;

import rx.schedulers.Schedulers;

public class ConfigurationBackendManager implements ConfigurationManager {

    private final BackendProvider backendProvider;

    public ConfigurationBackendManager(BackendProvider backendProvider) {
        this.backendProvider = backendProvider;
    }

    @Override
    public Observable loadConfiguration() {
        // onErrorReturn comes last, so a failing backend call or a failed Long cast in map yields
        // the fallback; subscribeOn runs the subscription on the IO scheduler.
        return backendProvider.call(ConfigurationBackendManager::fetchConfiguration)
                .map(configuration -> new Configuration((Long) configuration))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(ConfigurationBackendManager::fallbackConfiguration);
    }

    public static Observable fetchConfiguration(BackendContract backend) {
        return backend.getConfiguration();
    }

    // On failure every feature is reported as disabled.
    public static Configuration fallbackConfiguration(Throwable throwable) {
        return new Configuration(false);
    }
}
