package com.norvirel.crewMobile.shifts;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Sets the activity's holder, backend and model fields from providers, in that order.
 */
public final class ShiftsActivity_MembersInjector implements MembersInjector {

    private final Provider shiftHolderProvider;
    private final Provider backendProvider;
    private final Provider shiftsModelProvider;

    private ShiftsActivity_MembersInjector(Provider shiftHolderProvider, Provider backendProvider,
                                           Provider shiftsModelProvider) {
        this.shiftHolderProvider = shiftHolderProvider;
        this.backendProvider = backendProvider;
        this.shiftsModelProvider = shiftsModelProvider;
    }

    public static MembersInjector create(
            Provider shiftHolderProvider, Provider backendProvider, Provider shiftsModelProvider) {
        return new ShiftsActivity_MembersInjector(shiftHolderProvider, backendProvider, shiftsModelProvider);
    }

    public static void injectBackendProvider(ShiftsActivity instance,
                                             BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectShiftHolder(ShiftsActivity instance, ShiftHolder shiftHolder) {
        instance.shiftHolder = shiftHolder;
    }

    public static void injectShiftsModel(ShiftsActivity instance, ShiftsModel shiftsModel) {
        instance.shiftsModel = shiftsModel;
    }

    /**
     * Untyped entry point; the cast throws if the instance is not a ShiftsActivity.
     */
    public void injectMembers(Object instance){
        injectMembers((ShiftsActivity)instance);
    }

    public void injectMembers(ShiftsActivity instance) {
        injectShiftHolder(instance, (ShiftHolder) this.shiftHolderProvider.get());
        injectBackendProvider(instance, (BackendProvider) this.backendProvider.get());
        injectShiftsModel(instance, (ShiftsModel) this.shiftsModelProvider.get());
    }
}
