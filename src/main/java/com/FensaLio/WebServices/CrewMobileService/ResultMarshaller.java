/*
 * Turns a SoapObject into type B; getResult returns a caller-typed result.
 */
package com.FensaLio.WebServices.CrewMobileService;

import org.ksoap2.serialization.SoapObject;

public interface ResultMarshaller<B> {
    <T> T getResult();

    B marshall(SoapObject soapObject);
}
