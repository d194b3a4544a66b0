/*
 * Binds an activity's title bar: the back button calls MainActivity.onBackPressed, the share
 * button opens a share chooser with a text and store link, and the reset button calls
 * MainActivity.showFullAd. bindView must run first, since the view fields stay null until it does.
 */
package com.telneren.www.randname.vco;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telneren.www.randname.MainActivity;
import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;

public class TitleVCO {
    private ImageView btnBack;
    private TextView txtTitle;
    private ImageView btnShare;
    private ImageView btnReset;
    private BaseActivity activity;

    /**
     * activity 바인딩
     */
    public void bindView(BaseActivity activity) {
        this.activity = activity;

        this.btnBack = activity.findViewById(R.id.btnBack);
        this.txtTitle = activity.findViewById(R.id.txtTitle);
        this.btnShare = activity.findViewById(R.id.btnShare);
        this.btnReset = activity.findViewById(R.id.btnReset);

        // Both click handlers cast the bound activity to MainActivity, so binding any other
        // BaseActivity makes these taps throw ClassCastException.
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).onBackPressed();
            }
        });

        // Uses the static share helper, which needs only the activity and not this instance.
        this.btnShare.setOnClickListener(view -> TitleVCO.shareApp(activity, view));

        this.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) activity).showFullAd();
            }
        });
    }

    /**
     * Public static entry point, so other code can share the app without a bound TitleVCO; the
     * view argument is passed along but not read.
     */
    public static void shareApp(BaseActivity baseActivity, View view) {
        launchShareChooser(baseActivity, view);
    }

    /**
     * Sends the same subject and text as the drawer's share item, through a chooser so the user
     * picks the target app.
     */
    private static void launchShareChooser(BaseActivity baseActivity, View view) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "이름추첨기 다운로드");
        shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "플레이스토어에서 '이름추첨기'를 확인하세요. https://play.google.com/store/apps/details?id=com.telneren.www.randname"
        );
        Intent intent = Intent.createChooser(shareIntent, "친구에게 공유하기");
        baseActivity.startActivity(intent);
    }

    public void showBackButton() {
        // GONE, not INVISIBLE, so the hidden back button leaves no empty space in the title bar.
        this.btnBack.setVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        this.btnBack.setVisibility(View.GONE);
    }
}
