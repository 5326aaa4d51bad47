/*
 * Builds ksoap2 SOAP requests for CrewMobileService's operations.
 */
package helper;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * The two request-building steps CrewMobileService shares between its operations.
 */
public class RequestHelper {

    /**
     * Puts an empty request for the operation on the envelope; for operations without parameters.
     */
    public static void setRequest(String namespace, String operation, SoapSerializationEnvelope envelope) {
        // Replaces any request already on the envelope.
        envelope.setOutputSoapObject(new SoapObject(namespace, operation));
    }

    /**
     * Adds two int parameters, each value before its name.
     */
    public static void addIntProperties(int value1, SoapObject request, String name1, int value2, String name2) {
        // The properties are added in this order, so name1 comes before name2 in the request body.
        request.addProperty(name1, value1);
        request.addProperty(name2, value2);
    }
}
