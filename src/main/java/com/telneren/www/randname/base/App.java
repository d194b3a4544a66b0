package com.telneren.www.randname.base;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.telneren.www.randname.R;
import com.telneren.www.randname.common.ErrCode;
import com.telneren.www.randname.net.firebase.FirebaseController;
import com.telneren.www.randname.net.firebase.FirebaseDatabaseImpl;
import com.telneren.www.randname.net.firebase.model.FBServerErrorMessageData;
import com.telneren.www.randname.util.LogUtil;

import java.util.HashMap;

/**
 * Holds process-wide state: the app context, the current activity, and analytics trackers that are
 * built lazily, one per TrackerName.
 */
public class App extends MultiDexApplication {

    private static final String PROPERTY_ID = "UA-00000000-0";
    private static BaseActivity currentActivity;
    public static Context context;
    public static boolean isCheckPerm;
    public static FirebaseAnalytics firebaseAnalytics;

    public static String PACKAGE_NAME;
    public static int VERSION_CODE;
    public static String CONTENT_PROVIDER_AUTHORITIES;
    public static String VERSION_NAME;

    /**
     * Needs context, which is set in onCreate. If the package lookup fails, it returns the last
     * cached value, which is null if no lookup has succeeded yet.
     */
    public static String getAppVersion(){
        try { VERSION_NAME = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;} catch (PackageManager.NameNotFoundException e) { e.printStackTrace();}
        return VERSION_NAME;
    }

    public static int getAppVersionCode(){
        // Same pattern as getAppVersion: a failed lookup leaves the cached code, 0 if none was
        // read.
        try { VERSION_CODE = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;} catch (PackageManager.NameNotFoundException e) {}
        return VERSION_CODE;
    }

    public static BaseActivity currentActivity() {
        return currentActivity;
    }

    public static Context getContext() {
        return context;
    }


    public static void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this); /* 메소드 카운트 제한 수 초과(64k) 해결을 위해 적용 */
    }

    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     *
     * A single tracker is usually enough for most purposes. In case you do need multiple trackers,
     * storing them all in Application object helps ensure that they are created only once per
     * application instance.
     */
    public enum TrackerName {
        APP_TRACKER, // Tracker used only in this app.
        GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
    }

    public final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    /**
     * Synchronized so concurrent callers create each tracker only once; later calls return the
     * cached instance.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

            Tracker t;
            if (trackerId == TrackerName.APP_TRACKER) {
                t = analytics.newTracker(PROPERTY_ID);
            } else if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker);
            } else {
                t = analytics.newTracker(R.xml.ecommerse_tracker);
            }

            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before Firebase setup because the change listener passes this context to
        // ErrCode.
        context = this;
        LogUtil.init(LogUtil.Level.NONE);
        FirebaseController.init();
        FirebaseController.get()
                .setModel(new FBServerErrorMessageData())
                .setOnModifyListener(new FirebaseDatabaseImpl.OnModify<FBServerErrorMessageData>() {
                    @Override
                    public void onModify(FBServerErrorMessageData model) {
                        // A null or empty message list is stored as an empty string; otherwise the
                        // list is stored as JSON.
                        String value = "";
                        if(model.getModel() != null && model.getModel().size() != 0){
                            Gson gson = new Gson();
                            value = gson.toJson(model.getModel());
                        }
                        ErrCode.setErrorMsg(context, value);
                    }
                })
        ;
    }
}
