package com.norvirel.crewMobile.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The plain Application keeps the app's start-up work out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsCheckerTest {
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    private Activity activity;
    private PermissionsChecker checker;
    private int rationales;
    private int settingsOffers;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        checker = new PermissionsChecker(activity, () -> rationales++, () -> settingsOffers++,
                Manifest.permission.CAMERA, PermissionsId.CAMERA);
    }

    @Test
    public void grantedPermissionIsNotAskedFor() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        assertTrue(checker.checkPermission());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionIsRequestedUnderItsIdAndTheGrantReported() {
        assertFalse(checker.checkPermission());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        assertEquals(PermissionsId.CAMERA.ordinal(), request.requestCode);
        assertTrue(checker.handleRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(0, rationales + settingsOffers);
    }

    @Test
    public void denialShowsTheRationaleAndAgreeingAsksTheSystemAgain() {
        checker.checkPermission();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);

        assertFalse(checker.handleRequestPermissionsResult(PermissionsId.CAMERA.ordinal(), CAMERA, DENIED));
        assertEquals(1, rationales);

        // The rationale's positive button checks again.
        assertFalse(checker.checkPermission());
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertEquals(1, rationales);
    }

    @Test
    public void denialForGoodOffersTheSettings() {
        checker.checkPermission();

        assertFalse(checker.handleRequestPermissionsResult(PermissionsId.CAMERA.ordinal(), CAMERA, DENIED));
        assertEquals(1, settingsOffers);
        assertEquals(0, rationales);
    }
}
