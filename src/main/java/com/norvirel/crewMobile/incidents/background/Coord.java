/*
 * Selects which marker coordinate getCoordForIndexOrDefault returns: x or y.
 */
package com.norvirel.crewMobile.incidents.background;

public enum Coord {
    X,
    Y
}
