/*
 * Runs a random name draw for one group of names. The group arrives as a serialized GroupMO extra
 * and its names are copied into a working list. A start click runs a Timer that shows the next
 * name every 50 ms on the UI thread. A draw click stops that spin, moves one random remaining name
 * into resultList with its draw number, and re-sorts it. Sort field and direction come back from
 * two bottom sheets as EventBus events, while a banner and an interstitial ad are loaded
 * alongside; the interstitial is shown on create and after every third confirmed refresh.
 */
package com.telneren.www.randname.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telneren.www.randname.R;
import com.telneren.www.randname.addname.NameAdapter;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.AutoResizeTextView;
import com.telneren.www.randname.common.CommonUtil;
import com.telneren.www.randname.common.prefs.DisplayPrefs;
import com.telneren.www.randname.event.AlignEvent;
import com.telneren.www.randname.event.OrderEvent;
import com.telneren.www.randname.makename.AlignBottomSheetDialogFragment;
import com.telneren.www.randname.makename.OrderBottomSheetDialogFragment;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.LogUtil;
import com.telneren.www.randname.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeNameActivity extends BaseActivity {

    /**
     * Extra key for the GroupMO; initData reads it only when the extra is present.
     */
    public static final String ARG_GROUP_MO = "ARG_GROUP_MO";

    // 멤버변수
    private AdView adViewBanner;
    /**
     * Set by the load callback and cleared to null when a load fails; showFullAd shows it only
     * when it is non-null.
     */
    private InterstitialAd adViewFullPage;
    private GroupMO groupMO;
    private TextView btnAlign;
    private TextView btnOrder;

    private RecyclerView listView;
    private NameAdapter nameAdapter;

    private AutoResizeTextView txtSelectedName;
    private Animation animation;
    /**
     * One Timer and task per started spin; a draw click and ON_DESTROY cancel it.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Index of the next name the spin shows; it wraps to 0 past the end and is reset to 0 on each
     * draw.
     */
    private int position = 0;
    /**
     * True while no spin runs; the start handler checks it so a second click does not start a
     * second timer.
     */
    private boolean isStop = true;

    /**
     * Names still to be drawn; each draw removes one.
     */
    private List<NameMO> list = new ArrayList<>();
    /**
     * Drawn names in display order; the adapter shows this list.
     */
    private List<NameMO> resultList = new ArrayList<>();

    /**
     * Defaults are draw order, newest first.
     */
    private AlignEvent.AlignType alignType = AlignEvent.AlignType.TYPE_DRAW_LOT;
    private OrderEvent.OrderType orderType = OrderEvent.OrderType.TYPE_DESC;

    /**
     * Confirmed refreshes since the last interstitial: the first and second show none, the third
     * passes the check at 155, shows the ad and resets to 0.
     */
    private int refreshCount = 0;


    /**
     * 배너광고 설정 init
     */
    private void initAdMob() {

        MobileAds.initialize(activity);

        adViewBanner = findViewById(R.id.adViewBanner);
    }

    private void initData() {

        // Refresh calls initData again, so each refresh also starts a new interstitial load.
        initAdMob();
        initFullAd();

        // Without the extra, groupMO stays null and list keeps what it already held.
        if (Util.hasArg(activity, ARG_GROUP_MO)) {

            groupMO = (GroupMO) Util.getSerializableArg(activity, ARG_GROUP_MO);

            // A copy, so a refresh can restore the drawn names.
            list = new ArrayList<>(groupMO.getList());
        }
    }

    private void initListView() {

        // A new empty list on every call, so a refresh clears the drawn results and the adapter is
        // bound to this new instance.
        resultList = new ArrayList<>();

        listView = Util.findView(activity, R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        nameAdapter = new NameAdapter(activity, groupMO, false);
        nameAdapter.setItem(resultList);
        listView.setAdapter(nameAdapter);
    }

    private void initResources() {

        txtSelectedName = Util.findView(activity, R.id.txtSelectedName);
        // The same fade_in animation is reattached on every text change of the name view.
        animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        txtSelectedName.setAnimation(animation);
        txtSelectedName.setText("실행하기 ▶");

        btnAlign = Util.findView(activity, R.id.btnAlign);
        btnOrder = Util.findView(activity, R.id.btnOrder);

        initListView();

        // All seven views route to handleClick, which switches on the view id.
        Util.onClick(activity, new int[]{R.id.btnBack, R.id.btnRefresh, R.id.btnPlay, R.id.txtSelectedName, R.id.btnMakeName, R.id.btnAlign, R.id.btnOrder}, view -> handleClick(view));
    }

    void handleClick(View view) {

        switch (view.getId()) {

            case R.id.btnBack:

                finish();
                break;

            case R.id.btnRefresh:

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("추첨초기화");
                builder.setMessage("정말로 다시 추첨하시겠습니까?");
                builder.setPositiveButton("다시추첨", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A refresh rebuilds list from the group and clears the results, but
                        // alignType and orderType are kept.
                        refreshCount += 1;

                        // 전체 정보갱신
                        initData();
                        // 화면 갱신
                        initResources();

                        if (refreshCount > 2) {

                            showFullAd();
                            refreshCount = 0;
                        }
                    }
                });
                builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();

                break;

            // Tapping the name view behaves like the play button.
            case R.id.txtSelectedName:
            case R.id.btnPlay:

                // 시작
                if (isStop) {

                    isStop = false;

                    txtSelectedName.setText("");
                    txtSelectedName.setAnimation(animation);

                    // With nothing left to draw no timer is created.
                    if (list.size() <= 0) {
                        activity.showMessage("이름 추첨이 끝났습니다.");
                        // Nothing spins, so a later start click is taken again.
                        isStop = true;
                        return;
                    }

                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {

                            // TimerTask runs on the Timer's own thread, so view changes are posted
                            // to the UI thread.
                            activity.runOnUiThread(() -> {

                                // Wrap before reading: with 3 names the spin shows indexes 0, 1,
                                // 2, then 3 is reset to 0.
                                if (position >= list.size()) {
                                    position = 0;
                                }

                                // A tick already posted can still run after cancel; with isStop
                                // true it changes nothing.
                                if (!isStop) {

                                    if (list.size() <= 0) {
                                        activity.showMessage("이름 추첨이 끝났습니다.");
                                        timer.cancel();
                                        return;
                                    }

                                    txtSelectedName.setText(list.get(position).getName());
                                    txtSelectedName.setAnimation(animation);

                                    position++;
                                }
                            });
                        }
                    };
                    // No initial delay and a 50 ms period, so about 20 names a second.
                    timer.schedule(timerTask, 0L, 50);
                }
                break;

            case R.id.btnMakeName:

                // timer is null until the first spin starts.
                if (timer != null) {
                    timer.cancel();
                }
                isStop = true;
                // The next spin starts again from the first remaining name.
                position = 0;

                if (list.size() <= 0) {
                    activity.showMessage("이름 추첨이 끝났습니다.");
                    return;
                }

                // Its result less one indexes list, so it must lie between 1 and list.size().
                int randomResult = CommonUtil.getRandomMath(list.size(), 1) - 1;

                txtSelectedName.setText(list.get(randomResult).getName());
                // The id is the draw number, taken before the add: the first draw gets 1, the
                // third gets 3. Inserting at index 0 keeps the newest first, which matches the
                // default TYPE_DESC order; the chosen order is then applied again.
                resultList.add(0, new NameMO(resultList.size() + 1, list.get(randomResult).getName()));

                // Removing the drawn name means it cannot be drawn again; once list is empty the
                // draw and start handlers only show the finished message.
                list.remove(randomResult);

                updateAlignOrder();

                break;

            case R.id.btnAlign:

                AlignBottomSheetDialogFragment alignBottomSheetDialogFragment = AlignBottomSheetDialogFragment.getInstance();
                alignBottomSheetDialogFragment.show(getSupportFragmentManager(), "alignDialog");


                break;

            case R.id.btnOrder:

                OrderBottomSheetDialogFragment orderBottomSheetDialogFragment = OrderBottomSheetDialogFragment.getInstance(alignType);
                orderBottomSheetDialogFragment.show(getSupportFragmentManager(), "orderDialog");

                break;

        }
    }

    /**
     * Sorts resultList in place by the current pair of orderType and alignType, sets both button
     * labels, and hands the list back to the adapter; with ids 1, 2, 3 draw order gives 1, 2, 3
     * ascending and 3, 2, 1 descending. In the ascending branch only the two named align types
     * sort; in the descending branch any type other than TYPE_DRAW_LOT sorts by name.
     */
    private void updateAlignOrder() {

        switch (orderType) {

            case TYPE_ASC:

                if (alignType == AlignEvent.AlignType.TYPE_DRAW_LOT) {

                    btnAlign.setText("추첨순 ▼");
                    btnOrder.setText("오래된순 ▼");

                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO t1, NameMO t2) {
                            return Integer.compare(t1.getId(), t2.getId());
                        }
                    });
                } else if (alignType == AlignEvent.AlignType.TYPE_NAME) {

                    btnAlign.setText("이름순 ▼");
                    btnOrder.setText("오름차순 ▼");

                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO t1, NameMO t2) {
                            // String.compareTo compares UTF-16 code units, so names are ordered by
                            // code value rather than by locale rules.
                            int diff = t1.getName().compareTo(t2.getName());
                            LogUtil.e("DEV_DEBUG", "diff");
                            return diff;
                        }
                    });
                }

                // The list is passed again after the in-place sort so the adapter shows the new
                // order.
                nameAdapter.setItem(resultList);

                break;

            case TYPE_DESC:

                if (alignType == AlignEvent.AlignType.TYPE_DRAW_LOT) {

                    btnAlign.setText("추첨순 ▼");
                    btnOrder.setText("최신순 ▼");

                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO t1, NameMO t2) {
                            return Integer.compare(t2.getId(), t1.getId());
                        }
                    });
                } else {

                    btnAlign.setText("이름순 ▼");
                    btnOrder.setText("내림차순 ▼");

                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO t1, NameMO t2) {
                            return t2.getName().compareTo(t1.getName());
                        }
                    });
                }

                nameAdapter.setItem(resultList);

                break;
        }
    }

    /**
     * 이벤트
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alignEvent(AlignEvent alignEvent) {

        // Delivered on the main thread, so updateAlignOrder can change views directly.
        alignType = alignEvent.getAlignType();

        updateAlignOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(OrderEvent orderEvent) {

        orderType = orderEvent.getOrderType();

        updateAlignOrder();
    }

    /**
     * 전면광고 설정 init
     */
    public void initFullAd() {

        // The load is asynchronous: adViewFullPage is set later by the callback, not when this
        // method returns.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,
                getString(R.string.banner_admob_full),
                adRequest,
                new InterstitialAdLoadCallback() {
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
     * activity life cycle
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_name);

        Util.tintStatusBar(activity, DisplayPrefs.getStatusBarColor(activity), R.color.colorPrimary);

        // initData runs before initResources because initListView passes groupMO to the adapter.
        initData();
        initResources();
        // The callback of the load started in initData cannot have run yet, so this shows whatever
        // an earlier load left in the field.
        showFullAd();

        // adViewBanner was found in initData's initAdMob call.
        setAdMob(adViewBanner);

        // The spin's timer ends with the screen, or its ticks would reach a destroyed one.
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Cancels only the timer of the latest spin; a draw click has already cancelled
                // any earlier one.
                if (event == Lifecycle.Event.ON_DESTROY && timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    /**
     * 광고 설정
     */
    public void setAdMob(AdView adView) {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call builds a fresh request for the given banner.
        adView.loadAd(adRequest);
    }

    /**
     * 전면광고 표시
     */
    public void showFullAd() {

        // Each call starts a new load; the ad shown is the one an earlier load stored.
        initFullAd();

        if (adViewFullPage != null) {
            adViewFullPage.show(activity);
        } else {
            // No ad is shown when no earlier load has succeeded.
            LogUtil.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
