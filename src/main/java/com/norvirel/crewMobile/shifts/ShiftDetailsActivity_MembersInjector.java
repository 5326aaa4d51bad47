/*
 * Dagger members injector that sets the shiftHolder and backendProvider fields of a
 * ShiftDetailsActivity from two providers. On each call, injectMembers pulls one value from each
 * provider and assigns shiftHolder first, then backendProvider, through the static helpers.
 */
package com.norvirel.crewMobile.shifts;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ShiftDetailsActivity_MembersInjector implements MembersInjector {

    private final Provider shiftHolderProvider;
    private final Provider backendProvider;

    private ShiftDetailsActivity_MembersInjector(Provider shiftHolderProvider,
                                                 Provider backendProvider) {
        this.shiftHolderProvider = shiftHolderProvider;
        this.backendProvider = backendProvider;
    }

    public static MembersInjector create(
            Provider shiftHolderProvider, Provider backendProvider) {
        return new ShiftDetailsActivity_MembersInjector(shiftHolderProvider, backendProvider);
    }

    /**
     * Static so a single field can be set on its own. It writes the field directly, so the field
     * must be visible from this package.
     */
    public static void injectBackendProvider(ShiftDetailsActivity instance,
                                             BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectShiftHolder(ShiftDetailsActivity instance, ShiftHolder shiftHolder) {
        instance.shiftHolder = shiftHolder;
    }

    public void injectMembers(Object instance){
        // Any argument that is not a ShiftDetailsActivity fails here with ClassCastException.
        injectMembers((ShiftDetailsActivity)instance);
    }

    public void injectMembers(ShiftDetailsActivity instance) {
        injectShiftHolder(instance, (ShiftHolder) this.shiftHolderProvider.get());
        injectBackendProvider(instance, (BackendProvider) this.backendProvider.get());
    }
}
