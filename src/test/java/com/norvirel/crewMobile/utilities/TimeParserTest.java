/*
 * Tests TimeParser with Europe/Copenhagen as the default Joda zone, set before each test and
 * restored after it. That zone has summer time, so UTC and local values differ and the conversions
 * in both directions are exercised.
 */
package com.norvirel.crewMobile.utilities;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Times on the wire are minutes after midnight of the date sent with them; the zone has summer
 * time so UTC and local times differ.
 */
public class TimeParserTest {
    private DateTimeZone defaultZone;

    @Before
    public void useZoneWithSummerTime() {
        defaultZone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Copenhagen"));
    }

    @After
    public void restoreZone() {
        DateTimeZone.setDefault(defaultZone);
    }

    @Test
    public void serverTimeIsUtcAndGoesBackAsItCame() {
        // 23:30 UTC on 31 March is 01:30 local time on 1 April.
        DateTime time = TimeParser.createTime(1410, DateTime.parse("2024-03-31", TimeParser.YMD_FORMATTER), true);

        assertEquals(new DateTime(2024, 4, 1, 1, 30), time);
        // The back-end date and minutes are the UTC values, which are the original inputs and not
        // the local 1 April and 90.
        assertEquals("2024-03-31", TimeParser.getDateToBackendFormat(time));
        assertEquals(1410, TimeParser.getTimeToBackendFormat(time));
    }

    @Test
    public void localTimePastTheDayFallsOnTheNextDay() {
        // A preference ending at 1500 minutes ends at 01:00 the following day.
        DateTime date = TimeParser.YMD_FORMATTER_NO_DASHES.parseDateTime("20240601");

        // false marks the minutes as local. 1500 minutes is 25 hours, so the time rolls over to
        // 01:00 on the following day.
        assertEquals(new DateTime(2024, 6, 2, 1, 0), TimeParser.createTime(1500, date, false));
    }
}
