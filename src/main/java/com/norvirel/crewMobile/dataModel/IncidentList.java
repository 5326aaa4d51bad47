/*
 * Converts an IncidentList2 from the service into Incident objects, one per element and in order.
 * Each element goes through convertIncident, which trims the vehicle number and joins the date and
 * time into a DateTime. It also builds the four categories and the symptom from their id and name,
 * and maps the numeric status. A null input gives an empty list.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.TimeParser;

import java.util.ArrayList;

import org.joda.time.DateTime;

import app.soap.model.Incident2;
import app.soap.model.IncidentCategory2;
import app.soap.model.IncidentList2;
import app.soap.model.Symptom;

public class IncidentList extends ArrayList<Incident> {

    /**
     * Only the id and name are set, so parent id and level stay at IncidentCategory's defaults.
     * categoryData must be non-null.
     */
    private static IncidentCategory buildCategory(IncidentCategory2 categoryData) {
        IncidentCategory incidentCategory = new IncidentCategory();

        incidentCategory.setId(categoryData.categoryId);
        incidentCategory.setName(categoryData.name);

        return incidentCategory;
    }

    private static IncidentSymptom buildSymptom(Symptom symptom) {
        IncidentSymptom incidentSymptom = new IncidentSymptom();

        incidentSymptom.setId(symptom.id);
        incidentSymptom.setName(symptom.name);
        return incidentSymptom;
    }

    private static DateTime convertDate(Incident2 incidentRaw) {

        // Joda's parse throws an IllegalArgumentException if the date does not match the
        // formatter, and that aborts the whole list conversion.
        DateTime dateOfIncident = DateTime.parse(incidentRaw.date, TimeParser.YMD_FORMATTER);
        return TimeParser.createTime(incidentRaw.time, dateOfIncident, true);
    }

    private static Incident convertIncident(Incident2 incidentRaw) {

        Incident incident = new Incident();

        String vehicleRaw = incidentRaw.vehicleNo;
        // Keeps the part before the first '.'. For example "1234.0" becomes "1234". A vehicleNo
        // without '.' is kept whole.
        int dotIndex = vehicleRaw.indexOf('.');
        incident.setVehicle(dotIndex >= 0 ? vehicleRaw.substring(0, dotIndex) : vehicleRaw);
        incident.setIncidentDateTime(convertDate(incidentRaw));
        incident.setDescription(incidentRaw.description);
        incident.setCategory1(buildCategory(incidentRaw.category1));
        incident.setCategory2(buildCategory(incidentRaw.category2));
        incident.setCategory3(buildCategory(incidentRaw.category3));
        incident.setCategory4(buildCategory(incidentRaw.category4));
        // Codes other than 0, 1 and 2 throw an IllegalArgumentException, which also stops from()
        // partway through the list.
        incident.setStatus(IncidentStatus.fromIncidentStatusCode(incidentRaw.status));
        incident.setEmpolyeeNumber(incidentRaw.employeeNo);
        incident.setSymptom(buildSymptom(incidentRaw.symptom));
        return incident;
    }

    public static IncidentList from(IncidentList2 incidentList2) {

        IncidentList incidentList = new IncidentList();
        if(incidentList2 != null) {
            for (Incident2 incidentRaw : incidentList2)
                incidentList.add(convertIncident(incidentRaw));
        }

        return incidentList;
    }
}
