package com.norvirel.crewMobile.configuration;

import k7.e_2;

/**
 * The returned value carries the feature set that the app reads through Configuration.
 */
public interface ConfigurationManager {
    e_2 loadConfiguration();
}
