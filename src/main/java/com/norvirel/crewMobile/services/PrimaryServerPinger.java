/*
 * Checks whether the primary backend answers a ping. Any successful reply, whatever its text,
 * disables the secondary backend, marks a refresh as required and broadcasts
 * PRIMARY_SERVICE_IS_BACK_ONLINE inside the app's own package. A failure instead schedules another
 * pinger task through WorkManagerUtils. Results arrive asynchronously on the schedulers chosen by
 * Rx.schedulers().
 */
package com.norvirel.crewMobile.services;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PrimaryServerPinger
{
    public static final String PRIMARY_SERVICE_IS_BACK_ONLINE = "com.norvirel.crewMobile.services.PrimaryServerPinger.PRIMARY_SERVICE_IS_BACK_ONLINE";

    private final BackendProvider backendProvider;

    private final Context context;

    private final RefreshFlagHolder refreshFlagHolder;

    @Inject
    public PrimaryServerPinger( final Application app, final BackendProvider backendProvider, final RefreshFlagHolder refreshFlagHolder ) {
        this.context = app;
        this.backendProvider = backendProvider;
        this.refreshFlagHolder = refreshFlagHolder;
    }

    public void ping() {
        final Observable ping = backendProvider.callPrimary( contract -> contract.ping() );
        ping.compose( Rx.schedulers() )
                .subscribe(
                        response -> onPingSucceeded( (String) response ),
                        e -> onPingFailed( (Throwable) e )
                );
    }

    /**
     * Static bridge that lets code outside the instance report a successful reply to a given
     * pinger.
     */
    public static void onPingSucceeded( final PrimaryServerPinger pinger, final String response ) {
        pinger.onPingSucceeded( response );
    }

    private void onPingSucceeded( final String ignored ) {
        serviceIsOnline();
    }

    /**
     * The error is ignored, so every kind of failure gets the same one-minute retry.
     */
    public static void onPingFailed( final Throwable ignored ) {
        // Retry after 1 minute.
        schedule( 1 );
    }

    private static void schedule( int minutes ) {
        WorkManagerUtils.schedulePingerTask(minutes);
    }

    private void serviceIsOnline() {
        backendProvider.enableSecondary( false );
        refreshFlagHolder.setRefreshRequired( true );

        // Setting the package limits delivery to receivers in this app, such as
        // PingerBroadcastReceiver.
        final Intent intent = new Intent( PRIMARY_SERVICE_IS_BACK_ONLINE );
        intent.setPackage( context.getPackageName() );
        context.sendBroadcast( intent );
    }
}
