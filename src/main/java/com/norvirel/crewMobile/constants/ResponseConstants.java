/*
 * Holds the single reply string constant PONG in a non-instantiable class.
 */
package com.norvirel.crewMobile.constants;

public final class ResponseConstants {


    public static final String PONG = "pong";


    private ResponseConstants() {
    }
}
