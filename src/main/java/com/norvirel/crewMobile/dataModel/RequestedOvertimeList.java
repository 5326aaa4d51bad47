/*
 * Converts OvertimeList records into Overtime objects, keeping their order; a null or empty input
 * gives an empty list. The date string is parsed with TimeParser.YMD_FORMATTER, and the from and
 * to times are built on that day through TimeParser.createTime. Reason, type and account become
 * new objects carrying only a name, and shift is never set, so toString prints -1 for it.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

import app.soap.model.Overtime2;
import app.soap.model.OvertimeList;

public class RequestedOvertimeList extends ArrayList<Overtime> {

    private static Overtime convertOvertime(Overtime2 ov2) {
        Overtime ot = new Overtime();

        // DateTime.parse throws IllegalArgumentException for a date that does not match the
        // formatter, which aborts the whole list conversion.
        DateTime dt = DateTime.parse(ov2.date, TimeParser.YMD_FORMATTER);
        ot.setStartDay(dt);
        ot.setFromTime(TimeParser.createTime(ov2.fromTime, dt, true));
        ot.setToTime(TimeParser.createTime(ov2.toTime, dt, true));

        OvertimeReason or = new OvertimeReason();
        or.setName(ov2.overtimeReason);
        ot.setOvertimeReason(or);

        OvertimeType type = new OvertimeType();
        type.setName(ov2.overtimeType);
        ot.setOvertimeType(type);

        Account account = new Account();
        account.setName(ov2.account);
        ot.setAccount(account);

        return ot;
    }

    public static RequestedOvertimeList from(OvertimeList oList) {
        RequestedOvertimeList data = new RequestedOvertimeList();

        if (oList == null || oList.isEmpty())
            return data;

        Iterator iterator = oList.iterator();
        while (iterator.hasNext()) {
            data.add(convertOvertime((Overtime2) iterator.next()));
        }

        return data;
    }
}
