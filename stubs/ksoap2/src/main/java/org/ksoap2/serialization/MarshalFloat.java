// Stands in for ksoap2's org.ksoap2.serialization.MarshalFloat (ksoap2 is not served here);
// written from the callers in this project.
package org.ksoap2.serialization;

/**
 * Lets an envelope carry float and double values.
 */
public class MarshalFloat {

    /**
     * Nothing to record: SoapSerializationEnvelope writes every scalar, doubles included, as its
     * toString() text, so a double needs no extra registration here.
     */
    public void register(SoapSerializationEnvelope envelope) {
    }
}
