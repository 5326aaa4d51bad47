package com.norvirel.crewMobile.incidents.camera;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Photos attached to an incident report, inside IncidentAddActivity. Only the members its callers
 * use are declared so far; the view itself is still to be written.
 */
public class PhotosView extends LinearLayout {
    @Inject protected PhotoFetcher fetcher;

    public PhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Bridge for ViewClickDispatcher 1.
     */
    public static void onAddPhotoClick(PhotosView photosView, View view) {
        photosView.onAddPhotoClick(view);
    }

    // Called by IncidentAddActivity.

    public boolean canHandle(int requestCode, int resultCode) {
        throw new UnsupportedOperationException("not written yet");
    }

    public void handle() {
    }

    public void onRequestPermissionsResult(int[] grantResults) {
    }

    public void onSaveState(Bundle outState) {
    }

    public void restoreState(Bundle state) {
    }

    public List<String> getPhotos() {
        throw new UnsupportedOperationException("not written yet");
    }

    private void onAddPhotoClick(View view) {
    }
}
