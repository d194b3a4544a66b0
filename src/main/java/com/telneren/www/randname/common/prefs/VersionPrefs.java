/*
 * Stores a version string under the last-soft-popup key in the shared preference file, written
 * with apply. When nothing is stored, getLastVersion returns App.getAppVersion() as read once when
 * this class was loaded, so an unset value equals the running app version.
 */
package com.telneren.www.randname.common.prefs;

import android.content.Context;

import com.telneren.www.randname.base.App;

public class VersionPrefs {
    public static final String PREF_KEY_LAST_SOFT_POPUP_VERSION = "PREF_KEY_LAST_SOFT_POPUP_VERSION";
    public static String PREF_DEFAULT_LAST_SOFT_POPUP_VERSION = App.getAppVersion();

    public static String getLastVersion(Context c) {
        return c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_LAST_SOFT_POPUP_VERSION, PREF_DEFAULT_LAST_SOFT_POPUP_VERSION);
    }

    public static void setLastVersion(Context c, String ver) {
        c.getSharedPreferences(SharedPref.SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_LAST_SOFT_POPUP_VERSION, ver).apply();
    }
}
