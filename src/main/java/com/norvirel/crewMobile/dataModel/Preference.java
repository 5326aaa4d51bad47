/*
 * Holds one preference for a single day, with its start and end stored both as minutes from the
 * start of the day and as DateTime values derived from the date. fromDate and toDate are built
 * lazily from the minutes, and setDate moves them onto the new day, pushing the end to the next
 * day when toTime passes 1440 minutes. Because setDate reads the minute fields, callers set the
 * minutes before the date, as PreferenceList does. Colors are kept raw and converted through
 * ColorUtils when read, and id and name serve the SimpleItem interface.
 */
package com.norvirel.crewMobile.dataModel;

import android.content.Context;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.utilities.ColorUtils;
import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.TimePrinter;
import com.norvirel.crewMobile.utilities.TimeUtils;
import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Preference implements Serializable, SimpleItem {

    private String comment;
    private DateTime date;
    private DateTime fromDate;
    private DateTime toDate;
    private String name;
    private String shortName;
    private int backgroundColor;
    private int foregroundColor;
    private int id;
    private int prefTypeId;

    private PreferenceStatus status;

    // Minutes from day start
    private int fixedFrom;
    private int fixedTo;
    /**
     * Chosen start and end in minutes; a toTime above 1440 marks an end on the following day.
     */
    private int fromTime;
    private int toTime;

    private int type;

    /**
     * Builds fromDate on the current date from the start minutes through TimeParser.createTime.
     */
    private void initFromDate() {
        if (fixedFrom == fromTime) {
            fromDate = TimeParser.createTime(fixedFrom, date, false);
        } else {
            fromDate = TimeParser.createTime(fromTime, date, false);
        }
    }

    /**
     * Counterpart of initFromDate for the end; a toTime beyond 1440 is passed to createTime
     * unchanged.
     */
    private void initToDate() {
        if (fixedTo == toTime) {
            toDate = TimeParser.createTime(fixedTo, date, false);
        } else {
            toDate = TimeParser.createTime(toTime, date, false);
        }
    }

    public Preference() {
    }

    /**
     * Copies only the day, the derived dates, the comment and the names, which are the fields
     * isModifiedAgainst compares; id, status, minutes and colors stay at their defaults. Calling
     * getDate fills the source's date with the start of today when it had none.
     */
    public Preference(Preference preference) {
        this.date = preference.getDate();
        this.fromDate = preference.fromDate;
        this.toDate = preference.toDate;
        this.comment = preference.comment;

        this.name = preference.name;
        this.shortName = preference.shortName;
    }

    /**
     * Converts the raw stored value through ColorUtils; getRawBackgroundColor returns it
     * unconverted.
     */
    public int getBackgroundColor() {
        return ColorUtils.valueOf(backgroundColor);
    }

    public String getComment() {
        return comment;
    }

    /**
     * A missing date defaults to the start of today and immediately re-derives fromDate and toDate
     * for it.
     */
    public DateTime getDate() {
        if (date == null) {
            date = TimeUtils.startOfDay();
            updateFromAndToDates();
        }

        return date;
    }

    public int getFixedFrom() {
        return fixedFrom;
    }

    public int getFixedTo() {
        return fixedTo;
    }

    public int getForegroundColor() {
        return ColorUtils.valueOf(foregroundColor);
    }

    /**
     * Built on first read from the minutes and the date; a later setFromDate replaces it.
     */
    public DateTime getFromDate() {
        if (fromDate == null)
            initFromDate();

        return fromDate;
    }

    public String getFromDateString(Context context) {
        String toDateStr = TimePrinter.printTime(getToDate());
        if (fromTime > 1440)
            TimePrinter.printLocalDate(context, getToDate());
        return TimePrinter.printTime(getFromDate());
    }

    @Override public int getId() {
        return id;
    }

    @Override public String getName() {
        return name;
    }

    public int getPrefTypeId() {
        return prefTypeId;
    }

    public int getRawBackgroundColor() {
        return backgroundColor;
    }

    public int getRawForegroundColor() {
        return foregroundColor;
    }

    public String getShortName() {
        return shortName;
    }

    public PreferenceStatus getStatus() {
        return status;
    }

    /**
     * UNKNOWN falls into the default branch and gets the unknown-status string.
     */
    public int getStatusStringRes() {
        switch (status) {
            case APPROVED:                    return R.string.preference_status_approved;
            case CONDITIONALLY_APPROVED:      return R.string.preference_status_temporary_approved;
            case NOT_APPROVED:                return R.string.preference_status_not_approved;
            default:                          return R.string.preference_status_unknown;
        }
    }

    public DateTime getToDate() {
        if (toDate == null)
            initToDate();

        return toDate;
    }

    /**
     * Appends the local date when toTime exceeds 1440 minutes, meaning the end falls after
     * midnight; for example, toTime 1500, 25 hours after day start, prints the end time followed
     * by the date of toDate.
     */
    public String getToDateString(Context context) {
        String toDateStr = TimePrinter.printTime(getToDate());
        if (toTime > 1440)
            toDateStr += " " + TimePrinter.printLocalDate(context, getToDate());
        return toDateStr;
    }

    public int getType() {
        return type;
    }

    /**
     * Deletable only once saved, with a non-zero id, and while not approved.
     */
    public boolean isDeletable() {
        return this.id != 0 && this.status != PreferenceStatus.APPROVED;
    }

    /**
     * date, fromDate, toDate and comment compare by reference, so only the very same instances
     * count as unchanged, which holds for a copy made with the copy constructor. name and
     * shortName compare with equals and must be non-null on this object.
     */
    public boolean isModifiedAgainst(Preference originalPreference) {
        return date != originalPreference.getDate() || fromDate != originalPreference.fromDate || toDate != originalPreference.toDate
                || comment != originalPreference.comment
                || !name.equals(originalPreference.name) || !shortName.equals(originalPreference.shortName);
    }

    /**
     * Rebuilds both dates from the stored minutes on the current date, dropping any time set
     * directly, and clears the comment.
     */
    public void reset() {
        initFromDate();
        initToDate();
        comment = null;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setComment(String description) {
        this.comment = description;
    }

    /**
     * Re-derives fromDate and toDate for the new day, so the minute fields must be set first.
     */
    public void setDate(DateTime date) {
        this.date = date;
        updateFromAndToDates();
    }

    public void setFixedFrom(int fixedFrom) {
        this.fixedFrom = fixedFrom;
    }

    public void setFixedTo(int fixedTo) {
        this.fixedTo = fixedTo;
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setFromDate(DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setFromTime(int fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrefTypeId(int prefTypeId) {
        this.prefTypeId = prefTypeId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStatus(PreferenceStatus status) {
        this.status = status;
    }

    public void setToDate(DateTime toDate) {
        this.toDate = toDate;
    }

    public void setToTime(int toTime) {
        this.toTime = toTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Existing dates keep their time of day and move to the new date; for example, with toTime
     * 1530 and a new date on the 5th, a toDate at 01:30 becomes 01:30 on the 6th. A missing date
     * is built from the minutes instead. Expects date to be non-null.
     */
    private void updateFromAndToDates() {
        if (this.fromDate != null)
            this.fromDate = this.fromDate.withDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        else
            initFromDate();

        if (this.toDate != null) {
            this.toDate = this.toDate.withDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
            if (this.toTime > 1440)
                this.toDate = this.toDate.plusDays(1);
        }
        else
            initToDate();
    }
}
