/*
 * Keeps the report's photo paths in one list that the adapter shares and fills it through a camera
 * round trip: the add button checks the camera permission, takePhoto stores the file the camera
 * will write as pendingPhoto, and the activity passes the result to canHandle and then handle,
 * which moves that path into the list. Both the list and pendingPhoto go into the saved state, and
 * getPhotos hands out a copy when the report is sent.
 */
package com.norvirel.crewMobile.incidents.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.databinding.ViewIncidentPhotosBinding;
import com.norvirel.crewMobile.incidents.ViewClickDispatcher;
import com.norvirel.crewMobile.permissions.PermissionsId;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Photos attached to an incident report, inside IncidentAddActivity, which passes it the camera's
 * result and the camera permission's answer. The photos are files of the app, kept by path.
 */
public class PhotosView extends LinearLayout {
    private static final String PHOTOS = "_Photos";
    private static final String PENDING_PHOTO = "_PendingPhoto";

    @Inject protected PhotoFetcher fetcher;

    private ViewIncidentPhotosBinding binding;
    private final ArrayList<String> photos = new ArrayList<>();
    private PhotoRecyclerAdapter adapter;
    /**
     * The file the camera app is writing into; it joins the photos once the camera reports success.
     */
    private String pendingPhoto;

    public PhotosView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no application component, so injection is skipped and fetcher
        // stays null there.
        if (isInEditMode()) return;
        CrewMobileApplication.component().inject(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        binding = ViewIncidentPhotosBinding.inflate(LayoutInflater.from(getContext()), this, true);
        adapter = new PhotoRecyclerAdapter(photos);
        binding.recyclerView.setAdapter(adapter);

        // The adapter is set before this check so an editor preview shows the empty list; past it
        // fetcher is needed, which the editor lacks.
        if (isInEditMode()) return;

        binding.addPhotoButton.setOnClickListener(new ViewClickDispatcher(this, 1));
        // Without a camera app there is no way to take a photo
        binding.addPhotoButton.setVisibility(fetcher.isCameraAvailable() ? VISIBLE : GONE);
    }

    /**
     * Bridge for ViewClickDispatcher 1.
     */
    public static void onAddPhotoClick(PhotosView photosView, View view) {
        photosView.onAddPhotoClick(view);
    }

    public boolean canHandle(int requestCode, int resultCode) {
        // A result for another request, a cancelled camera or no pending file, as after a failed
        // createTempFile, all leave the list unchanged.
        return requestCode == PhotoFetcher.TAKE_PHOTO_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && pendingPhoto != null;
    }

    /**
     * Call only after canHandle returned true: it appends the pending path at the end, clears it
     * and notifies just the new last index.
     */
    public void handle() {
        photos.add(pendingPhoto);
        pendingPhoto = null;
        adapter.notifyItemInserted(photos.size() - 1);
    }

    /**
     * The answer to the camera permission asked for in onAddPhotoClick.
     */
    public void onRequestPermissionsResult(int[] grantResults) {
        // An empty array means the request was interrupted; only a grant goes on to the camera,
        // and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    /**
     * The pending photo is saved too: the activity may be recreated while the camera app is open.
     */
    public void onSaveState(Bundle outState) {
        outState.putStringArrayList(PHOTOS, photos);
        outState.putString(PENDING_PHOTO, pendingPhoto);
    }

    public void restoreState(Bundle state) {
        // Replaces the current list rather than adding to it; the bundle must be one written by
        // onSaveState, since both keys are read back.
        photos.clear();
        photos.addAll(state.getStringArrayList(PHOTOS));
        pendingPhoto = state.getString(PENDING_PHOTO);
        adapter.notifyDataSetChanged();
    }

    /**
     * A copy, so a queued incident keeps the photos it was sent with.
     */
    public List<String> getPhotos() {
        return new ArrayList<>(photos);
    }

    private void onAddPhotoClick(View view) {
        Activity activity = (Activity) getContext();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back through the activity's onRequestPermissionsResult
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PermissionsId.CAMERA.ordinal());
            return;
        }
        takePhoto();
    }

    private void takePhoto() {
        try {
            // pendingPhoto changes only after the camera was started; on IOException nothing is
            // launched and it keeps its earlier value.
            pendingPhoto = fetcher.takePhoto((Activity) getContext()).getAbsolutePath();
        } catch (IOException e) {
            Timber.e(e, "Unable to create a file for the photo");
        }
    }
}
