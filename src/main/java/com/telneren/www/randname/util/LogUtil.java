/*
 * Filters log calls by a level held in one static field, which is VERBOSE until init changes it.
 * Each wrapper checks its own level before passing the message to android.util.Log.
 */
package com.telneren.www.randname.util;

import android.util.Log;

/**
 * android.util.Log behind a level set once at start; Level.NONE silences everything.
 */
public class LogUtil {
    public enum Level {
        VERBOSE,
        DEBUG,
        WARN,
        ERROR,
        NONE
    }

    private static Level level = Level.VERBOSE;

    public static void init(Level logLevel) {
        level = logLevel;
    }

    private static boolean enabled(Level messageLevel) {
        // Enum order is the severity order, so with level WARN a DEBUG message compares lower and
        // is dropped, while WARN and ERROR pass; NONE sits above every message level.
        return messageLevel.compareTo(level) >= 0;
    }

    public static void v(String tag, String message) {
        if (enabled(Level.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled(Level.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (enabled(Level.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (enabled(Level.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void e(String tag, Throwable error) {
        if (enabled(Level.ERROR)) {
            Log.e(tag, error.getMessage(), error);
        }
    }
}
