/*
 * Two server name strings: the main server and its failover.
 */
package com.norvirel.crewMobile.constants;

public class ApplicationConstants {
    public final static String SERVER_NAME = "CrewMobile";
    public final static String SECONDARY_SERVER_NAME = "FailOver";
}
