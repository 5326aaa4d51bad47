/*
 * Helpers over the WorkManager that CrewServerRule installs, so that rule must be active. queued
 * keeps a tag's ENQUEUED requests, runQueued starts the first of them, awaitNextQueued waits for
 * one other than the run just started, and initialDelay reads the stored delay from the work
 * database.
 */
package com.norvirel.crewMobile.testing;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The app's WorkManager requests by tag. Delayed work stays queued (WorkManager leaves it to the
 * system's job service); runQueued starts it as that service does once the delay is over.
 */
public class QueuedWork {

    /** The requests of the tag waiting to run. */
    public static List<WorkInfo> queued(String tag) {
        try {
            // get blocks on the future, which the synchronous executors have already completed;
            // any checked exception becomes a test failure.
            return workManager().getWorkInfosByTag(tag).get()
                    .stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED).collect(Collectors.toList());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the queued request of the tag and returns its id. */
    public static String runQueued(String tag) {
        // The first enqueued request is run; with none queued, get(0) throws
        // IndexOutOfBoundsException.
        String id = queued(tag).get(0).getId().toString();
        workManager().startWork(id);
        return id;
    }

    /** The request the run queued after itself, once it is there. */
    public static String awaitNextQueued(String tag, String previous) {
        // The wait ends once any enqueued request has an id other than previous. The first
        // enqueued id is then returned, which is the new request once the previous run has left
        // the queue.
        CrewServerRule.await(() -> queued(tag).stream().anyMatch(info -> !info.getId().toString().equals(previous)));
        return queued(tag).get(0).getId().toString();
    }

    public static long initialDelay(String id) {
        // The delay is the one stored in the request's work spec, in milliseconds.
        return workManager().getWorkDatabase().workSpecDao().getWorkSpec(id).initialDelay;
    }

    private static WorkManagerImpl workManager() {
        return WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
    }
}
