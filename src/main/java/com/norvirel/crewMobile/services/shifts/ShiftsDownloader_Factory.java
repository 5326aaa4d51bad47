/*
 * Dagger factory that builds ShiftsDownloader instances from four providers. create stores the
 * providers. Each get call pulls the Application, BackendProvider, ShiftHolder and UserData from
 * them, casts the raw results and passes them to newInstance, which calls the constructor. The
 * factory itself caches nothing, so every get builds a new object.
 */
package com.norvirel.crewMobile.services.shifts;

import android.app.Application;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShiftsDownloader_Factory implements Factory {

    private final Provider appProvider;
    private final Provider backendProvider;
    private final Provider shiftHolderProvider;
    private final Provider userDataProvider;

    /**
     * Private so that instances come only from create.
     */
    private ShiftsDownloader_Factory(Provider appProvider, Provider backendProvider,
                                     Provider shiftHolderProvider, Provider userDataProvider) {
        this.appProvider = appProvider;
        this.backendProvider = backendProvider;
        this.shiftHolderProvider = shiftHolderProvider;
        this.userDataProvider = userDataProvider;
    }

    public static ShiftsDownloader_Factory create(Provider appProvider,
                                                  Provider backendProvider,
                                                  Provider shiftHolderProvider,
                                                  Provider userDataProvider) {
        return new ShiftsDownloader_Factory(appProvider, backendProvider, shiftHolderProvider, userDataProvider);
    }

    /**
     * Builds a downloader directly from ready dependencies, without providers; get delegates here.
     */
    public static ShiftsDownloader newInstance(Application app, BackendProvider backendProvider,
                                               ShiftHolder shiftHolder, UserData userData) {
        return new ShiftsDownloader(app, backendProvider, shiftHolder, userData);
    }

    @Override
    public ShiftsDownloader get() {
        // The casts rely on each provider yielding the matching type; a mismatch fails here with
        // ClassCastException, checked in constructor argument order.
        return ShiftsDownloader_Factory.newInstance((Application) this.appProvider.get(),
                (BackendProvider) this.backendProvider.get(),
                (ShiftHolder) this.shiftHolderProvider.get(),
                (UserData) this.userDataProvider.get());
    }
}
