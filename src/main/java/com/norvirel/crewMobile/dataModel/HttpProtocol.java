/*
 * Lists the two URL scheme prefixes and maps a string back to one of them.
 */
package com.norvirel.crewMobile.dataModel;

public enum HttpProtocol {
    HTTP("http://"), HTTPS("https://");

    private String name;

    HttpProtocol(String value) {
        name = value;
    }

    public static HttpProtocol fromString(String text) {
        if (text != null) {
            for (HttpProtocol httpProtocol : HttpProtocol.values()) {
                if (text.equalsIgnoreCase(httpProtocol.toString())) {
                    return httpProtocol;
                }
            }
        }
        throw new IllegalArgumentException(text + " is not a proper HttpProtocol value");
    }

    @Override
    public String toString() {
        return name;
    }
}
