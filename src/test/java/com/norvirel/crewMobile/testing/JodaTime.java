/*
 * JUnit rule that records the machine's default Joda zone before each test. Afterwards it restores
 * that zone and returns Joda's clock to the system clock, so a test may call zone and fixAt in any
 * order and as often as it needs.
 */
package com.norvirel.crewMobile.testing;

import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.rules.ExternalResource;

/**
 * The app's clock and zone (Joda-Time) as a test sets them; after the test both are the
 * machine's again.
 */
public class JodaTime extends ExternalResource {
    private DateTimeZone machineZone;

    @Override
    protected void before() {
        machineZone = DateTimeZone.getDefault();
    }

    @Override
    protected void after() {
        DateTimeUtils.setCurrentMillisSystem();
        DateTimeZone.setDefault(machineZone);
    }

    /** The app's local zone. */
    public void zone(DateTimeZone zone) {
        DateTimeZone.setDefault(zone);
    }

    /** The app's "now", standing still. */
    public void fixAt(long millis) {
        // Every Joda "now" returns exactly millis until after runs.
        DateTimeUtils.setCurrentMillisFixed(millis);
    }
}
