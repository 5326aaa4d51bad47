package com.norvirel.crewMobile.shifts;

import javax.inject.Inject;

/**
 * State of one ShiftsActivity; each activity gets a new one from the graph.
 */
public class ShiftsModel {
    @Inject
    public ShiftsModel() {
    }
}
