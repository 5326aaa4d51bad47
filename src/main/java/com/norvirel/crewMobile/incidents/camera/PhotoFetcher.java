/*
 * Checks for a camera app and starts it for a result, first creating an empty JPEG file under the
 * app's own files and passing the camera a content URI to it with write permission. takePhoto
 * returns that file at once, before any picture is in it, so the caller must keep its path and
 * count it as a photo only after the result for TAKE_PHOTO_REQUEST_CODE reports success.
 */
package com.norvirel.crewMobile.incidents.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Takes photos for PhotosView through a camera app, which writes each picture into a file of the
 * app that is shared with it through the FileProvider.
 */
public class PhotoFetcher {
    /**
     * Request code of the camera app's result; IncidentAddActivity uses 1 for the damage markers.
     */
    public static final int TAKE_PHOTO_REQUEST_CODE = 2;

    private static final String PHOTOS_DIRECTORY = "incident_photos";

    private final PackageManager packageManager;

    public PhotoFetcher(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public boolean isCameraAvailable() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null;
    }

    /**
     * Starts the camera app for a result and returns the file it will write the photo into.
     */
    public File takePhoto(Activity activity) throws IOException {
        File directory = new File(activity.getFilesDir(), PHOTOS_DIRECTORY);
        directory.mkdirs();
        File photo = File.createTempFile("IMG_", ".jpg", directory);

        // The authority is the package name plus .fileprovider and must match the provider
        // declared for the app, with a path covering incident_photos, or getUriForFile throws.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
        return photo;
    }
}
