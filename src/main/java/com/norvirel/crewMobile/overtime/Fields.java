package com.norvirel.crewMobile.overtime;

/**
 * Specifies the field of the requested overtime.
 */
public enum Fields {
    /**
     * First time.
     */
    FROM,
    /**
     * Second time.
     */
    TO
}
