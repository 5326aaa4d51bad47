/*
 * Holds one boolean per app feature and builds them from either a single on/off switch or a server
 * bit mask. The Long constructor checks the ALL bit first and, if it is clear, decodes each
 * ConfigurationConst bit through isEnabled and the setters; the boolean constructor sets the flags
 * alike. The derived checks isUserStatusAvailable and isFunctional combine flags, equals compares
 * most flags, and toString lists enabled ones for logging. Setters let callers change single flags
 * after construction.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.constants.ConfigurationConst;

import timber.log.Timber;

public class Configuration {

    /**
     * Each field is one feature flag; any flag a constructor does not assign keeps Java's default
     * of false.
     */
    private boolean isOvertimeAccountsEnable;
    /**
     * Set only in the else branch of Configuration(Long) and by setGpsEnable, so it stays false
     * after Configuration(true) and after a mask with the ALL bit.
     */
    private boolean isGpsEnable;
    private boolean isPreSignInEnable;
    private boolean isSignOffEnable;
    private boolean isSignInEnable;
    private boolean isMessageEnable;
    private boolean isIncidentEnable;
    private boolean isUsed12HTimeFormat;
    private boolean isOvertimeEnable;
    private boolean isAbsenceEnable;
    private boolean isDelayEnable;
    private boolean isAutoSignOffEnable;
    private boolean isShiftEnable;
    private boolean isGeofencingEnable;
    private boolean isTimeRegistrationStatusEnable;
    private boolean isPreferencesEnable;
    private boolean isSwapShiftEnable;

    /**
     * Sets every flag except GPS to the argument, so new Configuration(false) is the all-disabled
     * object used as fallback, while true also turns on the 12-hour time format.
     */
    public Configuration(boolean isConfigurationEnable) {
        isPreSignInEnable = isConfigurationEnable;
        isSignInEnable = isConfigurationEnable;
        isSignOffEnable = isConfigurationEnable;
        isShiftEnable = isConfigurationEnable;
        isMessageEnable = isConfigurationEnable;
        isDelayEnable = isConfigurationEnable;
        isAbsenceEnable = isConfigurationEnable;
        isOvertimeEnable = isConfigurationEnable;
        isIncidentEnable = isConfigurationEnable;
        isUsed12HTimeFormat = isConfigurationEnable;
        isAutoSignOffEnable = isConfigurationEnable;
        isGeofencingEnable = isConfigurationEnable;
        isOvertimeAccountsEnable = isConfigurationEnable;
        isTimeRegistrationStatusEnable = isConfigurationEnable;
        isPreferencesEnable = isConfigurationEnable;
        isSwapShiftEnable = isConfigurationEnable;
    }

    /**
     * Compares the flags pairwise; GPS and preferences are not compared, so two objects differing
     * only in those are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (this == obj) return true;
        if (!(obj instanceof Configuration)) return false;

        Configuration config = (Configuration) obj;
        return (
                config.isMessageEnable == isMessageEnable &&
                        config.isPreSignInEnable == isPreSignInEnable &&
                        config.isShiftEnable == isShiftEnable &&
                        config.isSignInEnable == isSignInEnable &&
                        config.isSignOffEnable == isSignOffEnable &&
                        config.isDelayEnable == isDelayEnable &&
                        config.isAbsenceEnable == isAbsenceEnable &&
                        config.isOvertimeEnable == isOvertimeEnable &&
                        config.isIncidentEnable == isIncidentEnable &&
                        config.isUsed12HTimeFormat == isUsed12HTimeFormat &&
                        config.isAutoSignOffEnable == isAutoSignOffEnable &&
                        config.isGeofencingEnable == isGeofencingEnable &&
                        config.isOvertimeAccountsEnable == isOvertimeAccountsEnable &&
                        config.isTimeRegistrationStatusEnable == isTimeRegistrationStatusEnable &&
                        config.isSwapShiftEnable == isSwapShiftEnable);
    }

    public boolean isAbsenceEnable() {
        return isAbsenceEnable;
    }

    public boolean isAutoSignOffEnable() {
        return isAutoSignOffEnable;
    }

    public boolean isDelayEnable() {
        return isDelayEnable;
    }

    /**
     * True when messages or shifts are on or any user status step is available. For example a mask
     * of 2 (SHIFT only) gives true, while 64 (GPS only) gives false.
     */
    public boolean isFunctional() {
        return (isMessageEnable || isShiftEnable || isUserStatusAvailable());
    }

    public boolean isGeofencingEnable() {
        return isGeofencingEnable;
    }

    public boolean isGpsEnable() {
        return isGpsEnable;
    }

    public boolean isIncidentEnable() {
        return isIncidentEnable;
    }

    public boolean isMessageEnable() {
        return isMessageEnable;
    }

    public boolean isOvertimeAccountsEnable() {
        return isOvertimeAccountsEnable;
    }

    public boolean isOvertimeEnable() {
        return isOvertimeEnable;
    }

    public boolean isPreSignInEnable() {
        return isPreSignInEnable;
    }

    public boolean isPreferencesEnable() {
        return isPreferencesEnable;
    }

    public boolean isShiftEnable() {
        return isShiftEnable;
    }

    public boolean isSignInEnable() {
        return isSignInEnable;
    }

    public boolean isSignOffEnable() {
        return isSignOffEnable;
    }

    public boolean isSwapShiftEnable() {
        return isSwapShiftEnable;
    }

    public boolean isTimeRegistrationStatusEnable() {
        return isTimeRegistrationStatusEnable;
    }

    public boolean isUsed12HTimeFormat() {
        return isUsed12HTimeFormat;
    }

    /**
     * True when at least one of pre-sign-in, sign-in or sign-off is enabled.
     */
    public boolean isUserStatusAvailable() {
        return (isPreSignInEnable || isSignInEnable || isSignOffEnable);
    }

    public void setGeofencingEnable(boolean enable) {
        isGeofencingEnable = enable;
    }

    public void setGpsEnable(boolean enable) {
        isGpsEnable = enable;
    }

    public void setIsAbsenceEnable(boolean enable) {
        isAbsenceEnable = enable;
    }

    public void setIsAutoSignOffEnable(boolean enable) {
        isAutoSignOffEnable = enable;
    }

    public void setIsDelayEnable(boolean enable) {
        isDelayEnable = enable;
    }

    public void setIsIncidentEnable(boolean enable) {
        isIncidentEnable = enable;
    }

    public void setIsOvertimeEnable(boolean isOvertimeEnable) {
        this.isOvertimeEnable = isOvertimeEnable;
    }

    public void setIsPreferencesEnable(boolean isPreferencesEnable) {
        this.isPreferencesEnable = isPreferencesEnable;
    }

    public void setIsUsed12HFormat(boolean value) {
        this.isUsed12HTimeFormat = value;
    }

    public void setMessageEnable(boolean enable) {
        isMessageEnable = enable;
    }

    public void setOvertimeAccountsEnable(boolean isOvertimeAccountsEnable) {
        this.isOvertimeAccountsEnable = isOvertimeAccountsEnable;
    }

    public void setPreSignInEnable(boolean enable) {
        isPreSignInEnable = enable;
    }

    public void setShiftEnable(boolean enable) {
        isShiftEnable = enable;
    }

    public void setSignInEnable(boolean enable) {
        isSignInEnable = enable;
    }

    public void setSignOffEnable(boolean enable) {
        isSignOffEnable = enable;
    }

    public void setSwapShiftStatusEnable(boolean isSwapShiftEnable) {
        this.isSwapShiftEnable = isSwapShiftEnable;
    }

    public void setTimeRegistrationStatusEnable(boolean isTimeRegistrationStatusEnable) {
        this.isTimeRegistrationStatusEnable = isTimeRegistrationStatusEnable;
    }

    /**
     * Starts with the pre-sign-in label or the bare prefix and appends one word per enabled flag
     * in a fixed order; for mask 10 the result is "Configuration: SignIn Shifts". GPS, geofencing,
     * overtime accounts, time registration status and preferences never appear.
     */
    @Override
    public String toString() {
        String string;

        string = isPreSignInEnable ? "Configuration: PreSignIn" : "Configuration:";
        if (isSignInEnable) string = string + " SignIn";
        if (isSignOffEnable) string = string + " SignOff";
        if (isShiftEnable) string = string + " Shifts";
        if (isMessageEnable) string = string + " Messages";
        if (isDelayEnable) string = string + " Delay";
        if (isAbsenceEnable) string = string + " Absence";
        if (isOvertimeEnable) string = string + " Overtime";
        if (isIncidentEnable) string = string + " Incident";
        if (isUsed12HTimeFormat) string = string + " 12h Time Format";
        if (isSwapShiftEnable) string = string + " Swap";
        if (isAutoSignOffEnable) string = string + " Auto Sign Off";

        return string;
    }

    /**
     * Decodes a server bit mask; unboxing a null argument throws NullPointerException at its first
     * use. Trace for 10, logged as 1010: bit 0 is clear, so the else branch runs; SHIFT (2) and
     * SIGNIN (8) are set and every other flag, PRESIGNIN (4) included, becomes false.
     */
    public Configuration(Long configuration) {
        Timber.d("Configuration: " + Long.toBinaryString(configuration));
        // The ALL bit wins over everything else: 1 and 3 give the same fully enabled result,
        // except GPS, which this branch leaves false.
        if ((configuration & ConfigurationConst.ALL) == ConfigurationConst.ALL) {
            isPreSignInEnable = true;
            isSignInEnable = true;
            isSignOffEnable = true;
            isShiftEnable = true;
            isMessageEnable = true;
            isDelayEnable = true;
            isAbsenceEnable = true;
            isOvertimeEnable = true;
            isIncidentEnable = true;
            isUsed12HTimeFormat = true;
            isAutoSignOffEnable = true;
            isGeofencingEnable = true;
            isOvertimeAccountsEnable = true;
            isTimeRegistrationStatusEnable = true;
            isPreferencesEnable = true;
            isSwapShiftEnable = true;
        } else {
            // Each flag is read on its own, so bits without a ConfigurationConst constant, such as
            // 131072, have no effect.
            setPreSignInEnable(isEnabled(configuration, ConfigurationConst.PRESIGNIN));
            setSignInEnable(isEnabled(configuration, ConfigurationConst.SIGNIN));
            setSignOffEnable(isEnabled(configuration, ConfigurationConst.SIGNOUT));
            setMessageEnable(isEnabled(configuration, ConfigurationConst.MESSAGES));
            setShiftEnable(isEnabled(configuration, ConfigurationConst.SHIFT));
            setGpsEnable(isEnabled(configuration, ConfigurationConst.GPS_LOCATION));
            setIsDelayEnable(isEnabled(configuration, ConfigurationConst.DELAY));
            setIsAbsenceEnable(isEnabled(configuration, ConfigurationConst.ABSENCE));
            setIsOvertimeEnable(isEnabled(configuration, ConfigurationConst.OVERTIME));
            setIsIncidentEnable(isEnabled(configuration, ConfigurationConst.INCIDENT));
            // TIME_FORMAT is bit 30, far above the feature bits, so a mask of 1073741826 means
            // 12-hour format plus shifts.
            setIsUsed12HFormat(isEnabled(configuration, ConfigurationConst.TIME_FORMAT));
            setIsAutoSignOffEnable(isEnabled(configuration, ConfigurationConst.AUTO_SIGN_OFF));
            setGeofencingEnable(isEnabled(configuration, ConfigurationConst.GEOFENCING));
            setOvertimeAccountsEnable(isEnabled(configuration, ConfigurationConst.OVERTIME_ACCOUNTS));
            setTimeRegistrationStatusEnable(isEnabled(configuration, ConfigurationConst.TIME_REGISTRATION_STATUS));
            setIsPreferencesEnable(isEnabled(configuration, ConfigurationConst.PREFERENCES));
            setSwapShiftStatusEnable(isEnabled(configuration, ConfigurationConst.SWAP_SHIFT));
        }
    }

    /**
     * The int flag widens to long before the AND, and the test demands every bit of flag; with the
     * single-bit constants this is a plain bit check, for example 10 & 8 == 8 is true and 10 & 4
     * == 4 is false.
     */
    private static boolean isEnabled(Long configuration, int flag) {
        return ((configuration & flag) == flag);
    }
}
