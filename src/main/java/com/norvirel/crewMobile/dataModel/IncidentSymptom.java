/*
 * A data holder for one symptom, an id and a name, with plain getters and setters.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

/**
 * A symptom an incident report can name. Serializable because Incident holds one.
 */
public class IncidentSymptom implements Serializable {

    /**
     * The blank entry at the top of the symptom spinner and the symptom of a new incident.
     */
    public static final IncidentSymptom EMPTY_SYMPTOM = new IncidentSymptom();

    private int id;
    /**
     * Stays null on EMPTY_SYMPTOM, whose implicit constructor leaves the id at 0 and the name
     * unset.
     */
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
