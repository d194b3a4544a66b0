/*
 * Shows a modal loading dialog that is reference-counted: each showLoading adds one and each
 * hideLoading removes one, and the dialog is shown only while the count is above zero. The dialog
 * is built on first need and then reused. onStop marks the helper stopped, zeroes the count and
 * drops the dialog, and until onStart both calls are ignored.
 */
package com.telneren.www.randname.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;

import com.telneren.www.randname.R;
import com.telneren.www.randname.util.LogUtil;

public class LoadingShowerImpl implements LoadingShower {
    public static final String TAG = "LoadingShowerImpl";

    public int count = 0;
    public final Activity activity;
    public Dialog dialog;
    private boolean stopped;

    public LoadingShowerImpl(Activity activity) {
        this.activity = activity;
    }

    private void clear(){
        count = 0;
        if (dialog != null) {
            dialog.cancel();
            dialog.hide();
            dialog = null;
        }
    }

    @Override
    public void hideLoading() {
        LogUtil.v(TAG, "hideLoading");
        if(stopped){
            return;
        }

        LogUtil.v(TAG, "hideLoading--");
        // Clamped at zero, so extra hides cannot push the count negative and the next show still
        // opens the dialog; for example show, show, hide leaves 1 and the dialog up.
        count = Math.max(count - 1, 0);
        LogUtil.v(TAG, "hideLoading: " + count);

        if(count == 0){
            if(this.dialog != null) {
                this.dialog.cancel();
                this.dialog.hide();
            }
        }
    }

    public void onStart() {
        stopped = false;
    }

    public void onStop() {
        stopped = true;

        clear();
    }

    @Override
    public void showLoading() {
        LogUtil.v(TAG, "showLoading");
        if(stopped){
            return;
        }

        LogUtil.v(TAG, "showLoading++");
        count++;
        LogUtil.v(TAG, "showLoading: " + count);

        if(count == 1){
            if(dialog == null){
                dialog = new Dialog(activity, R.style.BaseTheme_Transparent_Popup);
                dialog.setContentView(R.layout.loading);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCancelable(false);
            }

            dialog.show();
        }
    }
}
