// Stands in for ksoap2's org.ksoap2.transport.Transport (ksoap2 is not served here); written from
// the callers in this project.
package org.ksoap2.transport;

import java.io.IOException;
import java.util.List;

import org.ksoap2.SoapEnvelope;

/**
 * Sends a SOAP envelope to a url and fills the envelope's bodyIn from the reply.
 */
public abstract class Transport {

    /** When set, the raw response body of the last call is kept in responseDump. */
    public boolean debug;

    /** The raw response body of the last call (also of faults and HTTP errors), when debug is set. */
    public String responseDump;

    protected String url;

    /** Connect and read timeout in milliseconds. */
    protected int timeout;

    public Transport(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * Posts the envelope with the given SOAPAction and extra HTTP headers (HeaderProperty
     * elements, may be null); the reply ends up in the envelope's bodyIn.
     */
    public abstract void call(String soapAction, SoapEnvelope envelope, List headers) throws IOException;

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        call(soapAction, envelope, null);
    }
}
