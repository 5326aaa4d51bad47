/*
 * Reports whether the given context's package manager lists the camera system feature.
 */
package com.norvirel.crewMobile.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public class AndroidUtils {
    public static boolean isCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
