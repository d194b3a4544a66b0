/*
 * Forced-update popup whose title and text are fixed in onCreate. Confirming opens the download
 * URL from resources, and both confirming and closing post FinishAllEvent(false) through the
 * handler.
 */
package com.telneren.www.randname.main.maintenace;

import android.os.Bundle;
import android.view.View;

import com.telneren.www.randname.R;
import com.telneren.www.randname.common.popup.SimplePopup;
import com.telneren.www.randname.event.FinishAllEvent;
import com.telneren.www.randname.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

public class NeedUpdatePopup extends SimplePopup {
    @Override
    public void onConfirm(View view) {
        IntentUtil.startUrl(getApplicationContext(), activity.getResources().getString(R.string.app_download_url));
        handler.post(() -> EventBus.getDefault().post(new FinishAllEvent(false)));
    }

    @Override
    public void finish() {
        super.finish();
        handler.post(() -> EventBus.getDefault().post(new FinishAllEvent(false)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extras are put on the intent before super.onCreate runs, where the base popup can
        // read them, so callers need not pass any.
        getIntent().putExtra("title", "업데이트")
                   .putExtra("content", "새 버전이 업데이트 되었습니다.\n업데이트 후 사용하실 수 있습니다.\n확인을 누르면 다운로드 사이트로 이동합니다. (릴리즈)")
                   .putExtra("titleColor", getResources().getColor(R.color.grayTextColor))
                   .putExtra("contentColor", getResources().getColor(R.color.blackTextColor));
        super.onCreate(savedInstanceState);
    }
}
