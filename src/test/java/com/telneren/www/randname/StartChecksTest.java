/*
 * Runs the start-up check against the in-memory database. Each test first writes server data with
 * serverHas, then starts MainActivity through startSplash so the splash opens. It then checks
 * which popup activity was started and what closing it finishes. Whether the app is in front is
 * faked through the shadow ActivityManager's process list, and the MaintenanceHandler instance is
 * shared across steps, so drainHeldPopups restores both after each test. The last two tests call
 * the version comparison and ErrCode.getErrorMsg directly.
 */
package com.telneren.www.randname;

import static com.telneren.www.randname.main.maintenace.MaintenanceHandler.isUpgradeAppAvailable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.database.FirebaseDatabase;
import com.telneren.www.randname.common.ErrCode;
import com.telneren.www.randname.main.maintenace.MaintenanceHandler;
import com.telneren.www.randname.main.maintenace.MaintenancePopup;
import com.telneren.www.randname.main.maintenace.NeedUpdatePopup;
import com.telneren.www.randname.main.maintenace.SoftUpdatePopup;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The maintenance and update check the splash runs at start, and the server messages App keeps. */
public class StartChecksTest extends AppTest {
    /**
     * Database path where the tests write the maintenance and version data that the splash reacts
     * to.
     */
    private static final String CHECKER = "real/master/checker";
    private MainActivity main;

    /**
     * Puts the app back in front and calls playForeground after every test. This is the same step
     * that shows a held-back popup, so a popup held by one test does not carry over to the next.
     */
    @After
    public void drainHeldPopups() {
        appInForeground(true);
        MaintenanceHandler.getInstance(app).playForeground();
    }

    @Test
    public void splashClosesOntoHomeWhenNothingIsStoredOrTheAppIsUpToDate() {
        // Before any checker data exists, the app still ends on the home screen of the default
        // group.
        assertEquals("기본그룹", text(startApp(), R.id.txtGroupName));

        // With current and minimum both 1.0.0, no popup is started and the splash finishes at
        // once.
        serverHas(CHECKER, versions("1.0.0", "1.0.0"));
        assertTrue(startSplash().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("기본그룹", text(main, R.id.txtGroupName));
    }

    @Test
    public void maintenanceShowsTheServerMessageAndClosingItEndsTheApp() {
        serverHas(CHECKER, maintenance("10시까지 점검합니다."));
        SplashActivity splash = startSplash();
        MaintenancePopup popup = openStarted(MaintenancePopup.class);
        assertEquals("점검", text(popup, R.id.mTitle));
        assertEquals("10시까지 점검합니다.", text(popup, R.id.content));
        // The splash stays open behind the maintenance popup until the popup is closed.
        assertFalse(splash.isFinishing());

        click(popup.findViewById(R.id.iv_close));
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());

        // Writing a new message after the popup was closed starts no second popup.
        serverHas(CHECKER, maintenance("12시까지 점검합니다."));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void maintenanceWithoutMessageShowsTheBuiltInNoticeAndConfirmEndsTheApp() {
        // maintenance(null) leaves out customMessage, so the popup falls back to its built-in
        // notice.
        serverHas(CHECKER, maintenance(null));
        startSplash();
        MaintenancePopup popup = openStarted(MaintenancePopup.class);
        assertEquals("현재 시스템 점검중입니다.", text(popup, R.id.content));

        click(popup.findViewById(R.id.confirm));
        assertTrue(main.isFinishing());
    }

    @Test
    public void requiredUpdateWinsAndConfirmOpensTheStorePageAndEndsTheApp() {
        // Current 1.1.0 and minimum 1.0.1 start NeedUpdatePopup, not SoftUpdatePopup. Compare the
        // next test, where a minimum of 1.0.0 only offers the optional update.
        serverHas(CHECKER, versions("1.1.0", "1.0.1"));
        startSplash();
        NeedUpdatePopup popup = openStarted(NeedUpdatePopup.class);
        assertEquals("업데이트", text(popup, R.id.mTitle));

        click(popup.findViewById(R.id.confirm));
        assertStorePageOpened();
        assertTrue(main.isFinishing());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void optionalUpdateLaterLetsTheAppGoOnAndIsNotOfferedAgain() {
        serverHas(CHECKER, versions("1.1.0", "1.0.0"));
        SplashActivity splash = startSplash();
        SoftUpdatePopup popup = openStarted(SoftUpdatePopup.class);
        click(popup.findViewById(R.id.later));
        assertTrue(popup.isFinishing());
        assertFalse(splash.isFinishing());

        // The popup's result is handed to the splash through its shadow, and idle runs the queued
        // work. Only after that does the splash finish.
        shadowOf(splash).receiveResult(popup.getIntent(), shadowOf(popup).getResultCode(), null);
        idle();
        assertTrue(splash.isFinishing());

        // Starting again with the same data opens no popup, so choosing "later" is remembered.
        assertTrue(startSplash().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateConfirmOpensTheStorePageAndEndsTheApp() {
        serverHas(CHECKER, versions("1.1.0", "1.0.0"));
        SplashActivity splash = startSplash();
        click(openStarted(SoftUpdatePopup.class).findViewById(R.id.confirm));
        assertStorePageOpened();
        assertTrue(main.isFinishing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void popupHeldBackInTheBackgroundIsShownWhenTheAppComesToTheFront() {
        // A CACHED importance counts as background: the splash starts no popup while the
        // maintenance data is present.
        appInForeground(false);
        serverHas(CHECKER, maintenance("곧 돌아옵니다."));
        SplashActivity splash = startSplash();
        assertNull(shadowOf(app).getNextStartedActivity());

        appInForeground(true);
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the splash while in front brings up the popup that was held back.
        device.callActivityOnPause(splash);
        device.callActivityOnResume(splash);
        idle();
        assertEquals("곧 돌아옵니다.", text(openStarted(MaintenancePopup.class), R.id.content));
    }

    @Test
    public void versionIsNewerOnlyWhenAPartIsNumericallyGreater() {
        assertTrue(isUpgradeAppAvailable("1.9.9", "2.0.0"));
        assertFalse(isUpgradeAppAvailable("2.0.0", "1.9.9"));
        assertTrue(isUpgradeAppAvailable("1.2.9", "1.3.0"));
        assertFalse(isUpgradeAppAvailable("1.3.0", "1.2.9"));
        assertTrue(isUpgradeAppAvailable("1.2.9", "1.2.10"));
        assertFalse(isUpgradeAppAvailable("1.2.10", "1.2.9"));
        assertFalse(isUpgradeAppAvailable("1.2.3", "1.2.3"));
        assertTrue(isUpgradeAppAvailable("1.2.3", "1.2.3.1"));
        assertFalse(isUpgradeAppAvailable("1.2.3.1", "1.2.3"));
        assertTrue(isUpgradeAppAvailable("1.2.3.1", "1.2.3.2"));
        assertFalse(isUpgradeAppAvailable("1.2.3.2", "1.2.3.1"));
        assertFalse(isUpgradeAppAvailable("1.0.0", null));
    }

    @Test
    public void serverMessagesAreSavedAsJsonAndKeptUpToDate() {
        String path = "real/common/master_data/CUSTOM_MESSAGE/serverMsg";
        serverHas(path, Arrays.asList(message("E1", "잠시 후 다시 시도해 주세요.")));
        // The list is stored as a map with keys "0","1" and read back as a list. The app saves it
        // as this JSON array string.
        assertEquals("[{\"key\":\"E1\",\"ko\":\"잠시 후 다시 시도해 주세요.\"}]", ErrCode.getErrorMsg(app));

        // A second write replaces the whole list, and the saved JSON follows it.
        serverHas(path, Arrays.asList(message("E1", "다시 시도"), message("E2", "없는 이름")));
        assertEquals("[{\"key\":\"E1\",\"ko\":\"다시 시도\"},{\"key\":\"E2\",\"ko\":\"없는 이름\"}]",
                ErrCode.getErrorMsg(app));

        // Writing null removes the path, and the saved messages become an empty string.
        serverHas(path, null);
        assertEquals("", ErrCode.getErrorMsg(app));
    }

    /**
     * Keeps MainActivity in main for later finishing checks. The splash must be the activity it
     * starts next.
     */
    private SplashActivity startSplash() {
        main = launch(MainActivity.class);
        return openStarted(SplashActivity.class);
    }

    /**
     * The database posts listener callbacks to the main looper, so idle follows each write so the
     * app has reacted before any assertion.
     */
    private void serverHas(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        idle();
    }

    /**
     * The store page is an ACTION_VIEW intent whose data is the app_download_url string.
     */
    private void assertStorePageOpened() {
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app.getString(R.string.app_download_url), store.getDataString());
    }

    /**
     * Replaces the process list with one entry for this package, marked FOREGROUND or CACHED.
     */
    private void appInForeground(boolean foreground) {
        RunningAppProcessInfo process = new RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = foreground ? RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    /**
     * Builds {maintenance: {isActive: true, customMessage: {ko: message}}}. A null message leaves
     * out customMessage.
     */
    private static Map<String, Object> maintenance(String message) {
        Map<String, Object> maintenance = map("isActive", true);
        if (message != null) {
            maintenance.put("customMessage", map("ko", message));
        }
        return map("maintenance", maintenance);
    }

    /**
     * Builds {version: {randName: {android: {current, minimum}}}, maintenance: {isActive: false}},
     * so no maintenance popup gets in the way of the update check.
     */
    private static Map<String, Object> versions(String current, String minimum) {
        Map<String, Object> android = map("current", current);
        android.put("minimum", minimum);
        Map<String, Object> info = map("version", map("randName", map("android", android)));
        info.put("maintenance", map("isActive", false));
        return info;
    }

    private static Map<String, Object> message(String key, String ko) {
        Map<String, Object> message = map("key", key);
        message.put("ko", ko);
        return message;
    }

    /**
     * Returns a mutable one-entry HashMap so callers can add more keys.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
