/*
 * Approval states received as integer flags 0 to 3. fromFlag indexes the cached values() array, so
 * it relies on each constant's value matching its declaration position; reordering the constants
 * would change the mapping, and a flag outside 0 to 3 throws ArrayIndexOutOfBoundsException.
 */
package com.norvirel.crewMobile.dataModel;

public enum PreferenceStatus {
    NOT_APPROVED(0),
    CONDITIONALLY_APPROVED(1),
    APPROVED(2),
    UNKNOWN(3);

    /**
     * Cached once, since values() returns a new array on every call.
     */
    private static PreferenceStatus[] allValues = values();

    public static PreferenceStatus fromFlag(int flag) {
        return allValues[flag];
    }

    public final int value;

    private PreferenceStatus(int value) {
        this.value = value;
    }
}
