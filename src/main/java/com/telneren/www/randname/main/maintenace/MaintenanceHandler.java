/*
 * Decides, from a maintenance record loaded through FirebaseController, whether to show a
 * maintenance popup, a forced-update popup or a soft-update popup, or to carry on. check registers
 * the listeners, and onMaintenanceResponse sends an active maintenance flag to onMaintenance and
 * every other case to checkUpgrade. checkUpgrade compares the installed version with the Android
 * minimum and current versions. While the app is in the background, both onMaintenance and
 * checkUpgrade push their input onto popupStack instead, and playForeground replays it later.
 */
package com.telneren.www.randname.main.maintenace;

import android.content.Context;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.App;
import com.telneren.www.randname.event.FinishAllEvent;
import com.telneren.www.randname.net.firebase.FirebaseController;
import com.telneren.www.randname.net.firebase.FirebaseDatabaseImpl;
import com.telneren.www.randname.net.firebase.model.FBMaintenanceData;
import com.telneren.www.randname.util.BundleBuilder;
import com.telneren.www.randname.util.IntentUtil;
import com.telneren.www.randname.util.LogUtil;
import com.telneren.www.randname.util.Util;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class MaintenanceHandler {
    private static final String TAG = "MaintenanceHandler";
    private static MaintenanceHandler instance;

    /**
     * Lazily creates the single instance; only the context passed on the first call is kept, and
     * later ones are ignored.
     */
    public static MaintenanceHandler getInstance(Context context) {
        if (instance == null) {
            instance = new MaintenanceHandler(context);
        }
        return instance;
    }

    private Context context;
    private MaintenanceHandler(Context context) {
        this.context = context;
        this.popupStack = new LinkedList<>();
    }

    // Popups deferred while the app is in the background; replayed by playForeground()
    private LinkedList<Object> popupStack;

    /**
     * A null message falls back to a built-in default text; the popup opens over the current
     * activity with request code 1000.
     */
    public void onMaintenance(String message) {
        if (message == null) {
            message = "현재 시스템 점검중입니다.";
        }

        // In the background the message is only stored and no popup starts; playForeground shows
        // it later.
        if (!Util.isAppOnForeground(App.getContext())) {
            popupStack.push(message);
            return;
        }

        Util.newActivity(App.currentActivity(), MaintenancePopup.class)
                .arg(new BundleBuilder()
                        .put("title", "점검")
                        .put("content", message)
                )
                .startForResult(1000);
    }

    public void onNeedUpgradeApp() {
        Util.newActivity(App.currentActivity(), NeedUpdatePopup.class).start();
    }
    
    public void onExecuteUpdate() {
        EventBus.getDefault().post(new FinishAllEvent(false));
        IntentUtil.startUrl(App.getContext(), context.getResources().getString(R.string.app_download_url));
    }

    /**
     * Drains the stack newest first, because push and pop both work on the list head. Deferred
     * version checks are replayed with a null runnable, so the callback they came with is not run.
     */
    public void playForeground() {
        while (!popupStack.isEmpty()) {
            Object data = popupStack.pop();
            if (data instanceof String) {
                onMaintenance(data.toString());
            } else if (data instanceof MaintenanceInfo) {
                checkUpgrade((MaintenanceInfo) data, null);
            }
        }
    }
    
    /**
     * The hard minimum is checked before the soft current version, so a forced update wins. For
     * example, app 1.0.0 with minimum 1.1.0 opens NeedUpdatePopup, while minimum 0.9.0 with
     * current 1.0.1 offers the soft update. successRunnable runs here only when no update is
     * needed; it is handed to SoftUpdatePopup on the soft path and not run on the hard one.
     */
    private void checkUpgrade(MaintenanceInfo maintenanceInfo, Runnable successRunnable) {
        LogUtil.d(TAG, "!isMaintenance");
        if (!Util.isAppOnForeground(App.getContext())) {
            popupStack.push(maintenanceInfo);
            return;
        }

        MaintenanceInfo.VersionBean.RandNameBean.AndroidBean android = maintenanceInfo.getVersion().getRandName().getAndroid();
        if (isUpgradeAppAvailable(android.getMinimum())) { // 필수 업데이트 확인
            LogUtil.d(TAG, "new version available (hard)");
            onNeedUpgradeApp();
        } else if (isUpgradeAppAvailable(android.getCurrent())) {
            LogUtil.d(TAG, "new version available (soft)");
            SoftUpdatePopup.showIfNeed(App.currentActivity(), android.getCurrent(), successRunnable);
        } else {
            LogUtil.d(TAG, "Current version is latest version");
            if (successRunnable != null) {
                successRunnable.run();
            }
        }
    }

    /**
     * Active maintenance takes precedence: the custom ko text is shown, or the default when it is
     * absent, and successRunnable is not run.
     */
    private void onMaintenanceResponse(MaintenanceInfo maintenanceInfo, Runnable successRunnable) {
        MaintenanceInfo.MaintenanceBean maintenance = maintenanceInfo.getMaintenance();
        if (maintenance != null && maintenance.isIsActive()) {
            LogUtil.d(TAG, "isMaintenance");
            MaintenanceInfo.MaintenanceBean.CustomMessageBean ko = null;
            if (maintenanceInfo.getMaintenance().getCustomMessage() != null) {
                ko = maintenanceInfo.getMaintenance().getCustomMessage();
            }
            onMaintenance(ko != null ? ko.getKo() : null);
        } else { // 필수 업데이트 확인
            checkUpgrade(maintenanceInfo, successRunnable);
        }
    }

    /**
     * Each onModify delivery reruns the whole maintenance and version decision. On error the
     * listener removes itself and runs successRunnable, so the caller continues without the check;
     * successRunnable must be non-null for that path.
     */
    public void check(Runnable successRunnable) {
        LogUtil.d(TAG, "onResume end");
        FirebaseController.get().setModel(new FBMaintenanceData())
                .setOnModifyListener(new FirebaseDatabaseImpl.OnModify<FBMaintenanceData>() {
                    @Override
                    public void onModify(FBMaintenanceData model) {
                        MaintenanceInfo maintenanceInfo = model.getModel();

                        // 버전체크
                        onMaintenanceResponse(maintenanceInfo, successRunnable);


                        LogUtil.e("JHC_DEBUG", "master : " + model.getModel().toString());
                    }
                })
                .addOnErrorListener(new FirebaseDatabaseImpl.OnErrorListener() {
                    @Override
                    public void onError(Exception error, FirebaseDatabaseImpl model) {
                        LogUtil.e(TAG, error);
                        LogUtil.e("JHC_DEBUG", "master error");
                        model.removeErrorListener(this);
                        successRunnable.run();
                    }
                });
    }

    public static boolean isUpgradeAppAvailable(String minVersion) {
        return isUpgradeAppAvailable(App.getAppVersion(), minVersion);
    }

    /**
     * Returns true when minVersion is newer than comparableVersionCode, comparing dotted parts as
     * integers. Both strings need at least three numeric parts or parsing throws; a null
     * minVersion returns false. For example, 1.2.10 against 1.2.9 gives true because 10 > 9.
     */
    public static boolean isUpgradeAppAvailable(String comparableVersionCode, String minVersion) {
        if (minVersion == null) {
            return false;
        }

        String[] t = minVersion.split("\\.");
        String[] v = comparableVersionCode.split("\\.");

        if (Integer.parseInt(t[0]) > Integer.parseInt(v[0])) {
            return true;
        } else if (Integer.parseInt(t[0]) < Integer.parseInt(v[0])) {
            return false;
        } else { // t[0] == v[0]

            if (Integer.parseInt(t[1]) > Integer.parseInt(v[1])) {
                return true;
            } else if (Integer.parseInt(t[1]) < Integer.parseInt(v[1])) {
                return false;
            } else { // t[1] == v[1]

                if (Integer.parseInt(t[2]) > Integer.parseInt(v[2])) {
                    return true;
                } else if (Integer.parseInt(t[2]) < Integer.parseInt(v[2])) {
                    return false;
                } else { // t[2] == v[2]

                    if (t.length < 4) {
                        return false;
                    } else if (v.length < 4) {
                        return true;
                    } else if (Integer.parseInt(t[3]) > Integer.parseInt(v[3])) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
    }
}
