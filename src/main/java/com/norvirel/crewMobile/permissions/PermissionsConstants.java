/*
 * Holds the storage permission array, in the form taken by PermissionsChecker's array constructor.
 */
package com.norvirel.crewMobile.permissions;

import android.Manifest;

public class PermissionsConstants {
    /**
     * Asked one by one in this order by MessageDetailsActivity, which only knows how to ask for the
     * write permission.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
