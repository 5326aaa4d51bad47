/*
 * Plays a barcode scan for a screen that has already called startActivityForResult for the
 * scanner, since scan takes that request from the screen's shadow. It builds the scanner from the
 * request and feeds the code into the scanner's private callback field by reflection. It then taps
 * the use button, checks that the scanner is finishing, and hands its result code and intent back
 * to the asking screen.
 */
package com.norvirel.crewMobile.testing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.barcodescanner.BarcodeScannerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The barcode scanner as a user meets it: the camera (which isn't here) reads the code into the
 * scanner's own decode callback, the user taps "Use this barcode", and the scanner's result goes
 * back to the screen that asked for it.
 */
public class Scanner {

    public static void scan(Activity from, String code) throws ReflectiveOperationException {
        // Camera permission is granted before the scanner is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The host's media player plays the scanner's beep sound as any short sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        BarcodeScannerActivity scanner = Robolectric.buildActivity(BarcodeScannerActivity.class, request).setup().get();
        // The field is looked up by name on BarcodeScannerActivity itself; if that name changes,
        // getDeclaredField throws NoSuchFieldException, which scan passes on as a
        // ReflectiveOperationException.
        Field callback = BarcodeScannerActivity.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner)).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null));

        View use = scanner.findViewById(R.id.use_barcode_button);
        // A disabled use button means the scanner refused the code, so the test stops here instead
        // of clicking a button that does nothing.
        if (!use.isEnabled()) {
            throw new AssertionError("the read code can't be used");
        }
        use.performClick();
        if (!scanner.isFinishing()) {
            throw new AssertionError("the scanner is still open");
        }
        ShadowActivity shadow = shadowOf(scanner);
        // receiveResult matches the original request, so the asking screen's onActivityResult gets
        // the right request code along with the scanner's result.
        shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }
}
