/*
 * Base activity that each screen extends to share setup and teardown. onCreate records the
 * instance in App as the current activity, sends one analytics screen view, builds the loading and
 * message helpers and registers with EventBus; onDestroy unregisters it. The loading and message
 * methods run directly on the main thread and otherwise post to the Handler made in onCreate, so
 * they rely on onCreate having run first. The foreground flag, set in onResume and cleared in
 * onPause, decides which activities relaunch the app on a FinishAllEvent.
 */
package com.telneren.www.randname.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.telneren.www.randname.common.CommonDefine;
import com.telneren.www.randname.common.LoadingShowerImpl;
import com.telneren.www.randname.common.MessageShowerImpl;
import com.telneren.www.randname.event.DummyEvent;
import com.telneren.www.randname.event.FinishAllEvent;
import com.telneren.www.randname.main.maintenace.MaintenanceHandler;
import com.telneren.www.randname.util.LogUtil;

import java.util.LinkedList;
import java.util.List;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity  extends AppCompatActivity {

    private LoadingShowerImpl   loading;
    private MessageShowerImpl   messageShower;
    private boolean isForeground = false;


    public BaseActivity activity;
    public Handler handler;

    /**
     * Looks up only the most recent running task and reads its top activity; index 0 is read
     * without a size check, so an empty task list throws.
     */
    public static String getCurrentActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // get the info from the currently running task
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        LogUtil.d("topActivity", "CURRENT Activity ::"
                + taskInfo.get(0).topActivity.getClassName());
        taskInfo.get(0).topActivity.getPackageName();
        return taskInfo.get(0).topActivity.getClassName();
    }

    public static LoadingShowerImpl getLoadingShower(BaseActivity activity) {
        return activity.loading;
    }

    public static MessageShowerImpl getMessageShower(BaseActivity activity) {
        return activity.messageShower;
    }

    /**
     * App.getTracker caches one tracker per TrackerName, so every activity reuses the same
     * APP_TRACKER instance and only changes its screen name before sending the view hit.
     */
    private void setTracker(){
        App application = (App) getApplication();
        Tracker t = application.getTracker(App.TrackerName.APP_TRACKER); /* Tracker 설정 */
        t.enableAdvertisingIdCollection(true);                        /* IDFA 설정 */
        t.setScreenName(getCurrentActivityName(this));                /* 스크린 네임 설정 */
        t.send(new HitBuilders.AppViewBuilder().build());             /* 트래킹 시작 */
    }


    /**
     * activity is assigned in onCreate, so calling this before then throws NullPointerException.
     */
    public String getCurrentPage(){
        return activity.getClass().getSimpleName();
    }

    /**
     * Off the main thread the work is posted to handler; the TimerTask is used only as a Runnable,
     * and it reads the helper through getLoadingShower when it runs.
     */
    public void hideLoading() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loading.hideLoading();
        } else {
            LogUtil.w(getCurrentPage(), "hideLoading called in non-UI thread");
            handler.post(new TimerTask() {
                @Override
                public void run() {
                    getLoadingShower(BaseActivity.this).hideLoading();
                }
            });
        }
    }

    public boolean isForeground() {
        return isForeground;
    }

    /**
     * Hook for components that need activity callbacks; of these methods, only onActivityResult is
     * dispatched to registered listeners in this class.
     */
    public interface Listener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onConfigurationChanged(Configuration newConfig);
        void onPause();
        void onResume();
        void onCreate();
        void onDestroy();
        void onStart();
        void onStop();

        void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults);

    }

    /**
     * Duplicates are allowed, and unregisterListener removes only the first matching entry, so a
     * listener added twice is notified twice until it is removed twice.
     */
    private List<Listener> listenerList = new LinkedList<>();

    public void registerListener(Listener listener) {
        listenerList.add(listener);
    }

    /**
     * Empty implementation of every callback, so a subclass overrides only the ones it needs.
     */
    public static class AbstractListener implements Listener {

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        }
        @Override
        public void onCreate() {
        }
        @Override
        public void onDestroy() {
        }
        @Override
        public void onStart() {
        }
        @Override
        public void onStop() {
        }

    }


    public void setForeground(boolean foreground) {
        isForeground = foreground;
    }

    /**
     * Coming to the front also shows the maintenance and update popups held back while the app
     * was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setForeground(true);
        MaintenanceHandler.getInstance(this).playForeground();
    }

    @Override
    protected void onPause() {
        setForeground(false);
        super.onPause();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.v("common BaseActivity", "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Walks from the last index down, so the newest listener is notified first; for example
        // with [A, B, C], if C unregisters itself during its callback, B and A are still reached
        // at indices 1 and 0.
        int listenerCount = listenerList.size();
        for (int i = listenerCount - 1; i >= 0; i--) {
            Listener listener = listenerList.get(i);
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void unregisterListener(Listener listener) {
        listenerList.remove(listener);
    }

    /**
     * Final so no subclass can skip the EventBus unregister that balances the register done in
     * onCreate.
     */
    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dummy(DummyEvent event){ /* 등록이 없이는 에러 발생됨. */ }


    /**
     * Every registered activity receives this event; each one finishes unless the event excepts
     * its class, and only those whose foreground flag is set start the package's launch intent
     * when a restart is requested.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishAll(FinishAllEvent event) {
        LogUtil.v(CommonDefine.JHC_DEBUG, "onFinishAllFinishAll");
        if(!event.isException(this.getClass())){
            this.finish();
        }

        if(isForeground() && event.isRestartApp()){
            String currentPackageName = this.getPackageName();
            startActivity(getPackageManager().getLaunchIntentForPackage(currentPackageName));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity must be set before the helpers below are built with it and before
        // getCurrentPage can be used.
        activity = this;
        App.setCurrentActivity(this);
        setTracker();   /* GoogleAnalytics 적용 */

        // Created on the main thread here, so the handler is bound to the main looper and posted
        // tasks run on the UI thread.
        handler = new Handler();
        loading = new LoadingShowerImpl(activity);
        loading.onStart();
        messageShower = new MessageShowerImpl(activity);
        messageShower.onStart();

        // Registered last, after the helpers exist, since events are delivered on the main thread
        // and onFinishAll may call finish.
        EventBus.getDefault().register(this);
    }

    public BaseActivity() {
        super();
    }

    public void showLoading() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loading.showLoading();
        } else {
            LogUtil.w(getCurrentPage(), "showLoading called in non-UI thread");
            handler.post(new TimerTask() {
                @Override
                public void run() {
                    getLoadingShower(BaseActivity.this).showLoading();
                }
            });
        }
    }


    /**
     * Returns silently if called before onCreate has built messageShower; the loading methods have
     * no such guard.
     */
    public void showMessage(final @StringRes int id) {
        if(null == messageShower){
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            messageShower.showMessage(id);
        } else {
            LogUtil.w(getCurrentPage(), "showMessage called in non-UI thread");
            handler.post(new TimerTask() {
                @Override
                public void run() {
                    getMessageShower(BaseActivity.this).showMessage(id);
                }
            });
        }
    }

    /**
     * Same dispatch as the resource variant; text is final so the posted task can show it later.
     */
    public void showMessage(final CharSequence text) {
        if(null == messageShower){
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            messageShower.showMessage(text);
        } else {
            LogUtil.w(getCurrentPage(), "showMessage called in non-UI thread");
            handler.post(new TimerTask() {
                @Override
                public void run() {
                    getMessageShower(BaseActivity.this).showMessage(text);
                }
            });
        }
    }

}
