/*
 * Picks the string resource for the app title from the configuration flags.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Configuration;

public class TitleSelector {
    public static int getTitle(Configuration configuration) {
        // For example, a functional configuration with only overtime enabled gives new_app_name,
        // while a configuration that is not functional gives app_name whatever else is enabled.
        if (configuration.isFunctional() && (configuration.isAbsenceEnable()
                || configuration.isIncidentEnable() || configuration.isOvertimeEnable())) {
            return R.string.new_app_name;
        } else {
            return R.string.app_name;
        }
    }
}
