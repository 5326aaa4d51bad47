/*
 * Writes each dependency straight into the matching protected field of ShiftsActivity. Every
 * method touches only its own field, and each must run before the activity first reads that field.
 */
package com.norvirel.crewMobile.shifts;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

/**
 * Sets the activity's holder, backend and model fields; the component calls these in that order.
 */
public final class ShiftsActivity_MembersInjector {

    public static void injectBackendProvider(ShiftsActivity instance,
                                             BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectShiftHolder(ShiftsActivity instance, ShiftHolder shiftHolder) {
        instance.shiftHolder = shiftHolder;
    }

    /**
     * This is the same instance the activity later hands to ShiftsAdapter.
     */
    public static void injectShiftsModel(ShiftsActivity instance, ShiftsModel shiftsModel) {
        instance.shiftsModel = shiftsModel;
    }
}
