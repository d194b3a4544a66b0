/*
 * Static helpers shared by activities, fragments and dialogs: typed view lookups, click wiring for
 * one id or many, an ActivityStarter that builds an intent, may attach extras from a BundleBuilder
 * and then starts it, readers for those extras, and display helpers for status bar colour, dip
 * conversion, colour arrays and a foreground check. Nothing here keeps state between calls.
 */
package com.telneren.www.randname.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.List;

/**
 * View lookups, click wiring, activity starts with extras, and small display helpers.
 */
public class Util {

    /**
     * The return type is inferred from the assignment target, so a wrong target type fails with
     * ClassCastException at the caller.
     */
    public static <T extends View> T findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> T findView(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    /**
     * Ids that the layout does not hold are skipped, so one id list can serve several layouts.
     */
    private static void onClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public static void onClick(Activity activity, int id, View.OnClickListener listener) {
        onClick(activity.findViewById(id), listener);
    }

    public static void onClick(Activity activity, int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            onClick(activity, id, listener);
        }
    }

    public static void onClick(View view, int id, View.OnClickListener listener) {
        onClick(view.findViewById(id), listener);
    }

    public static void onClick(View view, int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            onClick(view, id, listener);
        }
    }

    /**
     * Unlike the Activity and View variants, each id is looked up on the dialog directly; ids it
     * does not hold are skipped the same way.
     */
    public static void onClick(Dialog dialog, int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            onClick(dialog.findViewById(id), listener);
        }
    }

    public static ActivityStarter newActivity(Activity activity, Class<? extends Activity> activityClass) {
        return new ActivityStarter(activity, activityClass);
    }

    /**
     * Wraps one explicit intent to activityClass; arg may be called before start or
     * startForResult, and each arg call merges more extras into the same intent.
     */
    public static class ActivityStarter {
        private final Activity activity;
        private final Intent intent;

        private ActivityStarter(Activity activity, Class<? extends Activity> activityClass) {
            this.activity = activity;
            this.intent = new Intent(activity, activityClass);
        }

        public ActivityStarter arg(BundleBuilder args) {
            intent.putExtras(args.build());
            return this;
        }

        public void start() {
            activity.startActivity(intent);
        }

        /**
         * The result comes back to this activity's onActivityResult with requestCode.
         */
        public void startForResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * True when the launching intent carries the key, even if the value stored under it is null.
     */
    public static boolean hasArg(Activity activity, String key) {
        return activity.getIntent().hasExtra(key);
    }

    public static String getStringArg(Activity activity, String key) {
        return activity.getIntent().getStringExtra(key);
    }

    /**
     * A missing key reads as 0, the same as a stored 0.
     */
    public static int getIntegerArg(Activity activity, String key) {
        return activity.getIntent().getIntExtra(key, 0);
    }

    public static Serializable getSerializableArg(Activity activity, String key) {
        return activity.getIntent().getSerializableExtra(key);
    }

    /**
     * colorRes may be a stored resource id that no longer exists; the fallback colour is used then.
     */
    public static void tintStatusBar(Activity activity, int colorRes, int fallbackColorRes) {
        // ContextCompat.getColor throws Resources.NotFoundException for an id that does not exist,
        // which sends the lookup to the fallback.
        int color;
        try {
            color = ContextCompat.getColor(activity, colorRes);
        } catch (Resources.NotFoundException e) {
            color = ContextCompat.getColor(activity, fallbackColorRes);
        }
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Scales by the display density: 16 dip at density 2.0 gives 32 pixels.
     */
    public static float dipToPixel(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns one colour int per id, in the order given; with no ids the array is empty.
     */
    public static int[] getColor(Resources resources, int... colorRes) {
        int[] colors = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            colors[i] = resources.getColor(colorRes[i], null);
        }
        return colors;
    }

    /**
     * True while this app's process is the one the user sees.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, which counts as not being in the foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Both the foreground importance and a name equal to the package name are needed; a
            // foreground process of another app, or a process of this app whose name carries a
            // suffix, does not match.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
