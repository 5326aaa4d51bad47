/*
 * Same as the http transport: the url and timeout go straight to ksoap2's HttpTransportSE, and
 * nothing else changes.
 */
package com.norvirel.crewMobile.utilities;

import org.ksoap2.transport.HttpTransportSE;

/**
 * Transport for https:// server urls; HttpURLConnection handles TLS itself, so the http
 * transport's code serves both schemes.
 */
public class CustomHttpsTransportSE extends HttpTransportSE {

    public CustomHttpsTransportSE(String url, int timeout) {
        super(url, timeout);
    }
}
