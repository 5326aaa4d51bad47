/*
 * Lists the permission requests; reordering the constants changes their request codes.
 */
package com.norvirel.crewMobile.permissions;

/**
 * The ordinal is the request code of the permission request, so results can be told apart.
 */
public enum PermissionsId {
    NOTIFICATION,
    LOCATION,
    CAMERA,
    STORAGE,
    WRITE_STORAGE
}
