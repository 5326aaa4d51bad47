// Stands in for ksoap2's org.ksoap2.serialization.SoapPrimitive (ksoap2 is not served here);
// written from the callers in this project.
package org.ksoap2.serialization;

/**
 * A response element that held only text. Callers read the text with toString().
 */
public class SoapPrimitive {

    private final String value;

    /**
     * Takes only the text, while ksoap2's SoapPrimitive also takes a namespace and a name.
     */
    public SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
