/*
 * A data holder for one category, with getters and setters and no checks. The level and parent id
 * say where the category sits in the tree. isEmpty tells the shared EMPTY_CATEGORY, whose fields
 * all keep their defaults, from a real one.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

/**
 * One node of the incident category tree: level 1 to 4, linked to the level above by parentId.
 * Serializable because Incident holds four of them.
 */
public class IncidentCategory implements Serializable {

    /**
     * The blank entry at the top of each category spinner and the category of an unfilled level;
     * its id 0 is what a blank level sends.
     */
    public static final IncidentCategory EMPTY_CATEGORY = new IncidentCategory();

    private int id;
    private int parentId;
    private int level;
    /**
     * Stays null on EMPTY_CATEGORY, whose implicit constructor sets nothing.
     */
    private String name;

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Server categories have non-zero ids, so id 0 marks a blank level.
     */
    public boolean isEmpty() {
        return id == 0;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
