/*
 * Fetches the shift list from the backend, stores it in the shared ShiftHolder and sends an in-app
 * broadcast, optionally scheduling the next download afterwards. downloadShifts starts an
 * asynchronous call. On success, handleSuccess logs the list, stores it and broadcasts; on
 * failure, the error is only logged. After either outcome, restartIfNeeded can pass the refresh
 * period from UserData to WorkManagerUtils to schedule another run.
 */
package com.norvirel.crewMobile.services.shifts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.work.WorkManagerUtils;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ShiftsDownloader {

    /**
     * Action of the broadcast sent after new shifts are stored; receivers register for this
     * string.
     */
    public static final String BROADCAST_ACTION_UPDATE_SHIFTS = "broadcast_action_update_shifts";

    private final Context context;
    private final BackendProvider backendProvider;
    private final ShiftHolder shiftsHolder;
    private final UserData userData;

    @Inject
    public ShiftsDownloader(Application application, BackendProvider backendProvider, ShiftHolder shiftHolder,
                     UserData userData) {
        this.context = application;
        this.backendProvider = backendProvider;
        this.shiftsHolder = shiftHolder;
        this.userData = userData;
    }

    /**
     * Static entry point that lets other code push an already fetched list through the same
     * store-and-broadcast path.
     */
    public static void onShiftsReceived(ShiftsDownloader downloader, ShiftTypeList shifts) {
        downloader.handleSuccess(shifts);
    }

    public static void restartIfNeeded(ShiftsDownloader downloader, boolean restartNeeded) {
        downloader.restartIfNeeded(restartNeeded);
    }

    public void downloadShifts() {
        downloadShifts(false);
    }

    public void downloadShifts(final boolean restartNeeded) {
        Timber.d("Downloading shifts...");

        Observable<ShiftTypeList> shifts = backendProvider.call(c -> c.getShifts());
        Observable<ShiftTypeList> scheduledShifts = shifts.compose(Rx.schedulers());
        // doAfterTerminate runs after both completion and error, so the next run is scheduled
        // whether or not this download succeeded. The error callback keeps failures from being
        // rethrown.
        scheduledShifts.doAfterTerminate(() -> restartIfNeeded(restartNeeded))
                .subscribe(result -> handleSuccess(result), error -> logDownloadError(error));
    }

    private void handleSuccess(List<ShiftType> result) {
        log(result);
        shiftsHolder.setShifts(result);
        Intent broadcastIntent = new Intent(BROADCAST_ACTION_UPDATE_SHIFTS);
        // Setting the package limits delivery to receivers inside this app.
        broadcastIntent.setPackage(context.getPackageName());
        context.sendBroadcast(broadcastIntent);
    }

    private void restartIfNeeded(boolean restartNeeded) {
        if (restartNeeded) {
            startMyself();
        }
    }

    private static void logDownloadError(Throwable ex) {
        Timber.e(ex, "Download shifts failed");
    }

    private void log(List<ShiftType> shifts) {
        Timber.d("Shifts downloaded:");
        StringBuilder sb = new StringBuilder();
        sb.append("Size=").append(shifts.size());
        for (ShiftType shift : shifts) {
            sb.append(System.getProperty("line.separator", "\n"));
            sb.append(shift.toString());
        }
        Timber.d(sb.toString());
    }

    private void startMyself() {
        // The period comes from the user's message refresh setting, expressed in minutes.
        int minutesPeriodBetweenDownloadShifts = userData.getMessageRefreshPeriod().getValueInMinutes();
        WorkManagerUtils.scheduleShiftsDownloadTask(minutesPeriodBetweenDownloadShifts);
    }
}
