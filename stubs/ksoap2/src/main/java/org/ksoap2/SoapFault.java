// Stands in for ksoap2's org.ksoap2.SoapFault (ksoap2 is not served here); written from the
// callers in this project.
package org.ksoap2;

/**
 * A SOAP 1.1 Fault found in a response body. The transport puts it into bodyIn instead of
 * throwing, so callers test bodyIn with instanceof and read faultstring.
 */
public class SoapFault {

    public String faultstring;

    /**
     * Unlike ksoap2's SoapFault, which extends IOException, this stub is not an exception and
     * cannot be thrown.
     */
    public SoapFault(String faultstring) {
        this.faultstring = faultstring;
    }
}
