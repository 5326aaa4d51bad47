/*
 * A sticky background service that drains the incident upload queue one task at a time. Each start
 * command calls executeNextTaskInQueue, which peeks at the head task and runs it with the service
 * as its Callback. The running flag keeps a second upload from starting while one is in flight.
 * onSuccess and onFailure decide whether the head task is removed, retried after a backoff sleep,
 * or left for the connectivity receiver, and then chain to the next task. The service stops itself
 * when the queue is empty or the primary server is not in use.
 */
package com.norvirel.crewMobile.incidents.background;

import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

import timber.log.Timber;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.CrewAppNotificationManager;
import com.norvirel.crewMobile.utilities.NetworkTools;

import javax.inject.Inject;

public class IncidentUploadTaskService extends Service implements IncidentUploadTask.Callback {

    /**
     * retries starts at 1 and rises on every failure. A task is dropped once it reaches this value
     * after 9,999 failures that carry no server message.
     */
    private static final int RETRIES_LIMIT = 10000;
    /**
     * Together with MILLIS_THROTTLING, the retry backoff starts at one minute and is capped at
     * fifteen minutes.
     */
    private static final long MAX_MILLIS_THROTTLING = 1000 * 60 * 15;
    private static final long MILLIS_THROTTLING = 1000 * 60;

    @Inject
    protected IncidentUploadTaskQueue queue;

    @Inject
    protected BackendProvider backendProvider;

    /**
     * Failure count for the current head task. It is reset to 1 whenever a task leaves the queue.
     */
    private int retries = 1;
    /**
     * Written from upload threads in the callbacks and read under the service lock in
     * executeNextTaskInQueue.
     */
    private volatile boolean running;
    private ConnectivityChangedReceiver connectivityChangedReceiver;

    /**
     * Always called through a main-looper Handler in onFailure, because the dialog has to be
     * created on a thread with a looper.
     */
    private static void showFailureDialog(String errorMessage) {
        Context context = CrewMobileApplication.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.CrewMobileTheme));

        builder.setTitle(context.getResources().getString(R.string.app_name) + ": "
                        + context.getResources().getString(R.string.failed_to_send_incident_report))
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.ok, null);

        AlertDialog dialog = builder.create();
        // shown from a service, so the dialog needs a system window type
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        dialog.show();
    }

    /**
     * Synchronized, and combined with running this makes repeated start commands no-ops while an
     * upload runs, so the same head task is never sent twice at once.
     */
    private synchronized void executeNextTaskInQueue() {
        if (this.running) {
            return;
        }

        IncidentUploadTask task = queue.peek();

        // When the secondary server is in use, the tasks stay in the queue until a later start
        // command finds the primary server active.
        if (task == null || !backendProvider.isPrimaryServerUsed()) {
            Timber.i("Service stopping. No more tasks to process or secondary server is used");
            stopSelf();
            return;
        }
        // Set before execute, so a start command that arrives meanwhile returns early.
        this.running = true;

        // execute returns at once; the outcome arrives later on another thread through onSuccess
        // or onFailure.
        task.execute(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrewMobileApplication.component().inject(this);
        Timber.i("Incident upload task service starting");
        // From N on the manifest receiver gets no CONNECTIVITY_CHANGE; while the service waits for
        // a connection to retry, the receiver is registered here instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityChangedReceiver = new ConnectivityChangedReceiver();
            registerReceiver(connectivityChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is non-null only on N and later, where onCreate registered it.
        if (connectivityChangedReceiver != null) {
            unregisterReceiver(connectivityChangedReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String explicitFailureMessage) {
        Timber.e("Incident upload task service on failure occurred");
        this.retries++;

        // A non-empty message comes only from a server rejection, so the task is removed and not
        // retried.
        if (explicitFailureMessage != null && !explicitFailureMessage.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                showFailureDialog(explicitFailureMessage);
            });
            this.retries = 1;
            queue.remove();
            this.running = false;
            executeNextTaskInQueue();
        } else if (this.retries >= RETRIES_LIMIT) {
            Timber.e("Maximum number of retries (%d) reached. No more retries will be performed", RETRIES_LIMIT);
            CrewAppNotificationManager.sendFailedIncidentReportNotification(this);
            this.retries = 1;
            queue.remove();
            this.running = false;
            executeNextTaskInQueue();
        } else if (!NetworkTools.isNetworkAvailable(this)) {
            Timber.w("No internet available. Will automatically retry when connection is restored");
            this.running = false;
        } else {
            try {
                // exponential backoff, capped at MAX_MILLIS_THROTTLING
                long throttling = Math.min((long) (Math.pow(2, this.retries - 2) * MILLIS_THROTTLING), MAX_MILLIS_THROTTLING);
                Timber.d("Sleeping for %dms before next send retry", throttling);
                // The sleep blocks the thread that delivered the failure, never the main thread,
                // and running stays true meanwhile, so start commands are ignored.
                Thread.sleep(throttling);
            } catch (InterruptedException e) {
                Timber.e(e, "Threading problem");
            }

            this.running = false;
            executeNextTaskInQueue();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        executeNextTaskInQueue();
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and resumes the queue.
        return Service.START_STICKY;
    }

    @Override
    public void onSuccess() {
        Timber.i("Incident upload task service on success occurred");
        this.retries = 1;
        queue.remove();
        this.running = false;
        executeNextTaskInQueue();
    }
}
