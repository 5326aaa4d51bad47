/*
 * Anything a list can show by a name while keeping its backend id.
 */
package com.norvirel.crewMobile.utilities.adapter;

/**
 * An entry that lists show by name and the backend knows by id.
 */
public interface SimpleItem {
    int getId();

    String getName();
}
