/*
 * Main screen for one group of names. It loads the groups from NamePrefs, migrating an older
 * single name list into a default group once, and shows the selected group's names in a
 * RecyclerView with an ItemTouchHelper. Buttons add a name, clear all names, share, open the group
 * or menu sheets, and switch to the draw screen. updateGroup runs both directly during setup and
 * as an EventBus subscriber when another group is picked, and it rebuilds the list view each time.
 * group, groupList and nameList are shared state that the setup order depends on: initData fills
 * them before initResources uses them.
 */
package com.telneren.www.randname.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.type.TypeFactory;
import com.telneren.www.randname.MainActivity;
import com.telneren.www.randname.R;
import com.telneren.www.randname.addname.NameAdapter;
import com.telneren.www.randname.base.BaseFragment;
import com.telneren.www.randname.common.CommonUtil;
import com.telneren.www.randname.common.prefs.DisplayPrefs;
import com.telneren.www.randname.common.prefs.NamePrefs;
import com.telneren.www.randname.common.prefs.SharedPref;
import com.telneren.www.randname.event.RefreshNamesCount;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.JacksonFactory;
import com.telneren.www.randname.util.LogUtil;
import com.telneren.www.randname.util.Util;
import com.telneren.www.randname.vco.DrawerVCO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    private List<NameMO> nameList = new ArrayList<>();
    private NameAdapter nameAdapter;
    private RecyclerView recyclerView;
    private ItemTouchHelper touchHelper;

    private TextView txtGroupName, txtNamesCount;
    private EditText editName;
    private ImageView btnDelete;
    /**
     * Index that initData uses to pick the starting name list; it starts at 0.
     */
    private int selectedGroupIdx = 0;
    private DrawerVCO drawerVCO;
    private MainActivity mainActivity;

    public static HomeFragment newInstance(int param1) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home2, container, false);
        // Tints the status bar with the saved color.
        Util.tintStatusBar(activity, DisplayPrefs.getStatusBarColor(activity), R.color.appColorTransparent);

        initData();
        initResources();
        return view;
    }

    private void initData() {
        // The host must be a MainActivity, since updateGroup hands the group to it.
        mainActivity = (MainActivity) activity;

        // The "Migration" flag is cleared right after migration runs, so the old name list is
        // converted only on the first launch.
        if (SharedPref.isFirstType(activity, "Migration")) {
            migration();
            SharedPref.setFirstType(activity, "Migration", false);
        }
        // Reads back what migration may just have saved, replacing the in-memory list.
        groupList = JacksonFactory.create().fromJson(
                NamePrefs.getGroupList(activity),
                TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class));
        // The first selected group becomes group. group must be non-null afterwards, because
        // initResources passes it to updateGroup, which calls getName on it.
        for (GroupMO grp : groupList) {
            if (grp.isSelected()) {
                this.group = grp;
                break;
            }
        }
        // Picks by index, not by the selected group found above. groupList must hold at least one
        // entry. If the selected group is at index 2, nameList briefly comes from index 0 until
        // updateGroup resets it from group.getList().
        nameList = groupList.get(selectedGroupIdx).getList();

        LogUtil.e("DEV_DEBUG", "groupList : " + groupList.toString());
        LogUtil.e("DEV_DEBUG", "nameList : " + nameList.toString());
        LogUtil.e("DEV_DEBUG", "selectedGroupIdx : " + selectedGroupIdx);
    }

    /**
     * Runs on every group change and builds a fresh adapter bound to the current group and
     * nameList.
     */
    private void initListView() {
        recyclerView = Util.findView(view, R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        nameAdapter = new NameAdapter(activity, group, true);
        nameAdapter.setItem(nameList);
        recyclerView.setAdapter(nameAdapter);

        // The helper of the previous adapter lets go of the list, so one helper handles each touch.
        if (touchHelper != null) {
            touchHelper.attachToRecyclerView(null);
        }
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(nameAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // Refreshes the header count to match the new nameList.
        setNameCount(new RefreshNamesCount());
    }

    private void initResources() {
        // Created before updateGroup runs, since updateGroup passes the group to the drawer.
        drawerVCO = new DrawerVCO();
        drawerVCO.bindView(activity);

        txtGroupName = Util.findView(view, R.id.txtGroupName);
        txtNamesCount = Util.findView(view, R.id.txtNamesCount);
        // This call already builds the list view, and initListView runs again below; the
        // touchHelper check detaches the first helper.
        updateGroup(group);

        editName = Util.findView(view, R.id.editName);
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // The Done key takes the same path as tapping the add button, including its
                // empty-input check.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Util.findView(view, R.id.btnAddName).performClick();
                    handled = true;
                }
                return handled;
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field has text.
                int length = editable.length();
                if (length > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }
        });
        // Looked up after the watcher is added; the watcher only reads it on a later text change,
        // when it is already set.
        btnDelete = Util.findView(view, R.id.btnDelete);

        initListView();

        int[] ids = new int[]{
                R.id.btnDrawer,
                R.id.btnShare,
                R.id.btnGroupList,
                R.id.btnMenu,
                R.id.btnDelete,
                R.id.btnAddName,
                R.id.btnRemoveAll,
                R.id.btnDrawLot,
        };
        View.OnClickListener clickListener = v -> handleButtonClick(v);
        Util.onClick(view, ids, clickListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNameCount(RefreshNamesCount refreshNamesCount) {
        // The label shows nameList's current size, formatted by CommonUtil.DecimalComma.
        txtNamesCount.setText("등록된 이름(" + CommonUtil.DecimalComma(String.valueOf(nameList.size())) + "명)");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGroup(GroupMO group) {
        txtGroupName.setText(group.getName());
        this.group = group;
        mainActivity.setGroupMO(this.group);
        drawerVCO.setGroupMO(this.group);
        groupList = JacksonFactory.create().fromJson(
                NamePrefs.getGroupList(activity),
                TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class));
        nameList = group.getList();
        initListView();
    }

    private void handleButtonClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btnDrawer:
                drawerVCO.openDrawer();
                break;
            case R.id.btnShare:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "이름추첨기 다운로드");
                intent.putExtra(Intent.EXTRA_TEXT, "플레이스토어에서 '이름추첨기'를 확인하세요. https://play.google.com/store/apps/details?id=com.telneren.www.randname");
                Intent chooser = Intent.createChooser(intent, "친구에게 공유하기");
                activity.startActivity(chooser);
                break;
            case R.id.btnGroupList:
                // Created without arguments; the sheet reads the groups from NamePrefs itself.
                GroupListBottomSheetDialogFragment groupListBottomSheetDialogFragment = new GroupListBottomSheetDialogFragment();
                groupListBottomSheetDialogFragment.show(getChildFragmentManager(), "groupList");
                break;
            case R.id.btnMenu: {
                MenuBottomSheetDialogFragment menuBottomSheetDialogFragment = new MenuBottomSheetDialogFragment();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                menuBottomSheetDialogFragment.show(transaction, "menu");
            }
            break;
            case R.id.btnDelete:
                editName.setText("");
                break;
            case R.id.btnAddName: {
                String strName = editName.getText().toString();
                // An empty field only shows a message; nothing is added or saved.
                if (TextUtils.isEmpty(strName)) {
                    activity.showMessage("이름을 입력 후 '추가'버튼을 눌러 주세요.");
                    return;
                }

                // Numbers the new name one past the current count. For example, with 3 names the
                // new one gets 4, and after a clear-all the next one gets 1.
                NameMO nameMO = new NameMO(nameList.size() + 1, strName);
                nameList.add(nameMO);
                nameAdapter.notifyDataSetChanged();
                editName.setText("");

                // Puts the updated list on the group and saves it through the group-aware
                // NamePrefs setter, so the change persists.
                group.setList(nameList);
                NamePrefs.setGroupList(activity, group, nameList);
                nameAdapter.setItem(nameList);
                setNameCount(new RefreshNamesCount());
            }
            break;
            case R.id.btnRemoveAll: {
                // 1. Alert를 생성.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // 2. Alert의 title과 Messege 세팅
                builder.setTitle("삭제");
                builder.setMessage("전체삭제하면 이름을 복구할 수 없습니다. 그래도 전체삭제 하시겠습니까?");
                // 3. 확인 버튼 Setting
                // 4. Positive버튼 Setting
                builder.setPositiveButton("예", this::clearAllNames);
                // 5. Negative 버튼 Setting
                builder.setNegativeButton("아니오", HomeFragment::dismissDialog);
                // 6. 위에서 만든 AlertDialog 객채 생성후 보여주기.
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            break;
            case R.id.btnDrawLot: {
                // At least one name is required before switching to the draw screen.
                if (nameList.size() <= 0) {
                    activity.showMessage("추첨할 이름이 존재하지 않습니다.");
                    return;
                }
                ((MainActivity) activity).fragmentReplace(MainActivity.FragmentType.MENU_MAKE_NAME);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Clears the in-memory list, which is also the current group's list, and saves the emptied
     * group.
     */
    void clearAllNames(DialogInterface dialog, int which) {
        nameList.clear();
        NamePrefs.setGroupList(activity, group, nameList);
        nameAdapter.setItem(nameList);
        setNameCount(new RefreshNamesCount());

        // 7. AlertDialog 닫기.
        dialog.dismiss();
    }

    /**
     * Static with the listener's signature, so it can be passed as a method reference for the
     * negative button.
     */
    static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void migration() {
        // With no stored old list, the default group starts empty.
        if (TextUtils.isEmpty(NamePrefs.getNameList(activity))) {
            nameList = new ArrayList<>();
        } else {
            nameList = JacksonFactory.create().fromJson(
                    NamePrefs.getNameList(activity),
                    TypeFactory.defaultInstance().constructCollectionType(List.class, NameMO.class));
        }
        // The default group has idx 0, is marked selected and holds the old names. It is appended
        // to groupList and the whole list is saved as JSON.
        group = new GroupMO(0, "기본그룹", true, nameList);
        groupList.add(group);
        NamePrefs.setGroupList(activity, JacksonFactory.create().toJson(groupList));
    }

    private GroupMO group;
    /**
     * Starts empty, so migration appends the default group to an empty list before initData
     * replaces it with the parsed list.
     */
    private List<GroupMO> groupList = new ArrayList<>();
}
