package com.telneren.www.randname;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.home.HomeFragment;
import com.telneren.www.randname.makename.MakeNameFragment;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.util.Util;

/**
 * Launcher and hub: shows the home screen or the draw screen in its container, holds the selected
 * group for them, and owns the drawer views and the full-page ad.
 */
public class MainActivity extends BaseActivity {

    public enum FragmentType {
        MENU_HOME,
        MENU_MAKE_NAME
    }

    private GroupMO groupMO;
    private InterstitialAd adViewFullPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the splash over this screen. Setup continues behind it.
        Util.newActivity(activity, SplashActivity.class).start();
        setContentView(R.layout.activity_main);

        MobileAds.initialize(activity);
        initFullAd();

        fragmentReplace(FragmentType.MENU_HOME);
    }

    /**
     * The draw screen goes on the back stack, so back returns to the home screen. Home first clears
     * the back stack.
     */
    public void fragmentReplace(FragmentType type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (type == FragmentType.MENU_MAKE_NAME) {
            transaction.replace(R.id.container, new MakeNameFragment());
            transaction.addToBackStack(null);
        } else {
            transaction.replace(R.id.container, new HomeFragment());
        }
        transaction.commit();
    }

    public GroupMO getGroupMO() {
        return groupMO;
    }

    public void setGroupMO(GroupMO groupMO) {
        this.groupMO = groupMO;
    }

    // 전면광고
    public void initFullAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.banner_admob_full), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                adViewFullPage = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                adViewFullPage = null;
            }
        });
    }

    /**
     * Shows an ad from an earlier load, if one arrived, and starts the next load.
     */
    public void showFullAd() {
        initFullAd();
        if (adViewFullPage != null) {
            adViewFullPage.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
