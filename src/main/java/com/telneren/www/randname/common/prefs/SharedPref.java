/*
 * Static getters and setters over one private SharedPreferences file named by SHARED_PREF_NAME,
 * with one key per setting. Each getter falls back to a PREF_DEFAULT_ value when its key is
 * absent. Setters write in one of two ways: commit writes synchronously and returns a result that
 * is ignored here, while apply updates memory at once and writes to disk in the background. Keys
 * for first-run flags and push alarm flags are built by appending a type string to a base key.
 * DisplayPrefs, NamePrefs and VersionPrefs store their keys in this same file.
 */
package com.telneren.www.randname.common.prefs;

import android.content.Context;

public class SharedPref {

    public static final String SHARED_PREF_NAME = "randname.sharedPref";


    /**
     * Defaults returned for keys that were never written; they are not final, so assigning one
     * changes what the matching getter returns for absent keys from then on.
     */
    public static Boolean PREF_DEFAULT_ADMIN = false;
    public static String PREF_DEFAULT_FLAG = "A";
    public static String PREF_DEFAULT_UID = "";
    /**
     * Left null, so getUserDeviceId returns null until a device id has been stored.
     */
    public static String PREF_DEFAULT_DEVICE_ID;
    /**
     * A uuid of "0" is what getUserUuid reports when none has been stored.
     */
    public static String PREF_DEFAULT_KEY_UUID = "0";
    public static boolean PREF_DEFAULT_KEEP_SESSION = false;

    public static String PREF_DEFAULT_PHOTO = "";
    public static String PREF_DEFAULT_NAME = "";

    /**
     * Key names actually stored in the file, so changing a value here orphans data already saved
     * under the old key.
     */
    public static final String PREF_KEY_ADMIN = "ADMIN";
    public static final String PREF_KEY_UID = "UID";
    public static final String PREF_KEY_DEVICE_ID = "DeviceId";
    public static final String PREF_KEY_UUID = "Uuid";
    public static final String PREF_KEY_KEEP_SESSION = "KeepSession";


    /**
     * The default and the Korean value are the same string, so an unset language reads as "ko".
     */
    public static final String PREF_KEY_LANGUAGE = "Language";
    public static final String PREF_DEFAULT_LANGUAGE = "ko";
    public static final String PREF_LANGUAGE_KOR = "ko";
    public static final String PREF_LANGUAGE_ENG = "en";

    /**
     * The default type face equals PREF_TYPE_BAREUN_GOTHIC, so an unset value compares equal to
     * that constant.
     */
    public static final String PREF_KEY_TYPE_FACE = "TypeFace";
    public static final String PREF_DEFAULT_TYPE_FACE = "BareunGothic";

    public static final String PREF_KEY_NAME = "NAME";
    public static final String PREF_KEY_PHOTO = "PHOTO";

    public static final String PREF_TYPE_BAREUN_GOTHIC = "BareunGothic";
    public static final String PREF_TYPE_BAREUN_DOTUM = "BareunDotum";
    public static final String PREF_TYPE_NOTO_SANS = "NotoSans";
    public static final String PREF_TYPE_FACE_GODO = "Godo";

    /**
     * Key for the login flag, which reads "A" until setLoginFlag stores another value.
     */
    public static final String PREF_LOGIN_FLAG = "login_flag";

    public static final String PREF_KEY_SKIP_VERSION = "SkipVersion";
    /**
     * Returned by getSkipVersion until setSkipVersion stores a version.
     */
    public static String PREF_DEFAULT_SKIP_VERSION = "1.0.0";

    /**
     * Base key for first-run flags; isFirstType appends a type such as PREF_KEY_IS_FIRST_MAIN,
     * giving the stored key "IsFirstMain".
     */
    public static final String PREF_KEY_IS_FIRST = "IsFirst";
    public static final boolean PREF_DEFAULT_IS_FIRST = true;

    public static final boolean PREF_DEFAULT_IS_FIRST_TRUE = true;
    public static final boolean PREF_DEFAULT_IS_FIRST_FALSE = false;

    public static final String PREF_KEY_IS_FIRST_MAIN = "Main";
    public static final String PREF_KEY_IS_FIRST_PUSH_ALARM = "PushAlarm";
    public static final String PREF_KEY_IS_FIRST_MIGRATION = "Migration";

    public static String PREF_DEVICE_ID_IS_NULL;

    /**
     * Keys for the saved video position, read and written by the current-video accessors below.
     */
    public static final String PREF_KEY_CURRENT_VIDEO_IDX = "currentVideoIdx";
    public static final String PREF_KEY_CURRENT_VIDEO_ID = "currentVideoId";

    public static int PREF_DEFAULT_CURRENT_VIDEO_IDX = 0;
    public static int PREF_DEFAULT_CURRENT_VIDEO_IDX_IS_ZERO = 0;

    public static String PREF_DEFAULT_CURRENT_VIDEO_ID;
    public static String PREF_DEFAULT_CURRENT_VIDEO_ID_IS_NULL;

    /**
     * Returns "0" when no uuid has been stored.
     */
    public static String getUserUuid(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_UUID, PREF_DEFAULT_KEY_UUID);
    }

    /**
     * Written with commit, so the call blocks until the value is on disk.
     */
    public static void setUserUuid(Context c, String uuid) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_UUID, uuid).commit();
    }

    /**
     * False until setKeepLogin stores true.
     */
    public static boolean getKeepLogin(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREF_KEY_KEEP_SESSION, PREF_DEFAULT_KEEP_SESSION);
    }

    public static void setKeepLogin(Context c, boolean keepSession) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREF_KEY_KEEP_SESSION, keepSession).commit();
    }

    /**
     * Returns the empty string when no uid has been stored.
     */
    public static String getUserUid(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_UID, PREF_DEFAULT_UID);
    }

    /**
     * Returns null when no device id has been stored, because its fallback is null.
     */
    public static String getUserDeviceId(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_DEVICE_ID, PREF_DEFAULT_DEVICE_ID);
    }

    public static void setUserDeviceId(Context c, String deviceId) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_DEVICE_ID, deviceId).commit();
    }

    /**
     * Unlike the uuid and device id setters, this one uses apply and returns before the disk write
     * finishes.
     */
    public static void setUserUid(Context c, String uid) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_UID, uid).apply();
    }

    /**
     * Returns a boxed Boolean; getBoolean returns a primitive, which is unboxed from the default
     * and boxed again here.
     */
    public static Boolean getUserAdminAuth(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREF_KEY_ADMIN, PREF_DEFAULT_ADMIN);
    }

    public static void setUserAdminAuth(Context c, boolean isAdmin) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(PREF_KEY_ADMIN, isAdmin).apply();
    }

    /**
     * Returns "ko" when no language has been stored.
     */
    public static String getLanguage(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_LANGUAGE, PREF_DEFAULT_LANGUAGE);
    }

    public static void setLanguage(Context c, String language) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_LANGUAGE, language).commit();
    }

    public static String getTypeFace(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_TYPE_FACE, PREF_DEFAULT_TYPE_FACE);
    }

    public static void setTypeFace(Context c, String typeFace) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_TYPE_FACE, typeFace).commit();
    }

    /**
     * Returns the empty string when no name has been stored, since its fallback PREF_DEFAULT_UID
     * is "" unless reassigned.
     */
    public static String getUserName(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_NAME, PREF_DEFAULT_UID);
    }

    public static String getUserPhoto(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_PHOTO, PREF_DEFAULT_PHOTO);
    }

    public static void setUserName(Context c, String name) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_NAME, name).apply();
    }

    public static void setUserPhoto(Context c, String photo) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_PHOTO, photo).apply();
    }

    /**
     * Returns "A" when no flag has been stored.
     */
    public static String getLoginFlag(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_LOGIN_FLAG, PREF_DEFAULT_FLAG);
    }

    public static void setLoginFlag(Context c, String flag) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_LOGIN_FLAG, flag).commit();
    }

    public static String getSkipVersion(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_SKIP_VERSION, PREF_DEFAULT_SKIP_VERSION);
    }

    public static void setSkipVersion(Context c, String version) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_SKIP_VERSION, version).commit();
    }


    /**
     * True for any type until setFirstType stores false for it; for example the type "Migration"
     * reads the key "IsFirstMigration".
     */
    public static boolean isFirstType(Context c, String type) {
        String key = PREF_KEY_IS_FIRST + type;
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, PREF_DEFAULT_IS_FIRST);
    }

    /**
     * Uses the same key building as isFirstType, so the type string passed here must match the one
     * used when reading the flag.
     */
    public static void setFirstType(Context c, String type, boolean value) {
        String key = PREF_KEY_IS_FIRST + type;
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }


    /**
     * Returns 0 when no index has been stored.
     */
    public static int getCurrentVideoIdx(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getInt(PREF_KEY_CURRENT_VIDEO_IDX, PREF_DEFAULT_CURRENT_VIDEO_IDX);
    }

    public static void setCurrentVideoIdx(Context c, int currentVideoIndex) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putInt(PREF_KEY_CURRENT_VIDEO_IDX, currentVideoIndex).commit();
    }

    /**
     * Returns null when no video id has been stored.
     */
    public static String getCurrentVideoId(Context c) {
        return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_CURRENT_VIDEO_ID, PREF_DEFAULT_DEVICE_ID);
    }

    public static void setCurrentVideoId(Context c, String currentVideoId) {
        c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putString(PREF_KEY_CURRENT_VIDEO_ID, currentVideoId).commit();
    }

    /**
     * Per-type push alarm switches, all on by default, stored in the same file as the outer
     * class's settings.
     */
    public static class PushAlarm {

        /**
         * Base key; a type is appended to it, so PREF_PUSH_ALARM_TYPE_NOTICE_YOUTH gives the key
         * "PushAlarmOnOffPushAlarmNoticeYouth".
         */
        public static final String PREF_KEY_PUSH_ALARM_ONOFF = "PushAlarmOnOff";
        public static boolean PREF_DEFAULT_PUSH_ALARM_IS_ON = true;

        public static final String PREF_PUSH_ALARM_TYPE_NOTICE = "PushAlarmNotice";
        public static final String PREF_PUSH_ALARM_TYPE_LIKE = "PushAlarmLike";
        public static final String PREF_PUSH_ALARM_TYPE_COMMENT = "PushAlarmComment";
        public static final String PREF_PUSH_ALARM_TYPE_PREACH = "PushAlarmPreach";

        /**
         * Notice subtypes extend the notice type string, for example "PushAlarmNoticeElementary",
         * so each one has its own switch, separate from the general notice switch.
         */
        public static final String PREF_PUSH_ALARM_TYPE_NOTICE_ELEMENTARY = PREF_PUSH_ALARM_TYPE_NOTICE + "Elementary";
        public static final String PREF_PUSH_ALARM_TYPE_NOTICE_SECONDARY = PREF_PUSH_ALARM_TYPE_NOTICE + "Secondary";
        public static final String PREF_PUSH_ALARM_TYPE_NOTICE_YOUTH = PREF_PUSH_ALARM_TYPE_NOTICE + "Youth";
        public static final String PREF_PUSH_ALARM_TYPE_NOTICE_KINDERGARTEN = PREF_PUSH_ALARM_TYPE_NOTICE + "Kindergarten";


        /**
         * True for any type that has never been switched off.
         */
        public static boolean isPushAlarmOnOff(Context c, String type) {
            String key = PREF_KEY_PUSH_ALARM_ONOFF + type;
            return c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, PREF_DEFAULT_PUSH_ALARM_IS_ON);
        }

        /**
         * Written with commit, so the new state is on disk when the call returns.
         */
        public static void setPushAlarmOnOff(Context c, String type, boolean value) {
            String key = PREF_KEY_PUSH_ALARM_ONOFF + type;
            c.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
        }
    }
}
