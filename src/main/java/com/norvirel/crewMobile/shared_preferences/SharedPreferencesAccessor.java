/*
 * Reads and writes two stored integers, the biggest general message id and the biggest personal
 * message id, in a private SharedPreferences file whose name the constructor receives.
 */
package com.norvirel.crewMobile.shared_preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvirel.crewMobile.CrewMobileApplication;

public class SharedPreferencesAccessor {

    /**
     * Both fields are static, so every instance shares them and each construction replaces them
     * with the newest file's objects.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static final String GENERAL_BIGGEST_ID = "generalBiggestId";
    private static final String PERSONAL_BIGGEST_ID = "personalBiggestId";

    public SharedPreferencesAccessor(String sharedPreferenceFileName) {
        Context context = CrewMobileApplication.getContext();
        preferences = context.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public Integer getGeneralMessageBiggestId() {
        // Integer.MIN_VALUE is returned while no id has been stored, so any real id compares
        // greater.
        return preferences.getInt(GENERAL_BIGGEST_ID, Integer.MIN_VALUE);
    }

    public Integer getPersonalMessageBiggestId() {
        return preferences.getInt(PERSONAL_BIGGEST_ID, Integer.MIN_VALUE);
    }

    public void setGeneralMessageBiggestId(Integer biggestId) {
        editor.putInt(GENERAL_BIGGEST_ID, biggestId);
        editor.commit();
    }

    public void setPersonalMessageBiggestId(Integer biggestId) {
        editor.putInt(PERSONAL_BIGGEST_ID, biggestId);
        editor.commit();
    }
}
