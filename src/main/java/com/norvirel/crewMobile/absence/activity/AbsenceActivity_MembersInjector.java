/*
 * Dagger members injector for AbsenceActivity. It keeps one provider per dependency, and when
 * injectMembers runs it fetches a ShiftHolder and a BackendProvider and assigns them straight to
 * the activity's fields, so those fields cannot be private.
 */
package com.norvirel.crewMobile.absence.activity;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

public final class AbsenceActivity_MembersInjector
implements dagger.MembersInjector {
    private final dagger.internal.Provider backendProvider;
    private final dagger.internal.Provider shiftHolderProvider;

    /**
     * Parameter order is shift holder first, then backend, matching create; swapping the arguments
     * would put the wrong provider behind each field and fail at the casts in injectMembers.
     */
    private AbsenceActivity_MembersInjector(dagger.internal.Provider shiftHolderProvider, dagger.internal.Provider backendProvider) {
        this.shiftHolderProvider = shiftHolderProvider;
        this.backendProvider = backendProvider;
    }

    public static dagger.MembersInjector create(dagger.internal.Provider shiftHolderProvider, dagger.internal.Provider backendProvider) {
        return new AbsenceActivity_MembersInjector(shiftHolderProvider, backendProvider);
    }

    public static void injectBackendProvider(AbsenceActivity activity, BackendProvider backendProvider) {
        activity.backendProvider = backendProvider;
    }

    public static void injectShiftHolder(AbsenceActivity activity, ShiftHolder shiftHolder) {
        activity.shiftHolder = shiftHolder;
    }

    public void injectMembers(Object object) {
        injectMembers((AbsenceActivity)object);
    }

    public void injectMembers(AbsenceActivity activity) {
        // Calls get on each provider every time injection runs, and sets the shift holder before
        // the backend provider.
        AbsenceActivity_MembersInjector.injectShiftHolder(activity, (ShiftHolder)this.shiftHolderProvider.get());
        AbsenceActivity_MembersInjector.injectBackendProvider(activity, (BackendProvider)this.backendProvider.get());
    }
}
