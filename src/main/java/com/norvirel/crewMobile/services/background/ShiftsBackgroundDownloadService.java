/*
 * Downloads the shift list periodically from a started service. Every start command fetches the
 * shifts from the backend, stores them in ShiftHolder and broadcasts
 * BROADCAST_ACTION_UPDATE_SHIFTS. Whether the fetch succeeds or fails, doOnTerminate sets an alarm
 * that restarts the service after shiftRefreshPeriod minutes. Downloads therefore repeat until
 * cancelDelayRequestToService removes the alarm.
 */
package com.norvirel.crewMobile.services.background;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.AlarmManagerUtils;
import com.norvirel.crewMobile.utilities.rx.Rx;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class ShiftsBackgroundDownloadService extends Service {

    public static final String BROADCAST_ACTION_UPDATE_SHIFTS = "broadcast_action_update_shifts";

    @Inject
    protected ShiftHolder shiftHolder;

    @Inject
    protected BackendProvider backendProvider;

    @Inject
    protected UserData userData;

    /**
     * Static minutes until the next download, shared by all instances and overwritten in onCreate.
     */
    private static int shiftRefreshPeriod;

    public static void setShiftRefreshPeriod(final int shiftRefreshPeriod) {
        ShiftsBackgroundDownloadService.shiftRefreshPeriod = shiftRefreshPeriod;
    }


    public static void cancelDelayRequestToService() {
        AlarmManagerUtils.cancel(getServicePendingIntent());
    }

    /**
     * The delay is in minutes: 30 sets the alarm to the current time plus 30 minutes.
     */
    public static void sendDelayRequestToService(int delay) {
        AlarmManagerUtils.set(DateTime.now().plusMinutes(delay).getMillis(), getServicePendingIntent());
    }

    /**
     * Request code 1 and FLAG_CANCEL_CURRENT keep one pending alarm intent for this service;
     * cancel rebuilds an equal one so it can match it.
     */
    private static PendingIntent getServicePendingIntent() {
        Context context = CrewMobileApplication.getContext();
        return PendingIntent.getService(context,
                1,
                getServiceIntent(context),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void start() {
        Context appContext = CrewMobileApplication.getContext();
        appContext.startService(getServiceIntent(appContext));
    }

    private static Intent getServiceIntent(final Context context) {
        return new Intent(context, ShiftsBackgroundDownloadService.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrewMobileApplication.component().inject(this);

        // Reads the message refresh period from user data, so this overwrites any value set
        // through setShiftRefreshPeriod.
        shiftRefreshPeriod = userData.getMessageRefreshPeriod().getValueInMinutes();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // No extras are read, so any start, including a sticky restart with a null intent,
        // triggers a download.
        downloadShifts();

        return START_STICKY;
    }

    private void downloadShifts() {
        Timber.d("Downloading shifts...");
        backendProvider.<List<ShiftType>>call(BackendContract::getShifts)
                .compose(Rx.schedulers())
                .doOnTerminate(this::startMyself)
                .subscribe(this::handleSuccess, throwable -> Timber.e(throwable, "Download shifts failed"));
    }

    private void handleSuccess(final List<ShiftType> shifts) {
        log(shifts);

        // The holder is updated before the broadcast, so receivers that read it get the new list.
        shiftHolder.setShifts(shifts);

        Intent intent = new Intent();
        intent.setAction(BROADCAST_ACTION_UPDATE_SHIFTS);
        sendBroadcast(intent);
    }

    private void log(final List<ShiftType> shifts) {
        Timber.d("Shifts downloaded:");
        StringBuilder builder = new StringBuilder("Size=" + shifts.size());
        for (ShiftType shift : shifts) {
            // Uses the system line separator, falling back to a newline if the property is
            // missing.
            builder.append(System.getProperty("line.separator", "\n"));
            builder.append(shift.toString());
        }

        Timber.d(builder.toString());
    }

    private void startMyself() {
        sendDelayRequestToService(shiftRefreshPeriod);
    }
}
