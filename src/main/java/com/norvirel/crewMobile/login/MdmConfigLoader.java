/*
 * Reads the API URL from the managed app restrictions delivered through Android's
 * RestrictionsManager, returning null whenever no usable value is configured.
 */
package com.norvirel.crewMobile.login;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

public class MdmConfigLoader {
    private static final String CONFIG_KEY_URL = "api_url";
    private static final String TAG = "MdmConfigLoader";

    private final Context context;

    public MdmConfigLoader(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the restrictions service is unavailable, when there are no restrictions,
     * or when the api_url key is absent; Bundle.getString also yields null if the key holds a
     * non-string value.
     */
    public String getApiUrl() {
        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);

        if(restrictionsManager != null) {
            Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();

            if(appRestrictions != null && appRestrictions.containsKey(CONFIG_KEY_URL)) {
                return appRestrictions.getString(CONFIG_KEY_URL);
            }
        }

        return null;
    }
}
