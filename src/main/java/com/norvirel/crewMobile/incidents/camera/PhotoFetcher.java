package com.norvirel.crewMobile.incidents.camera;

import android.content.pm.PackageManager;

/**
 * Takes photos for PhotosView through a camera app. Only the constructor MainModule calls is
 * declared so far.
 */
public class PhotoFetcher {
    private final PackageManager packageManager;

    public PhotoFetcher(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
