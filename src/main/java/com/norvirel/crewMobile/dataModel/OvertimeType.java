/*
 * A data holder for one overtime type, an id and a name, with plain getters and setters.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.io.Serializable;

/**
 * A kind of overtime a request can be filed as. Serializable because Overtime, which holds one,
 * is saved into a Bundle; a SimpleItem, so the overtime screen's spinner shows it by name.
 */
public class OvertimeType implements Serializable, SimpleItem {

    private int id;
    private String name;

    /**
     * SimpleItemsAdapter uses this id as the row id and getName as the row text.
     */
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
