/*
 * Integer codes for the languages the app knows, numbered 0 to 8 without gaps; the private
 * constructor makes the class only a holder of constants.
 */
package com.norvirel.crewMobile.constants;

public final class LanguageConstants {
    public final static int ENGLISH = 0;        // 0
    public final static int POLISH = 1;         // 1
    public final static int GERMAN = 2;         // 2
    public final static int DANISH = 3;         // 3
    public final static int NORWEGIAN = 4;      // 4
    public final static int SWEDISH = 5;        // 5
    public final static int ICELANDIC = 6;      // 6
    public final static int SLOVENIAN = 7;      // 7
    public final static int FINNISH = 8;        // 8

    private LanguageConstants() {
    }
}
