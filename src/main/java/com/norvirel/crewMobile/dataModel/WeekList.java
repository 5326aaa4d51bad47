/*
 * Converts a SOAP WeekList2 into Week objects in iteration order through one WeekTranslator, and
 * returns an empty list for null input.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.dataModel.translator.WeekTranslator;

import java.util.ArrayList;
import java.util.Iterator;

import app.soap.model.Week2;
import app.soap.model.WeekList2;

public class WeekList extends ArrayList<Week> {

    public static WeekList from(WeekList2 soapWeeks) {
        WeekList list = new WeekList();
        if (soapWeeks != null) {
            WeekTranslator translator = new WeekTranslator();
            Iterator iterator = soapWeeks.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to Week2; another element type throws ClassCastException.
                list.add(translator.translate((Week2) iterator.next()));
            }
        }
        return list;
    }
}
