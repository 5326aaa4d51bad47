/*
 * A ksoap2 HttpTransportSE built from the server url and a timeout, with nothing added.
 */
package com.norvirel.crewMobile.utilities;

import org.ksoap2.transport.HttpTransportSE;

/**
 * Transport for http:// server urls.
 */
public class CustomHttpTransportSE extends HttpTransportSE {

    public CustomHttpTransportSE(String url, int timeout) {
        super(url, timeout);
    }
}
