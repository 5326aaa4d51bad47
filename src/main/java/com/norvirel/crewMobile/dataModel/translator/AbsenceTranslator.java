package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.Absence;

import app.soap.model.AbsenceRecord;

/**
 * Maps a SOAP AbsenceRecord to an Absence, copying id and the from/to values unchanged.
 */
public class AbsenceTranslator implements Translator<AbsenceRecord, Absence> {

    @Override
    public Absence translate(AbsenceRecord absence) {
        return new Absence(absence.id, absence.from, absence.to);
    }
}
