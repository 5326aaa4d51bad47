/*
 * Persists one boolean flag, whether automatic scrolling is requested, in the app's default shared
 * preferences. The getter and setter share one key, and a flag that was never written reads as
 * false.
 */
package com.norvirel.crewMobile.shifts.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShiftPreferences {

  /**
   * Prefixing the key with the class's canonical name keeps it apart from other entries in the
   * same default preferences file.
   */
  private static final String AUTO_SCROLL_REQUEST =
      ShiftPreferences.class.getCanonicalName() + "_AUTO_SCROLL_REQUEST";

  public static boolean isAutoScrollRequested(Context context) {
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPrefs.getBoolean(AUTO_SCROLL_REQUEST, false);
  }

  public static void setAutoScrollRequested(Context context, boolean autoscrollRequested) {
    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPrefs.edit();
    editor.putBoolean(AUTO_SCROLL_REQUEST, autoscrollRequested);
    editor.apply();
  }
}
