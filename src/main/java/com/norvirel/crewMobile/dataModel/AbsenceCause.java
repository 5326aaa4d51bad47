/*
 * Serializable pair of an absence cause id and name. It implements SimpleItem by returning
 * absenceCauseId from getId and absenceName from getName; both are set once in the constructor and
 * have no setters.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.io.Serializable;

public class AbsenceCause implements Serializable, SimpleItem {

    private int absenceCauseId;
    private String absenceName;

    public AbsenceCause(int absenceCauseId, String absenceName) {
        this.absenceCauseId = absenceCauseId;
        this.absenceName = absenceName;
    }

    @Override
    public int getId() {
        return absenceCauseId;
    }

    @Override
    public String getName() {
        return absenceName;
    }
}
