/*
 * Builds an AbsenceList from imported AbsenceRecord entries, translating each one in order with a
 * new AbsenceTranslator made per call.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.dataModel.translator.AbsenceTranslator;

import java.util.ArrayList;

import app.soap.model.AbsenceList2;
import app.soap.model.AbsenceRecord;

public class AbsenceList extends ArrayList<Absence> {

    public static AbsenceList from(AbsenceList2 importedAbsences) {
        AbsenceList absences = new AbsenceList();

        // A null input yields an empty list instead of an exception.
        if (importedAbsences != null) {
            AbsenceTranslator absenceTranslator = new AbsenceTranslator();

            for (AbsenceRecord importedAbsence : importedAbsences) {
                absences.add(absenceTranslator.translate(importedAbsence));
            }
        }

        return absences;
    }

}
