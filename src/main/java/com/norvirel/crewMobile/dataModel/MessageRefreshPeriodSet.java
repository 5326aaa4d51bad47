/*
 * Fixed choices for the message refresh interval in minutes, each showing a localized label.
 * create maps a stored minute value back to a constant.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.constants.MessageRefreshPeriodConstants;
import com.norvirel.crewMobile.utilities.StringUtils;

public enum MessageRefreshPeriodSet {

    Period15 (15) {
        // Reads a string resource on each call, so the displayed text follows the app's resources.
        // name() and valueOf still use constant names such as Period15.
        @Override
        public String toString() {
            return StringUtils.getStringFromResources(R.string.message_refresh_period_15);
        }
    },
    Period30 (30) {
        @Override
        public String toString() {
            return StringUtils.getStringFromResources(R.string.message_refresh_period_30);
        }
    },
    Period45 (45) {
        @Override
        public String toString() {
            return StringUtils.getStringFromResources(R.string.message_refresh_period_45);
        }
    },
    Period60 (60) {
        @Override
        public String toString() {
            return StringUtils.getStringFromResources(R.string.message_refresh_period_60);
        }
    };

    private int valueInMinutes;

    MessageRefreshPeriodSet(int valueInMinutes) {
        this.valueInMinutes = valueInMinutes;
    }

    public int getValueInMinutes() {
        return valueInMinutes;
    }

    /**
     * Any value that matches none of the MessageRefreshPeriodConstants cases falls back to
     * Period60, the longest period here, rather than throwing.
     */
    public static MessageRefreshPeriodSet create(int valueInMinutes) {
        switch (valueInMinutes) {
            case MessageRefreshPeriodConstants.PERIOD_15:
                return Period15;
            case MessageRefreshPeriodConstants.PERIOD_30:
                return Period30;
            case MessageRefreshPeriodConstants.PERIOD_45:
                return Period45;
            case MessageRefreshPeriodConstants.PERIOD_60:
                return Period60;
        }
        return Period60;
    }


}
