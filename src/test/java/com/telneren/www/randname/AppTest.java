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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import java.time.Duration;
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
        do {
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
            for (ActivityController<?> controller : controllers) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.close();
                }
            }
        } while (!looper.isIdle());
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

    /** The text of view changes no more, while the timers of the app would have ticked a few times. */
    protected static void assertStaysAsItIs(TextView view) throws InterruptedException {
        Thread.sleep(100);
        idle();
        String text = view.getText().toString();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
            assertEquals(text, view.getText().toString());
        }
    }

    /** Long-presses the row, moves the finger down by dy in steps and lifts it. */
    protected static void drag(RecyclerView list, View row, float dy) {
        float x = row.getLeft() + 10;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 50));
        for (int step = 1; step <= 5; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy * step / 5);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Moves a finger down by dy (up when negative) across the list without a long press. */
    protected static void swipe(RecyclerView list, float dy) {
        float x = list.getWidth() / 2f;
        float y = dy < 0 ? list.getHeight() - 1 : 1;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy * step / 10);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }
}
