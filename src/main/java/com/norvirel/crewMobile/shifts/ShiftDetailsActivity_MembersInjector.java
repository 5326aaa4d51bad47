package com.norvirel.crewMobile.shifts;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import injectors.InstanceInjector;

import providers.InstanceProvider;

/**
 * Sets the activity's holder and backend fields from providers, holder first.
 */
public final class ShiftDetailsActivity_MembersInjector implements InstanceInjector {

    private final InstanceProvider shiftHolderProvider;
    private final InstanceProvider backendProvider;

    private ShiftDetailsActivity_MembersInjector(InstanceProvider shiftHolderProvider,
                                                 InstanceProvider backendProvider) {
        this.shiftHolderProvider = shiftHolderProvider;
        this.backendProvider = backendProvider;
    }

    public static InstanceInjector create(
            InstanceProvider shiftHolderProvider, InstanceProvider backendProvider) {
        return new ShiftDetailsActivity_MembersInjector(shiftHolderProvider, backendProvider);
    }

    public static void injectBackendProvider(ShiftDetailsActivity instance,
                                             BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectShiftHolder(ShiftDetailsActivity instance, ShiftHolder shiftHolder) {
        instance.shiftHolder = shiftHolder;
    }

    /**
     * Untyped entry point; the cast throws if the instance is not a ShiftDetailsActivity.
     */
    public void injectMembers(Object instance){
        injectMembers((ShiftDetailsActivity)instance);
    }

    public void injectMembers(ShiftDetailsActivity instance) {
        injectShiftHolder(instance, (ShiftHolder) this.shiftHolderProvider.get());
        injectBackendProvider(instance, (BackendProvider) this.backendProvider.get());
    }
}
