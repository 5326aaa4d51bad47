/*
 * Selects which NamedData field getPictureDataOrDefault returns: name or data.
 */
package com.norvirel.crewMobile.incidents.background;

public enum PictureField {
    NAME,
    DATA
}
