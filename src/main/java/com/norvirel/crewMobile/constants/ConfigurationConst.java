/*
 * Bit flags for the configuration mask decoded by Configuration(Long); each feature is its own
 * power-of-two bit, so a mask combines features by OR, for example SHIFT | SIGNIN = 10.
 */
package com.norvirel.crewMobile.constants;

public final class ConfigurationConst {
    /**
     * Bit 0; when set, Configuration(Long) enables every feature and ignores the other bits.
     */
    public static final int ALL = 1;
    public static final int SHIFT = 2;
    public static final int PRESIGNIN = 4;
    public static final int SIGNIN = 8;
    public static final int SIGNOUT = 16;
    public static final int MESSAGES = 32;
    public final static int GPS_LOCATION = 64;
    public final static int DELAY = 128;
    public final static int ABSENCE = 256;
    public final static int INCIDENT = 512;
    public final static int OVERTIME = 1024;
    public final static int AUTO_SIGN_OFF = 2048;
    public final static int GEOFENCING = 4096;
    public final static int OVERTIME_ACCOUNTS = 8192;
    public final static int TIME_REGISTRATION_STATUS = 16384;
    public final static int PREFERENCES = 32768;
    public final static int SWAP_SHIFT = 65536;
    public static final int TIME_FORMAT = 1 << 30; // 12h=1 24h=0

    private ConfigurationConst() {
    }

}
