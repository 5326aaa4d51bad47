/*
 * Maps a SOAP Week2 to a Week by copying its week name and both dates unchanged.
 */
package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.Week;

import app.soap.model.Week2;

public class WeekTranslator implements Translator<Week2, Week> {

    @Override
    public Week translate(Week2 week) {
        return new Week(week.weekName, week.fromDate, week.toDate);
    }
}
