/*
 * Converts a SOAP IncidentSymptomList2 into IncidentSymptom objects, one per Symptom and in the
 * same order, copying each id and name.
 */
package com.norvirel.crewMobile.dataModel;

import java.util.ArrayList;

import app.soap.model.IncidentSymptomList2;
import app.soap.model.Symptom;

public class IncidentSymptomList extends ArrayList<IncidentSymptom> {

    private static IncidentSymptom convertIncidentSymptom(Symptom incidentSymptom2) {
        IncidentSymptom incidentSymptom = new IncidentSymptom();
        incidentSymptom.setId(incidentSymptom2.id);
        incidentSymptom.setName(incidentSymptom2.name);
        return incidentSymptom;
    }

    public static IncidentSymptomList from(IncidentSymptomList2 incidentSymptomList2) {

        // A null input gives an empty list, so callers never get null back.
        if (incidentSymptomList2 == null) {
            return new IncidentSymptomList();
        }

        IncidentSymptomList incidentSymptomList = new IncidentSymptomList();
        // A null element would throw a NullPointerException inside convertIncidentSymptom.
        for (Symptom incidentSymptom2 : incidentSymptomList2) {
            incidentSymptomList.add(convertIncidentSymptom(incidentSymptom2));
        }

        return incidentSymptomList;
    }
}
