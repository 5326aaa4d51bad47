/*
 * Maps a SOAP Absence2 to an AbsencesType, copying id, priority and text and turning the date
 * string into a Joda DateTime.
 */
package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.AbsencesType;
import com.norvirel.crewMobile.utilities.TimeParser;

import org.joda.time.DateTime;

import app.soap.model.Absence2;

public class AbsencesTypeTranslator implements Translator<Absence2, AbsencesType> {

    @Override
    public AbsencesType translate(Absence2 absenceType) {
        // The date string is parsed with the shared YMD formatter; a string that doesn't match it
        // throws instead of giving null.
        return new AbsencesType(absenceType.absenceId, DateTime.parse(absenceType.date, TimeParser.YMD_FORMATTER), absenceType.priority, absenceType.absenceText);
    }
}
