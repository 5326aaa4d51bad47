/*
 * Four ordered reasons keyed by backend levels 1 to 4, with navigation between adjacent levels.
 */
package com.norvirel.crewMobile.incidents;

public enum Reason {
    REASON_1(1),
    REASON_2(2),
    REASON_3(3),
    REASON_4(4);

    private final int backendLevel;

    Reason(int backendLevel) {
        this.backendLevel = backendLevel;
    }

    private Reason getReasonForLevelOrDefault(int level, Reason defaultReason) {
        for (Reason reason : Reason.values()) {
            if (reason.getBackendLevel() == level) {
                return reason;
            }
        }

        return defaultReason;
    }

    public int getBackendLevel() {
        return backendLevel;
    }

    public boolean hasNext() {
        return getReasonForLevelOrDefault(backendLevel + 1, null) != null;
    }

    /**
     * This wraps around: REASON_4.next() looks for level 5, finds none and returns REASON_1.
     */
    public Reason next() {
        return getReasonForLevelOrDefault(backendLevel + 1, REASON_1);
    }

    /**
     * REASON_1.previous() finds no level 0 and returns REASON_1 itself instead of wrapping to
     * REASON_4.
     */
    public Reason previous() {
        return getReasonForLevelOrDefault(backendLevel - 1, REASON_1);
    }
}
