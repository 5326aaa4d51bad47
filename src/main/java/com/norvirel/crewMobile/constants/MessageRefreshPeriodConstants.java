/*
 * The four message refresh period values, 15 to 60 in steps of 15, as int constants.
 */
package com.norvirel.crewMobile.constants;

public final class MessageRefreshPeriodConstants {
    public final static int PERIOD_15 = 15;
    public final static int PERIOD_30 = 30;
    public final static int PERIOD_45 = 45;
    public final static int PERIOD_60 = 60;


    private MessageRefreshPeriodConstants() {
    }
}
