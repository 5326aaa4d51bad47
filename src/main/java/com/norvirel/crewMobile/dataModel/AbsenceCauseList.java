/*
 * Builds a list of AbsenceCause from the imported AbsenceCauseList2 by passing each entry, in
 * order, through one AbsenceCauseTranslator shared by every call.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.dataModel.translator.AbsenceCauseTranslator;

import java.util.ArrayList;

import app.soap.model.AbsenceCause2;
import app.soap.model.AbsenceCauseList2;

public class AbsenceCauseList extends ArrayList<AbsenceCause> {

    private static final AbsenceCauseTranslator TRANSLATOR = new AbsenceCauseTranslator();

    public static AbsenceCauseList from(AbsenceCauseList2 absenceCauseList) {
        AbsenceCauseList list = new AbsenceCauseList();

        // A null argument is not checked, so the loop throws NullPointerException.
        for (AbsenceCause2 absenceCause : absenceCauseList) {
            list.add(TRANSLATOR.translate(absenceCause));
        }

        return list;
    }

}
