/*
 * Runs the main screen, which keeps names in groups. It reads the groups from NamePrefs as JSON,
 * shows the current group's names in a RecyclerView, and lets the user add names, clear them or
 * draw from them. onCreate must call initData before initResources, because the views read group
 * and nameList, which initData fills. StartClickListener routes clicks to handleResourcesClick or
 * handleFinishDialogClick, and adding or clearing names writes the group back to NamePrefs and
 * then refreshes the count. Pressing back opens an exit dialog that carries a medium rectangle ad,
 * and the screen also loads a banner and an interstitial ad.
 */
package com.telneren.www.randname.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.telneren.www.randname.R;
import com.telneren.www.randname.SplashActivity;
import com.telneren.www.randname.addname.NameAdapter;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.CommonUtil;
import com.telneren.www.randname.common.prefs.DisplayPrefs;
import com.telneren.www.randname.common.prefs.NamePrefs;
import com.telneren.www.randname.common.prefs.SharedPref;
import com.telneren.www.randname.event.RefreshNamesCount;
import com.telneren.www.randname.home.DialogClickListener;
import com.telneren.www.randname.home.GroupListBottomSheetDialogFragment;
import com.telneren.www.randname.home.MenuBottomSheetDialogFragment;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.BundleBuilder;
import com.telneren.www.randname.util.JacksonFactory;
import com.telneren.www.randname.util.LogUtil;
import com.telneren.www.randname.util.Util;
import com.telneren.www.randname.vco.DrawerVCO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends BaseActivity {
    private DrawerVCO drawerVCO;
    private TextView txtGroupName;
    private TextView txtNamesCount;
    private EditText editName;
    private RecyclerView listView;
    private Dialog finishDialog;

    /**
     * group holds the group on screen and nameList holds its names. initData, migration and
     * updateGroup all reassign them.
     */
    private GroupMO group;
    /**
     * No shown code changes this from 0, so initData always reads names from the first stored
     * group.
     */
    private int selectedGroupIdx = 0;
    private List<GroupMO> groupList = new ArrayList<>();
    private List<NameMO> nameList = new ArrayList<>();

    private NameAdapter nameAdapter;
    private ImageView btnDelete;

    private InterstitialAd adViewFullPage;
    private AdView adViewBanner;
    private AdView adViewMediumRectangle;


    /**
     * Calls findViewById, so setContentView must already have run. The banner request itself is
     * sent later in onCreate through setAdMob.
     */
    private void initAdMob() {
        MobileAds.initialize(activity);
        adViewBanner = findViewById(R.id.adViewBanner);

    }

    // 전면광고
    public void initFullAd() {
        // Each call starts a new request. The result arrives later in the callback, so
        // adViewFullPage is not yet updated when this method returns.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adminId = getString(R.string.banner_admob_full); // 실제 사용하는 광고 admob
        InterstitialAd.load(this, adminId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // adViewFullPage stays null until an ad is loaded.
                adViewFullPage = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load also clears an ad kept from an earlier request, so showFullAd then
                // only logs.
                adViewFullPage = null;
            }
        });
    }

    private void initData() {
        initAdMob();
        initFullAd();

        // The flag for "Migration" is cleared right after the move, so later launches skip
        // migration.
        if (SharedPref.isFirstType(activity, "Migration")) {
            migration();
            SharedPref.setFirstType(activity, "Migration", false);
        }

        // Parses the saved JSON as List<GroupMO> and replaces whatever migration added, so the
        // stored list is what the screen uses.
        groupList = JacksonFactory.create().fromJson(NamePrefs.getGroupList(activity),
                TypeFactory.defaultInstance().constructCollectionType(java.util.List.class, GroupMO.class));

        // Takes the first group marked selected. If none is marked, group keeps its earlier value,
        // which is null on a fresh start unless migration set it.
        for (GroupMO groupMO : groupList) {
            if (groupMO.isSelected()) {
                group = groupMO;
                break;
            }
        }

        // Names come from index selectedGroupIdx, not from the group found above. An empty stored
        // list makes get throw IndexOutOfBoundsException.
        nameList = groupList.get(selectedGroupIdx).getList();

        LogUtil.e("JHC_DEBUG", "groupList : " + groupList.toString());
        LogUtil.e("JHC_DEBUG", "nameList : " + nameList.toString());
        LogUtil.e("JHC_DEBUG", "selectedGroupIdx : " + selectedGroupIdx);

    }

    // Moves the old single name list into a default group
    private void migration() {
        // TextUtils.isEmpty is true for both null and "", so a missing or empty saved list becomes
        // an empty list instead of being parsed.
        if (TextUtils.isEmpty(NamePrefs.getNameList(activity))) {
            nameList = new ArrayList<>();
        } else {
            nameList = JacksonFactory.create().fromJson(NamePrefs.getNameList(activity),
                    TypeFactory.defaultInstance().constructCollectionType(java.util.List.class, NameMO.class));
        }

        // The old names go into one group with id 0, marked selected. That group is saved so that
        // initData can read it back.
        group = new GroupMO(0, "\uae30\ubcf8\uadf8\ub8f9", true, nameList);
        groupList.add(group);
        NamePrefs.setGroupList(activity, JacksonFactory.create().toJson(groupList));
    }

    /**
     * Builds the exit dialog a single time and starts loading its rectangle ad at once. Its three
     * buttons use clickType 0, so they reach handleFinishDialogClick.
     */
    private void initFinishDialog() {
        finishDialog = new Dialog(activity);
        finishDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finishDialog.setContentView(R.layout.dialog_app_finish);

        adViewMediumRectangle = Util.findView(finishDialog, R.id.adView);
        setAdMob(adViewMediumRectangle);

        Util.onClick(finishDialog, new int[]{R.id.btnGoToNumberMaker, R.id.btnCancel, R.id.btnFinish}, new StartClickListener(this, 0));
    }

    /**
     * Each call makes a new adapter for the current group and refreshes the count, so when
     * updateGroup calls it, switching groups rebuilds the list.
     */
    private void initListView() {
        listView = Util.findView(activity, R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        nameAdapter = new NameAdapter(activity, group, true);
        nameAdapter.setItem(nameList);
        listView.setAdapter(nameAdapter);
        setNameCount(new RefreshNamesCount());
    }

    /**
     * drawerVCO, txtGroupName and txtNamesCount must exist before updateGroup runs, because
     * updateGroup sets the title, passes the group to the drawer and, through initListView, sets
     * the count text.
     */
    private void initResources() {
        drawerVCO = new DrawerVCO();
        drawerVCO.bindView(activity);

        initFinishDialog();

        txtGroupName = Util.findView(activity, R.id.txtGroupName);
        txtNamesCount = Util.findView(activity, R.id.txtNamesCount);
        updateGroup(group);


        editName = Util.findView(activity, R.id.editName);
        // The clear button shows only while the field has text. For example, typing one letter
        // makes it visible, and deleting that letter hides it again.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }
        });

        btnDelete = Util.findView(activity, R.id.btnDelete);

        initListView();

        // These six buttons use clickType 1, so StartClickListener sends them to
        // handleResourcesClick.
        Util.onClick(activity,
                new int[]{R.id.btnGroupList, R.id.btnMenu, R.id.btnDelete,
                        R.id.btnAddName, R.id.btnRemoveAll, R.id.btnDrawLot}, new StartClickListener(this, 1));
    }

    /**
     * Cancel reloads the rectangle ad so the next show has a fresh one. Finish closes the
     * activity. The third button opens another app.
     */
    public void handleFinishDialogClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            finishDialog.dismiss();
            setAdMob(adViewMediumRectangle);
        } else if (id == R.id.btnFinish) {
            finishDialog.dismiss();
            finish();
        } else if (id == R.id.btnGoToNumberMaker) {
            // If the package is installed, its launch intent starts with NEW_TASK and the method
            // returns. Otherwise the market URI is tried, and if starting it throws, the web store
            // page opens instead.
            if (CommonUtil.getPackageList(activity, "com.telneren.www.randnumber")) {
                Intent launchIntent = activity.getPackageManager()
                        .getLaunchIntentForPackage("com.telneren.www.randnumber");
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(launchIntent);
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.telneren.www.randnumber"));
                activity.startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.telneren.www.randnumber"));
                activity.startActivity(intent);
            }
        }
    }

    public void handleResourcesClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddName: {
                String name = editName.getText().toString();
                // An empty field only shows a toast and leaves the list unchanged.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(activity,
                            "\uc774\ub984\uc744 \uc785\ub825 \ud6c4 '\ucd94\uac00'\ubc84\ud2bc\uc744 \ub20c\ub7ec \uc8fc\uc138\uc694.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new id is size plus 1; with 3 names, the new one gets id 4. The list,
                // adapter, field, group and prefs are all updated before the count.
                NameMO nameMO = new NameMO(nameList.size() + 1, name);
                nameList.add(nameMO);
                nameAdapter.setItem(nameList);
                editName.setText("");
                group.setList(nameList);
                NamePrefs.setGroupList(activity, group, nameList);
                setNameCount(new RefreshNamesCount());
                break;
            }
            case R.id.btnDelete:
                editName.setText("");
                break;
            case R.id.btnDrawLot:
                // Drawing needs at least one name. With none, a message is shown and
                // MakeNameActivity is not started.
                if (nameList.size() <= 0) {
                    activity.showMessage("\ucd94\ucca8\ud560 \uc774\ub984\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                    return;
                }
                // Passes the whole group to MakeNameActivity under the key ARG_GROUP_MO.
                Util.newActivity(activity, MakeNameActivity.class).arg(new BundleBuilder().put("ARG_GROUP_MO", group)).start();
                break;
            case R.id.btnGroupList:
                new GroupListBottomSheetDialogFragment().show(getSupportFragmentManager(), "groupList");
                break;
            case R.id.btnMenu:
                new MenuBottomSheetDialogFragment().show(getSupportFragmentManager(), "menu");
                break;
            case R.id.btnRemoveAll: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("\uc0ad\uc81c");
                builder.setMessage("\uc804\uccb4\uc0ad\uc81c\ud558\uba74 \uc774\ub984\uc744 \ubcf5\uad6c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uadf8\ub798\ub3c4 \uc804\uccb4\uc0ad\uc81c \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?");
                // Only the positive button clears anything. The negative button goes to
                // DialogClickListener(2).
                builder.setPositiveButton("\uc608", (dialog, which) -> onRemoveAllConfirmed(dialog, which));
                builder.setNegativeButton("\uc544\ub2c8\uc624", new DialogClickListener(2));
                builder.create().show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Empties nameList in place and saves it as the group's list. It then updates the count text
     * and adapter and closes the dialog.
     */
    private void onRemoveAllConfirmed(DialogInterface dialog, int which) {
        nameList.clear();
        NamePrefs.setGroupList(activity, group, nameList);
        setNameCount(new RefreshNamesCount());
        nameAdapter.setItem(nameList);
        dialog.dismiss();
    }

    /**
     * Has the signature of DialogInterface.OnClickListener and does nothing but dismiss the
     * dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public GroupMO getGroup() {
        return group;
    }

    /**
     * EventBus delivers a GroupMO on the main thread. The group is shown and passed to the drawer,
     * the stored group list is read again, and the list is rebuilt with that group's names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGroup(GroupMO groupMO) {
        txtGroupName.setText(groupMO.getName());
        group = groupMO;
        drawerVCO.setGroupMO(group);

        groupList = JacksonFactory.create().fromJson(NamePrefs.getGroupList(activity),
                TypeFactory.defaultInstance().constructCollectionType(java.util.List.class, GroupMO.class));
        nameList = groupMO.getList();
        initListView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNameCount(RefreshNamesCount refreshNamesCount) {
        // Formats nameList.size() through CommonUtil.DecimalComma inside the label. This also runs
        // on RefreshNamesCount events on the main thread.
        String names = "등록된 이름(" + CommonUtil.DecimalComma(String.valueOf(nameList.size())) + "명)";
        txtNamesCount.setText(names);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SplashActivity is started before this screen's layout is set.
        Util.newActivity(activity, SplashActivity.class).start();
        setContentView(R.layout.activity_main2);
        Util.tintStatusBar(activity, DisplayPrefs.getStatusBarColor(activity), R.color.colorPrimary);

        // initData has to run first. It sets group and nameList for initResources and finds
        // adViewBanner, which is used just below.
        initData();
        initResources();

        setAdMob(adViewBanner);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    String newToken = task.getResult();
                    // Logs only whether a token arrived, never the token itself.
                    LogUtil.e("JHC_DEBUG", "newToken received : " + (newToken != null));
                });
    }

    /**
     * Back asks through the exit dialog instead of closing at once.
     */
    @Override
    public void onBackPressed() {
        finishDialog.show();
    }

    public void showFullAd() {
        // Starts a new load for later calls, then shows whichever interstitial an earlier load
        // stored.
        initFullAd();
        if (adViewFullPage != null) {
            adViewFullPage.show(activity);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public void setAdMob(AdView mAdView) {
        // Each call sends a new request, so calling it again on the same view, as Cancel does,
        // reloads that ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

}
