/*
 * Builds each screen's resources, and the backend's language header, from the LanguageSet stored
 * in UserData. It is applied in attachBaseContext and reapplied through recreate when the language
 * changes.
 */
package com.norvirel.crewMobile.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.LanguageSet;

import java.util.Locale;

/**
 * The app's language is the one chosen at login (UserData), not the device's. It is read from the
 * shared UserData, so a choice not yet saved applies as well.
 */
public class LocaleTools {

    /**
     * For attachBaseContext: the screen's resources in the user's language.
     */
    public static Context createLocaleContext(Context base) {
        // Copies the configuration so the base context's own configuration is left untouched.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(toLocale(userLanguage()));
        // Returns a new context; only screens that use it in attachBaseContext see the language.
        return base.createConfigurationContext(configuration);
    }

    /**
     * The Accept-Language value of backend calls, e.g. "da-DK".
     */
    public static String getLanguageIdentifier(Context context) {
        return userLanguage().getIdentifier();
    }

    /**
     * Rebuilds the screen when the language differs from the one it shows; the caller stores the
     * choice in UserData before the screen is created again.
     */
    public static void setLocale(LanguageSet language, Activity activity) {
        Locale locale = toLocale(language);
        // Compares against the locale the screen currently shows. For example, choosing ("da",
        // "DK") while the screen already shows da_DK does nothing.
        if (!locale.equals(activity.getResources().getConfiguration().locale)) {
            // recreate runs attachBaseContext again, which reads the language back from UserData.
            activity.recreate();
        }
    }

    private static LanguageSet userLanguage() {
        return CrewMobileApplication.component().userData().getLanguage();
    }

    private static Locale toLocale(LanguageSet language) {
        // Built from the language id and the country; the date format is not part of the locale.
        return new Locale(language.getLanguageId(), language.getCountry());
    }
}
