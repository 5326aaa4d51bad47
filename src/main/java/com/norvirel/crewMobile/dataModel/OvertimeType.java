package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

/**
 * A kind of overtime a request can be filed as. Serializable because Overtime, which holds one,
 * is saved into a Bundle.
 */
public class OvertimeType implements Serializable {

    private int id;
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
