/*
 * Optional-update popup started through showIfNeed, which offers a newer version unless the user
 * already skipped that exact one. Choosing later records the version in VersionPrefs and closes
 * without RESULT_OK. Confirming sets RESULT_OK and passes control to
 * MaintenanceHandler.onExecuteUpdate. The caller's listener for request code 3 runs onFinished
 * only on a result other than OK.
 */
package com.telneren.www.randname.main.maintenace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.popup.BasePopupActivity;
import com.telneren.www.randname.common.prefs.VersionPrefs;
import com.telneren.www.randname.util.BundleBuilder;
import com.telneren.www.randname.util.Util;

public class SoftUpdatePopup extends BasePopupActivity {

    public static final String ARG_SKIP_VERSION = "ARG_SKIP_VERSION";

    private BaseActivity activity;

    private String skipVersion;
    private TextView content;

    @Override
    public final int getLayoutResId() {
        return R.layout.popup_soft_update;
    }

    @Override
    public final String getTitleText() {
        return "업데이트";
    }
    /**
     * onFinished runs at once when the version equals the last skipped one or is not newer than
     * the installed app; otherwise it runs after the popup returns without RESULT_OK. For example,
     * if 1.3.0 was skipped, an offer of 1.3.0 shows nothing, but 1.4.0 shows the popup again.
     */
    public static void showIfNeed(BaseActivity activity, String version, final Runnable onFinished) {
        if (VersionPrefs.getLastVersion(activity).equals(version)) {
            if (onFinished != null) {
                onFinished.run();
            }
        } else if (MaintenanceHandler.isUpgradeAppAvailable(version)) {
            activity.registerListener(new BaseActivity.AbstractListener() {

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                    super.onActivityResult(requestCode, resultCode, intent);
                    // Other request codes are ignored, so the listener stays registered until this
                    // popup returns.
                    if (requestCode == 3) {
                        activity.unregisterListener(this);
                        if (resultCode != RESULT_OK && onFinished != null) {
                            onFinished.run();
                        }
                    }
                }
            });
            Util.newActivity(activity, SoftUpdatePopup.class)
                    .arg(new BundleBuilder()
                            .put(ARG_SKIP_VERSION, version)
                    )
                    .startForResult(3);
        } else {
            if (onFinished != null) {
                onFinished.run();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // Without this argument skipVersion stays null, and choosing later stores null.
        if (Util.hasArg(this, ARG_SKIP_VERSION)) {
            skipVersion = Util.getStringArg(activity, ARG_SKIP_VERSION);
        }

        content = Util.findView(activity, R.id.content);
        content.setText("새 버전이 업데이트 되었습니다.\n업데이트 하시겠습니까?");
        Util.onClick(this, R.id.later, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this, showIfNeed stops offering the version until a different version
                // string arrives.
                VersionPrefs.setLastVersion(activity, skipVersion);
                finish();
            }
        });

        Util.onClick(this, R.id.confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                MaintenanceHandler.getInstance(activity).onExecuteUpdate();
            }
        });
    }
}
