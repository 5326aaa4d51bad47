// Stand-in for com.google.android.gms.tasks.Task of Google Play services (not served here; the Play
// services app, their host, is not here either): a task that is already done, as the location
// stand-in's requests finish at once, with the one member the app calls.
package com.google.android.gms.tasks;

public class Task<TResult> {

    // Null when the task succeeded
    private final Exception failure;

    public Task(Exception failure) {
        this.failure = failure;
    }

    /**
     * The task is already done, so a failure reaches the listener at once.
     */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            // The listener runs at once on the calling thread, where Play services calls it on the
            // main thread.
            listener.onFailure(failure);
        }
        return this;
    }
}
