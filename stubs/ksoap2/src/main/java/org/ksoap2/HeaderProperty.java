// Stands in for ksoap2's org.ksoap2.HeaderProperty (ksoap2 is not served here); written from the
// callers in this project.
package org.ksoap2;

/**
 * One HTTP header: the transport sends each one given to call.
 */
public class HeaderProperty {

    private final String key;
    private final String value;

    public HeaderProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
