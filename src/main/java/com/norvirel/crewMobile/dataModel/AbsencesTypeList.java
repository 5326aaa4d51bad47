/*
 * Converts the imported AbsenceList3 into AbsencesType items in order, using one static
 * AbsencesTypeTranslator for every call.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.dataModel.translator.AbsencesTypeTranslator;

import java.util.ArrayList;

import app.soap.model.Absence2;
import app.soap.model.AbsenceList3;

public class AbsencesTypeList extends ArrayList<AbsencesType> {

    private static AbsencesTypeTranslator translator = new AbsencesTypeTranslator();

    public static AbsencesTypeList from(AbsenceList3 importedAbsences) {
        AbsencesTypeList absences = new AbsencesTypeList();

        // Unlike AbsenceList.from there is no null check, so a null input throws
        // NullPointerException here.
        for (Absence2 importedAbsence : importedAbsences) {
            absences.add(translator.translate(importedAbsence));
        }

        return absences;
    }
}
