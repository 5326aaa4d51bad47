/*
 * Builds the one BackendProvider from a HeadersProvider, two CrewMobileService instances taken as
 * primary and secondary, and the shared UserData, all passed through in that order.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.HeadersProvider;

import javax.inject.Singleton;

import app.soap.model.CrewMobileService;

public class ReleaseBackendModule {

  @Singleton
  public BackendProvider providesBackendProvider(HeadersProvider headers, CrewMobileService primaryService, CrewMobileService secondaryService, UserData userData) {
    return new BackendProvider(headers, primaryService, secondaryService, userData);
  }

}
