// Stands in for ksoap2's org.ksoap2.SoapEnvelope (ksoap2 is not served here); written from the
// callers in this project.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * The SOAP envelope a transport sends and receives: bodyOut goes out, bodyIn comes back.
 */
public abstract class SoapEnvelope {

    /** SOAP 1.1, the only version the callers ask for. */
    public static final int VER11 = 11;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** The parsed response body, or a SoapFault, after a call. */
    public Object bodyIn;

    /** The request body written by writeRequest. */
    public Object bodyOut;

    /** version: SoapEnvelope.VER11, the only one the callers ask for and the only one written. */
    public SoapEnvelope(int version) {
    }

    /** The whole request document, as the transport posts it. */
    public abstract byte[] createRequestData() throws IOException;

    /** Reads a response document into bodyIn; a Fault becomes a SoapFault. */
    public abstract void parseResponse(InputStream in) throws IOException;
}
