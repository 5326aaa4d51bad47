/*
 * Contract for anything that loads the app's configuration as an Observable.
 */
package com.norvirel.crewMobile.configuration;

import rx.Observable;

public interface ConfigurationManager {
    Observable loadConfiguration();
}
