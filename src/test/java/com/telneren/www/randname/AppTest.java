package com.telneren.www.randname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drives the app as a user does: the device reports this app's task, activities are started from
 * the intents the app sends, and the main looper is idled after each step.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final String NUMBER_MAKER = "com.telneren.www.randnumber";
    private static final List<ActivityController<?>> controllers = new ArrayList<>();
    protected Application app;

    @Before
    public void deviceReportsTheAppTask() {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            controller.close();
        }
        controllers.clear();
        idle();
    }

    /** Runs what is due on the main looper; as on a device, a finished activity is destroyed. */
    protected static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            for (ActivityController<?> controller : controllers) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.close();
                }
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(app, activityClass));
    }

    /**
     * The next activity the app started; it must be of the given class. It is then created, as the
     * device would.
     */
    protected <T extends Activity> T openStarted(Class<T> activityClass) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return launch(activityClass, intent);
    }

    /** Starts the app from its launcher and lets the splash close, as with nothing stored. */
    protected MainActivity startApp() {
        MainActivity main = launch(MainActivity.class);
        SplashActivity splash = openStarted(SplashActivity.class);
        idle();
        assertEquals(true, splash.isFinishing());
        return main;
    }

    /** Closes every open screen and starts the app from its launcher again. */
    protected MainActivity restartApp() {
        closeActivities();
        return startApp();
    }

    /** The text of the latest message shown with BaseActivity.showMessage. */
    protected static String lastMessage() {
        return ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.custom_toast_message)).getText().toString();
    }

    /** Presses the button with this text on the latest AlertDialog, which must be showing. */
    protected static void answer(String button) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (alert.getButton(which).getText().toString().equals(button)) {
                click(alert.getButton(which));
                return;
            }
        }
        throw new AssertionError("no button " + button);
    }

    /** Types each name on the home screen and presses 추가. */
    protected static void addNames(Activity main, String... names) {
        for (String name : names) {
            ((EditText) main.findViewById(R.id.editName)).setText(name);
            click(main.findViewById(R.id.btnAddName));
        }
    }

    /** Installs the number maker app with a launcher activity, which is returned. */
    protected ComponentName installNumberMaker() {
        PackageInfo info = new PackageInfo();
        info.packageName = NUMBER_MAKER;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName launcher = new ComponentName(NUMBER_MAKER, NUMBER_MAKER + ".MainActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    /** The texts of the text view textId in each row the list shows. */
    protected static List<String> rowTexts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
