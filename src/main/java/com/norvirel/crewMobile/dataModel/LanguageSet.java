/*
 * Supported UI languages, each with a numeric code, a short language id, a language-region
 * identifier, a country code and a date pattern. create turns a stored code into a constant by
 * comparing it against LanguageConstants values.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.constants.LanguageConstants;

public enum LanguageSet {

    /**
     * The declaration order differs from the code order, so ordinal() is not the code. For
     * example, Danish has ordinal 0 but code 3, so use getCode.
     */
    Danish(3, "da", "da-DK", "DK", "dd-MM-yyyy"),
    English(0, "en", "en-GB", "GB", "dd/MM/yyyy"),
    German(2, "de", "de-DE", "DE", "dd.MM.yyyy"),
    Norwegian(4, "no", "nb-NO", "NO", "dd.MM.yyyy"),
    Polish(1, "pl", "pl-PL", "PL", "dd.MM.yyyy"),
    Swedish(5, "sv", "sv-SE", "SE", "yyyy-MM-dd"),
    Icelandic(6, "is", "is-IS", "IS", "dd-MM-yyyy"),
    Slovenian(7, "sl", "sl-SL", "SL", "dd-MM-yyyy"),
    Finnish(8, "fi", "fi-FI", "FI", "dd-MM-yyyy");

    private int code;
    private String languageId;
    private String identifier;
    private String country;
    private String dateFormat;

    LanguageSet(int code, String languageId, String identifier, String country, String dateFormat) {
        this.code = code;
        this.languageId = languageId;
        this.identifier = identifier;
        this.country = country;
        this.dateFormat = dateFormat;
    }

    /**
     * The case labels come from LanguageConstants, not from the code field. So create(getCode())
     * returns the same constant only where the two sets of numbers agree.
     */
    public static LanguageSet create(int code) {
        switch (code) {
            case LanguageConstants.POLISH:
                return Polish;
            case LanguageConstants.GERMAN:
                return German;
            case LanguageConstants.DANISH:
                return Danish;
            case LanguageConstants.NORWEGIAN:
                return Norwegian;
            case LanguageConstants.SWEDISH:
                return Swedish;
            case LanguageConstants.ICELANDIC:
                return Icelandic;
            case LanguageConstants.SLOVENIAN:
                return Slovenian;
            case LanguageConstants.FINNISH:
                return Finnish;
            case LanguageConstants.ENGLISH:
            // Any code that matches none of the cases above, including a negative or unexpected
            // one, falls through to English instead of throwing.
            default:
                return English;
        }
    }

    public int getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getLanguageId() {
        return languageId;
    }
}
