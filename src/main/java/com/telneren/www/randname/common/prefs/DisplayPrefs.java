/*
 * Reads and writes the status bar color in the shared preference file. The stored value is a color
 * resource id, not a resolved color, and it defaults to R.color.appColorMain. setStatusBarColor
 * writes with commit, which blocks until the value is saved.
 */
package com.telneren.www.randname.common.prefs;

import android.content.Context;

import com.telneren.www.randname.R;

public class DisplayPrefs {

    public static final String PREF_KEY_STATUSBAR_COLOR = "PREF_KEY_STATUSBAR_COLOR";
    public static int PREF_DEFAULT_STATUSBAR_COLOR = R.color.appColorMain;

    public static int getStatusBarColor(Context c) {
        return c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE)
                    .getInt(PREF_KEY_STATUSBAR_COLOR, PREF_DEFAULT_STATUSBAR_COLOR);
    }

    public static void setStatusBarColor(Context c, int colorRes) {
        c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE)
                    .edit().putInt(PREF_KEY_STATUSBAR_COLOR, colorRes).commit();
    }
}
