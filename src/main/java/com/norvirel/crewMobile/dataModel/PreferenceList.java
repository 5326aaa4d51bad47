/*
 * Converts PreferenceEntry records into Preference objects in their original order; a null input
 * gives an empty list. Each entry's from and to strings are parsed as minute counts, falling back
 * to the fixed values when empty. The date is applied last so that setDate derives fromDate and
 * toDate from minutes that are already set.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.TimeUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;

import app.soap.model.PreferenceEntry;
import app.soap.model.PreferenceList2;

public class PreferenceList extends ArrayList<Preference> {

    private static Preference convertPreference(PreferenceEntry preferenceEntry) {
        Preference pref = new Preference();
        String dateStr = preferenceEntry.date;
        String fromStr = preferenceEntry.from;
        String toStr = preferenceEntry.to;

        pref.setId(preferenceEntry.prefId);
        pref.setFixedFrom(preferenceEntry.fixedFrom);
        pref.setFixedTo(preferenceEntry.fixedTo);
        pref.setName(preferenceEntry.name);
        pref.setShortName(preferenceEntry.shortName);
        pref.setComment(preferenceEntry.comment);
        pref.setType(preferenceEntry.prefType);
        pref.setBackgroundColor(preferenceEntry.backgroundColor);
        pref.setForegroundColor(preferenceEntry.foregroundColor);
        // fromFlag indexes by ordinal, so a status outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        pref.setStatus(PreferenceStatus.fromFlag(preferenceEntry.status));
        pref.setPrefTypeId(preferenceEntry.prefTypeId);

        // A non-numeric string makes Integer.parseInt throw NumberFormatException, which aborts
        // the whole list conversion.
        if (fromStr != null && !fromStr.isEmpty())
            pref.setFromTime(Integer.parseInt(fromStr));
        else
            pref.setFromTime(preferenceEntry.fixedFrom);

        if (toStr != null && !toStr.isEmpty())
            pref.setToTime(Integer.parseInt(toStr));
        else
            pref.setToTime(preferenceEntry.fixedTo);

        // A missing or empty date string falls back to the start of today below.
        DateTime dateTime = dateStr != null && !dateStr.isEmpty() ?
                TimeParser.YMD_FORMATTER_NO_DASHES.parseDateTime(dateStr) :
                null;

        // We need to set the date at the end of the changes to the object.
        // Otherwise the object's setters inner logic will override some values silently.
        pref.setDate(dateTime != null ? dateTime : TimeUtils.startOfDay());

        return pref;
    }

    public static PreferenceList from(PreferenceList2 entries) {
        PreferenceList data = new PreferenceList();

        if (entries != null ) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                data.add(convertPreference((PreferenceEntry) iterator.next()));
            }
        }

        return data;
    }
}
