/*
 * A tape TaskQueue of IncidentUploadTask, kept in a file in the app's files directory through Java
 * serialization, so queued uploads survive restarts. Every add also starts
 * IncidentUploadTaskService, which works through the queue from its head.
 */
package com.norvirel.crewMobile.incidents.background;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.IOException;

import com.squareup.tape.FileObjectQueue;

import com.squareup.tape.ObjectQueue;
import com.squareup.tape.SerializedConverter;
import com.squareup.tape.TaskQueue;

public class IncidentUploadTaskQueue extends TaskQueue<IncidentUploadTask> {

    public static IncidentUploadTaskQueue create(Context context) {
        ObjectQueue delegate = null;
        SerializedConverter serializer = new SerializedConverter();

        try {
            delegate = new FileObjectQueue(new File(context.getFilesDir(), "incident_upload_task_queue"), serializer);
        } catch (IOException e) {
            // Failing to open the queue file is turned into an unchecked exception, so create
            // never returns null.
            throw new RuntimeException("Unable to create file queue", e);
        }

        return new IncidentUploadTaskQueue(context, delegate);
    }

    private Context context;

    public IncidentUploadTaskQueue(Context context, ObjectQueue delegate) {
        super(delegate);
        this.context = context;
    }

    private void startService() {
        Intent serviceIntent = new Intent(context, IncidentUploadTaskService.class);
        context.startService(serviceIntent);
    }

    @Override
    public void add(IncidentUploadTask task) {
        super.add(task);
        // Starting an already running service only delivers another start command.
        // executeNextTaskInQueue ignores it while an upload is in flight.
        startService();
    }

    /**
     * Returns the head task through peek, the same task the service uploads next, or null when the
     * queue is empty.
     */
    public IncidentUploadTask getLastTaskInQueue() {
        return peek();
    }

}
