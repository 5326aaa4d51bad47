/*
 * Contract for a source of HTTP header properties used with ksoap2 calls.
 */
package com.norvirel.crewMobile.services;

import java.util.List;

import org.ksoap2.HeaderProperty;

public interface HeadersProvider {

    List<HeaderProperty> getHeaders();

}
