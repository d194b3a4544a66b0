/*
 * Runs a name draw over the names of the group held by MainActivity. Play starts a Timer that
 * flashes the remaining names one after another on the UI thread. Make Name stops the flashing,
 * picks a random remaining name, moves it from list into resultList and re-sorts the results. The
 * align and order bottom sheets report their choices through EventBus, and the two @Subscribe
 * handlers store them in alignType and orderType before calling updateAlignOrder. A confirmed
 * refresh runs initData and initResources again, which restores every name and empties the
 * results.
 */
package com.telneren.www.randname.makename;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telneren.www.randname.MainActivity;
import com.telneren.www.randname.R;
import com.telneren.www.randname.addname.NameAdapter;
import com.telneren.www.randname.base.BaseFragment;
import com.telneren.www.randname.common.AutoResizeTextView;
import com.telneren.www.randname.common.CommonUtil;
import com.telneren.www.randname.event.AlignEvent;
import com.telneren.www.randname.event.OrderEvent;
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

public class MakeNameFragment extends BaseFragment {
    private MainActivity mainActivity;
    private GroupMO groupMO;

    private AutoResizeTextView txtSelectedName;

    private RecyclerView listView;
    private NameAdapter nameAdapter;

    private TextView btnAlign;
    private TextView btnOrder;

    private Timer timer;
    private TimerTask timerTask;
    private Animation animation;
    /**
     * Index of the next name to flash while cycling; it is reset to 0 on each stop and wraps to 0
     * at the end of list, which shrinks after each draw.
     */
    private int position = 0;
    /**
     * True while no cycling runs; Play starts a timer only when this is true, so a second Timer is
     * not stacked on a running one.
     */
    private boolean isStop = true;

    /**
     * Names still available to draw; each draw removes one.
     */
    private List<NameMO> list = new ArrayList<>();
    /**
     * Drawn names shown in the list, kept in the order updateAlignOrder last applied.
     */
    private List<NameMO> resultList = new ArrayList<>();

    /**
     * Neither choice is reset by a refresh, because initData and initResources never touch them.
     */
    private AlignEvent.AlignType alignType = AlignEvent.AlignType.TYPE_DRAW_LOT;
    private OrderEvent.OrderType orderType = OrderEvent.OrderType.TYPE_DESC;

    /**
     * Counts confirmed refreshes so that a full-screen ad is shown on every third one.
     */
    private int refreshCount = 0;

    public MakeNameFragment() {
    }

    private void initData() {
        // The inherited activity must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) activity;
        groupMO = mainActivity.getGroupMO();

        // A copy, so drawing leaves the group's names untouched and a refresh can restore them.
        list = new ArrayList<>(groupMO.getList());
    }

    private void initListView() {
        // A fresh empty list on every call, so a refresh drops all drawn results instead of
        // clearing the old list in place.
        resultList = new ArrayList<>();

        listView = Util.findView(view, R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        listView.setLayoutManager(layoutManager);

        nameAdapter = new NameAdapter(activity, groupMO, false);
        nameAdapter.setItem(resultList);
        listView.setAdapter(nameAdapter);
    }

    private void initResources() {
        txtSelectedName = Util.findView(view, R.id.txtSelectedName);

        animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
        txtSelectedName.setAnimation(animation);

        // Resets the prompt both on first display and after a refresh.
        txtSelectedName.setText("실행하기 ▶");

        btnAlign = Util.findView(view, R.id.btnAlign);
        btnOrder = Util.findView(view, R.id.btnOrder);

        initListView();

        Util.onClick(view, new int[]{
                R.id.btnBack,
                R.id.btnRefresh,
                R.id.btnPlay,
                R.id.txtSelectedName,
                R.id.btnMakeName,
                R.id.btnAlign,
                R.id.btnOrder
        }, view -> {
            switch (view.getId()) {
                    default:
                        break;

            case R.id.btnAlign:
                // The sheet reports its choice as an AlignEvent, which is handled by alignEvent
                // below, not through a return value.
                AlignBottomSheetDialogFragment.getInstance().show(getChildFragmentManager(), "alignDialog");
                break;

            case R.id.btnBack:
                mainActivity.onBackPressed();
                break;

            case R.id.btnMakeName:
                // Stopping the cycle first, and setting isStop next, makes any ticks already
                // queued on the UI thread skip their update, so they do not overwrite the drawn
                // name written below.
                if (timer != null) {
                    timer.cancel();
                }
                isStop = true;
                position = 0;

                if (list.size() <= 0) {
                    activity.showMessage("이름 생성이 끝났습니다.");
                    return;
                }

                // The result is used 1-based: index randomIdx - 1 must fall in 0..list.size()-1,
                // so getRandomMath must return 1..list.size(). With list [A, B, C] and randomIdx
                // 2, B is shown, recorded and removed, leaving [A, C]. The flashing display plays
                // no part in the choice.
                int randomIdx = CommonUtil.getRandomMath(list.size(), 1);
                txtSelectedName.setText(list.get(randomIdx - 1).getName());

                /** 결과영역에 설정 **/
                int nextNumber = resultList.size() + 1;
                // Inserting at 0 puts the newest draw first, which matches the default TYPE_DESC
                // draw-lot order; the chosen order is then applied again.
                resultList.add(0, new NameMO(nextNumber, list.get(randomIdx - 1).getName()));
                // Removed only after it is recorded, and it stays out of the draw until a refresh
                // copies the group list back.
                list.remove(randomIdx - 1);
                // Re-sorting after every draw keeps the chosen order; in name order the new entry
                // moves from the top to its sorted place.
                updateAlignOrder();
                break;

            case R.id.btnOrder:
                // The current alignType is passed so the sheet can label its two buttons to suit
                // it.
                OrderBottomSheetDialogFragment.getInstance(alignType).show(getChildFragmentManager(), "orderDialog");
                break;

            case R.id.btnPlay:
            case R.id.txtSelectedName:
                // Taps while cycling do nothing, because a cycle starts only from the stopped
                // state.
                if (isStop) {
                    isStop = false;
                    txtSelectedName.setText("");
                    txtSelectedName.setAnimation(animation);

                    if (list.size() <= 0) {
                        activity.showMessage("이름 생성이 끝났습니다.");
                        return;
                    }

                    // A new Timer each time, because a cancelled java.util.Timer cannot be
                    // scheduled again.
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's background thread, so view updates are
                            // posted to the UI thread.
                            activity.runOnUiThread(() -> {
                                // Draws can shrink list between ticks, so the index wraps before
                                // use: with 3 names left and position 3, the next name shown is
                                // list[0].
                                if (position >= list.size())
                                    position = 0;

                                // Ticks posted before a stop may still run after it; this check
                                // keeps them from changing the shown name.
                                if (!isStop) {
                                    if (list.size() <= 0) {
                                        activity.showMessage("이름 생성이 끝났습니다.");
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

                    // The first tick runs at once and then every 50 ms, which is about 20 names a
                    // second.
                    timer.schedule(timerTask, 0, 50);
                }
                break;

            case R.id.btnRefresh:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("추첨초기화");
                builder.setMessage("정말로 다시 추첨하시겠습니까?");
                builder.setPositiveButton("다시추첨",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                refreshCount++;

                                if (timer != null) {
                                    timer.cancel();
                                }
                                isStop = true;
                                position = 0;

                                // reloadData copies the group names back into list;
                                // reloadResources then gives resultList and the adapter a fresh
                                // empty state and resets the prompt.
                                reloadData();
                                reloadResources();

                                // As the count goes 1, 2, 3, the ad appears on the third confirmed
                                // refresh and counting starts over from 0.
                                if (refreshCount > 2) {
                                    mainActivity.showFullAd();
                                    refreshCount = 0;
                                }
                            }
                        });
                // Cancel leaves the draw and its results as they were.
                builder.setNegativeButton("취소",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                break;
            }
        });
    }

    private void reloadData() {
        initData();
    }

    private void reloadResources() {
        initResources();
    }

    /**
     * Picks the label pair and comparator from orderType and alignType, sorts resultList in place
     * and hands it to the adapter. Draw-lot order compares getId values; name order uses
     * String.compareTo, which compares char values and is not locale-aware. Collections.sort is
     * stable, so entries that compare equal keep their earlier relative order. An orderType other
     * than TYPE_ASC or TYPE_DESC changes nothing, not even the adapter.
     */
    private void updateAlignOrder() {
        switch (orderType) {
            default:
                break;

            case TYPE_ASC:
                // In the ascending branch only TYPE_DRAW_LOT and TYPE_NAME sort; any other align
                // type keeps the current order but still refreshes the adapter.
                if (alignType == AlignEvent.AlignType.TYPE_DRAW_LOT) {
                    btnAlign.setText("추첨순 ▼");
                    btnOrder.setText("오래된순 ▼");
                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO o1, NameMO o2) {
                            return Integer.compare(o1.getId(), o2.getId());
                        }
                    });
                } else if (alignType == AlignEvent.AlignType.TYPE_NAME) {
                    btnAlign.setText("이름순 ▼");
                    btnOrder.setText("오름차순 ▼");
                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO o1, NameMO o2) {
                            int diff = o1.getName().compareTo(o2.getName());
                            LogUtil.e("JHC_DEBUG", "diff");
                            return diff;
                        }
                    });
                }
                nameAdapter.setItem(resultList);
                break;

            case TYPE_DESC:
                if (alignType == AlignEvent.AlignType.TYPE_DRAW_LOT) {
                    btnAlign.setText("추첨순 ▼");
                    btnOrder.setText("최신순 ▼");
                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO o1, NameMO o2) {
                            // Putting o2 before o1 reverses the order, so ids 1, 2, 3 are shown as
                            // 3, 2, 1.
                            return Integer.compare(o2.getId(), o1.getId());
                        }
                    });
                } else {
                    // Any align type other than draw-lot is treated as name order here.
                    btnAlign.setText("이름순 ▼");
                    btnOrder.setText("내림차순 ▼");
                    Collections.sort(resultList, new Comparator<NameMO>() {
                        @Override
                        public int compare(NameMO o1, NameMO o2) {
                            return o2.getName().compareTo(o1.getName());
                        }
                    });
                }
                nameAdapter.setItem(resultList);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_make_name, container, false);
        // initData must run first, since initListView hands groupMO to the adapter.
        initData();
        initResources();
        return view;
    }

    /**
     * Leaving the screen stops the cycling timer, whose ticks would reach views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer stays null if Play was never used.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so updateAlignOrder can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(final OrderEvent orderEvent) {
        orderType = orderEvent.getOrderType();
        updateAlignOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alignEvent(final AlignEvent alignEvent) {
        // An align change keeps the current orderType, so switching to name order while the order
        // is TYPE_DESC sorts the names in descending order.
        alignType = alignEvent.getAlignType();
        updateAlignOrder();
    }
}
