// Stand-in for com.google.android.gms.tasks.OnFailureListener of Google Play services (not served
// here; the Play services app, their host, is not here either).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
