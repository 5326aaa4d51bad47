/*
 * Stores one integer text-size offset in the app's default shared preferences, under a key built
 * from this class's canonical name, and returns 0 when nothing is stored.
 */
package com.norvirel.crewMobile.utilities.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class FontSizePreferences {

    private static final String TEXT_SIZE_ADDON = FontSizePreferences.class.getCanonicalName() + "_TEXT_SIZE_ADDON";

    private final Context context;

    public FontSizePreferences(final Context context) {
        super();
        this.context = context;
    }

    public int getTextSizeAddon() {
        return PreferenceManager.getDefaultSharedPreferences(this.context).getInt(FontSizePreferences.TEXT_SIZE_ADDON, 0);
    }

    public void setTextSizeAddon(final int textSizeAddon) {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
        editor.putInt(FontSizePreferences.TEXT_SIZE_ADDON, textSizeAddon);
        // commit writes synchronously on the calling thread, so the value is stored before this
        // method returns.
        editor.commit();
    }

}
