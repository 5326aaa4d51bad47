package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

/**
 * A reason an overtime request can give. Serializable because Overtime, which holds one, is saved
 * into a Bundle.
 */
public class OvertimeReason implements Serializable {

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
