/*
 * Holds a placeholder location and the helpers that check GPS and send the user to location
 * settings. enableLocation shows a dialog whose OK button uses DialogClickDispatcher type 0, which
 * calls back into openLocationSettings here.
 */
package com.norvirel.crewMobile.location;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.norvirel.crewMobile.R;

public class LocationUtils {

    /**
     * The provider name is empty, and the largest possible accuracy radius marks this as the least
     * precise location.
     */
    public static final Location DEFAULT_LOCATION = new Location("");

    static {
        DEFAULT_LOCATION.setLongitude(0);
        DEFAULT_LOCATION.setLongitude(0);
        DEFAULT_LOCATION.setAccuracy(Float.MAX_VALUE);
    }


    /**
     * The dialog and which parameters are there so the signature matches the click dispatcher's
     * call.
     */
    public static void openLocationSettings(final Context context, final DialogInterface dialog, final int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    public static boolean enableLocation(Context context) {
        // On a device without GPS, false is returned and no dialog is shown.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
            return false;
        }

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!providerEnabled) {
            // The dialog runs asynchronously and does not change the result. A call that finds GPS
            // off returns false even if the user then turns it on, so the caller has to check
            // again later.
            new AlertDialog.Builder(context).setTitle(R.string.enable_location)
                                            .setMessage(context.getString(R.string.please_enable_location_settings))
                                            .setPositiveButton(android.R.string.ok, new DialogClickDispatcher(context, 0))
                                            .setNegativeButton(android.R.string.no, null)
                                            .show();
        }
        return providerEnabled;
    }
}
