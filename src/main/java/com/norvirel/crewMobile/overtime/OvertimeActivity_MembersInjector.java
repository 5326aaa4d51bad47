/*
 * Injects three dependencies into an OvertimeActivity. injectMembers takes a ShiftHolder, a
 * BackendProvider and a ConfigurationManager from the providers given to create, in that order,
 * and assigns each to the activity's field. Each static inject method does one assignment, so a
 * caller can set a single field without an injector instance.
 */
package com.norvirel.crewMobile.overtime;

import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

public final class OvertimeActivity_MembersInjector implements dagger.MembersInjector {
    private final dagger.internal.Provider holderProvider;
    private final dagger.internal.Provider backendProvider;
    private final dagger.internal.Provider configurationManagerProvider;

    /**
     * Private; instances come only from create.
     */
    private OvertimeActivity_MembersInjector(dagger.internal.Provider holderProvider, dagger.internal.Provider backendProvider, dagger.internal.Provider configurationManagerProvider) {
        this.holderProvider = holderProvider;
        this.backendProvider = backendProvider;
        this.configurationManagerProvider = configurationManagerProvider;
    }

    public static dagger.MembersInjector create(dagger.internal.Provider holderProvider, dagger.internal.Provider backendProvider, dagger.internal.Provider configurationManagerProvider) {
        return new OvertimeActivity_MembersInjector(holderProvider, backendProvider, configurationManagerProvider);
    }

    public static void injectBackendProvider(OvertimeActivity activity, BackendProvider backendProvider) {
        activity.backendProvider = backendProvider;
    }

    public static void injectConfigurationManager(OvertimeActivity activity, ConfigurationManager configurationManager) {
        activity.configurationManager = configurationManager;
    }

    public static void injectHolder(OvertimeActivity activity, ShiftHolder holder) {
        activity.holder = holder;
    }

    /**
     * Untyped entry point of MembersInjector. An argument that is not an OvertimeActivity fails
     * with ClassCastException before any field is written.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((OvertimeActivity)instance);
    }

    /**
     * Each provider's get() runs on every injection, so the activity receives whatever the
     * provider returns at that moment.
     */
    public void injectMembers(OvertimeActivity activity) {
        injectHolder(activity, (ShiftHolder)this.holderProvider.get());
        injectBackendProvider(activity, (BackendProvider)this.backendProvider.get());
        injectConfigurationManager(activity, (ConfigurationManager)this.configurationManagerProvider.get());
    }
}
