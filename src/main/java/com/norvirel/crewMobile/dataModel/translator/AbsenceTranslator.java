package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.Absence;

import app.soap.model.AbsenceRecord;

/**
 * Maps a SOAP AbsenceRecord to an Absence, copying its dates and absence name unchanged.
 */
public class AbsenceTranslator implements Translator<AbsenceRecord, Absence> {

    @Override
    public Absence translate(AbsenceRecord absence) {
        return new Absence(absence.fromDate, absence.toDate, absence.absenceName);
    }
}
