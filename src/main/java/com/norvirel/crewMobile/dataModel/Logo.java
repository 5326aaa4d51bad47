/*
 * An immutable holder set in the constructor; content stays encoded text and is not decoded here.
 */
package com.norvirel.crewMobile.dataModel;

/**
 * The company logo as the server sends it: a file name or type and the base64 image text.
 */
public class Logo {

    private final String name;
    private final String content;

    public Logo(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
