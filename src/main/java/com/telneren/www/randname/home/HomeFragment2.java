/*
 * Home screen that keeps a list of name groups, shows the names of the selected group in a
 * RecyclerView, and lets the user add names, clear them all, or start a draw. onCreateView first
 * runs initData, which migrates a flat stored name list into a single group once and then loads
 * the groups from NamePrefs. It then runs initResources, which binds the views and calls
 * updateGroup to fill the list. group and nameList are the shared state: adding and clearing edit
 * nameList, save it back through NamePrefs.setGroupList, refresh the adapter and redraw the count.
 * The two @Subscribe methods are marked for EventBus delivery on the main thread, so they can
 * switch the shown group or redraw the count.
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

public class HomeFragment2 extends BaseFragment {

    /**
     * Groups parsed from the JSON in NamePrefs; it is read in initData and read again on every
     * updateGroup.
     */
    private List<GroupMO> groupList = new ArrayList<>();
    /**
     * Also handed to MainActivity and to the drawer in updateGroup, so all three refer to the same
     * group.
     */
    private GroupMO group; // 선택된 그룹
    private MainActivity mainActivity;

    private RecyclerView listView; // 이름목록 RecyclerView
    private ImageView btnDelete;
    private EditText editName;
    private TextView txtNamesCount;
    private TextView txtGroupName;
    private DrawerVCO drawerVCO;

    /**
     * Names currently shown; updateGroup replaces it with the chosen group's list, while adding
     * and clearing all edit it in place.
     */
    private List<NameMO> nameList = new ArrayList<>();
    /**
     * Only read in initData, where it picks the group whose names are loaded first; updateGroup
     * then replaces that list.
     */
    private int selectedGroupIdx = 0; // 선택된 그룹 인덱스
    private NameAdapter nameAdapter; // 이름목록 Adapter

    public static HomeFragment2 newInstance(int userType) {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home2, container, false);
        Util.tintStatusBar(activity, DisplayPrefs.getStatusBarColor(activity), R.color.appColorTransparent);
        // initData must run first, because initResources calls updateGroup(group), which needs
        // group and mainActivity to be set.
        initData();
        initResources();
        return view;
    }

    // ---------------------------------------------------------------------------------------------
    // Private Methods
    // ---------------------------------------------------------------------------------------------

    // init Data
    private void initData() {

        // Cast once so updateGroup can pass the group to MainActivity; the host activity has to be
        // a MainActivity or this cast throws.
        mainActivity = (MainActivity) activity;

        //마이그레이션
        if (SharedPref.isFirstType(activity, "Migration") ) {
            // Runs only while the Migration flag is still set, and the flag is cleared right
            // after, so the flat list is wrapped into a group just once; it has to come before the
            // read below because it writes the group list.
            migration();
            SharedPref.setFirstType(activity, "Migration", false);
        }

        //이름 그룹
        final String groupListJson = NamePrefs.getGroupList(activity);
        // The collection type makes Jackson build GroupMO elements; without it the elements would
        // be plain maps.
        groupList = JacksonFactory.create().fromJson(groupListJson,
                TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class));

        // Keeps the first group flagged as selected; if none is flagged, group keeps its previous
        // value, which is the migrated group on the first run and null on a new fragment
        // otherwise.
        for(GroupMO item : groupList) {
            if(item.isSelected()) {
                group = item;
                break;
            }
        }

        //이름 리스트
        nameList = groupList.get(selectedGroupIdx).getList();

        LogUtil.e("JHC_DEBUG", "groupList : " + groupList.toString());
        LogUtil.e("JHC_DEBUG", "nameList : " + nameList.toString());
        LogUtil.e("JHC_DEBUG", "selectedGroupIdx : " + selectedGroupIdx);
    }

    /**
     * 리스트뷰 초기화
     * */
    private void initListView() {

        // Find ID
        listView = Util.findView(view, R.id.listView);
        // A new layout manager and adapter are built on every call, because updateGroup calls this
        // each time the group changes.
        listView.setLayoutManager(new LinearLayoutManager(activity));

        // Init
        nameAdapter = new NameAdapter(activity, group, true);
        // The adapter is built with the current group, so it has to be rebuilt whenever the group
        // changes.
        nameAdapter.setItem(nameList);
        listView.setAdapter(nameAdapter);

        // Draw Names Count
        setNameCount(new RefreshNamesCount());
    }

    // init Resource
    private void initResources() {

        // init Drawer
        drawerVCO = new DrawerVCO();
        // Must be bound before updateGroup below calls drawerVCO.setGroupMO.
        drawerVCO.bindView(activity);

        // Both text views must be found before updateGroup, which sets the group name and, through
        // initListView, the name count.
        txtGroupName = Util.findView(view, R.id.txtGroupName);
        txtNamesCount = Util.findView(view, R.id.txtNamesCount);
        updateGroup(group);

        // init name editText
        editName = Util.findView(view, R.id.editName);
        editName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the keyboard goes through the add button's click, so it gets the same
                // empty check and saving; returning true marks the action as handled.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    View btnAddName = Util.findView(view, R.id.btnAddName);
                    btnAddName.performClick();

                    return true;
                }

                return false;
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while there is text; setText("") on the field runs
                // this too and hides it again.
                if(s.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }
        });

        // Looked up after the watcher is attached; that works because the watcher only runs on
        // later edits.
        btnDelete = Util.findView(view, R.id.btnDelete);

        // init listView
        initListView();

        // init Click
        Util.onClick(view, new int[]{R.id.btnDrawer, R.id.btnShare, R.id.btnGroupList, R.id.btnMenu, R.id.btnDelete, R.id.btnAddName
                , R.id.btnRemoveAll, R.id.btnDrawLot}, this::onButtonClick);
    }

    /**
     * 이름 목록 모두 삭제하기 Alert 확인버튼
     * @see HomeFragment2#onButtonClick(View v)
     * @see R.id#btnRemoveAll
     * */
    void onClearNamesConfirmed(DialogInterface dialogInterface, int i) {
        // 이름 목록 삭제
        // Cleared in place rather than replaced, so every holder of this list reference sees it
        // empty.
        nameList.clear();
        setNameCount(new RefreshNamesCount());
        NamePrefs.initNames(activity);
        // The emptied list is then written into the current group in NamePrefs, and the adapter
        // redraws from the same list.
        NamePrefs.setGroupList(activity, group, nameList);
        nameAdapter.setItem(nameList);
        dialogInterface.dismiss();
    }

    /**
     * 다이얼로그 취소 Listener
     * @see HomeFragment2#onButtonClick(View)  
     * @see R.id#btnRemoveAll
     * @see android.app.AlertDialog.Builder#setNegativeButton(CharSequence, DialogInterface.OnClickListener)
     * */
    static void onDismissDialog(DialogInterface dialogInterface, int i) {
        // Dismiss Dialog
        dialogInterface.dismiss();
    }

    // ---------------------------------------------------------------------------------------------
    // Event Listener
    // ---------------------------------------------------------------------------------------------

    // on Click
    private void onButtonClick(View v) {

        // Each id handled here is one registered in initResources; any other id falls through with
        // no action.
        switch (v.getId()) {
            // 햄버거 버튼
            case R.id.btnDrawer:
                drawerVCO.openDrawer();
                break;

            // 그룹 리스트
            case R.id.btnGroupList:

                // Shown with the child fragment manager, so the sheet belongs to this fragment.
                GroupListBottomSheetDialogFragment groupListDialog = new GroupListBottomSheetDialogFragment();
                groupListDialog.show(getChildFragmentManager(), "groupList");
                break;
            // 메뉴
            case R.id.btnMenu:
                MenuBottomSheetDialogFragment dialog = new MenuBottomSheetDialogFragment();
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // show(ft, tag) adds the dialog and commits the transaction itself.
                dialog.show(ft, "menu");
                break;
            // 공유하기
            case R.id.btnShare:
                // A plain-text send intent wrapped in a chooser, so the user picks the target app
                // each time.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "이름추첨기 다운로드");
                share.putExtra(Intent.EXTRA_TEXT, "플레이스토어에서 '이름추첨기'를 확인하세요. https://play.google.com/store/apps/details?id=com.telneren.www.randname");

                Intent shareIntent = Intent.createChooser(share, "친구에게 공유하기");
                activity.startActivity(shareIntent);
                break;
            // 이름 추가하기
            case R.id.btnAddName:
                String editText = editName.getText().toString();
                // Only an empty field is refused; a name made only of spaces is accepted.
                if (TextUtils.isEmpty(editText)) {
                    activity.showMessage("이름을 입력 후 '추가'버튼을 눌러 주세요.");
                    return;
                }

                // The new id is one past the current size; for example, with 3 names the new one
                // gets 4.
                final NameMO item = new NameMO(nameList.size() + 1, editText);

                // The name is added to the list first, and then the adapter gets that same list to
                // redraw.
                nameList.add(item);
                nameAdapter.setItem(nameList);

                // Reset View
                editName.setText("");

                // group 객체 수정하여 저장
                group.setList(nameList);
                // group.setList points the group object at the edited list before the group is
                // saved.
                NamePrefs.setGroupList(activity, group, nameList);

                // Draw Names Count
                setNameCount(new RefreshNamesCount());
                break;

            // 지우기
            case R.id.btnDelete:
                // Clearing the text also hides this button through the TextWatcher.
                editName.setText("");
                break;

            // 추첨하기
            case R.id.btnDrawLot:

                // A draw needs at least one name; with none, a message is shown and the screen
                // does not change.
                if (nameList.size() <= 0) {
                    activity.showMessage("추첨할 이름이 존재하지 않습니다.");
                    return;
                }

                ((MainActivity) activity).fragmentReplace(MainActivity.FragmentType.MENU_MAKE_NAME);
                break;

            // 모두지우기
            case R.id.btnRemoveAll:
                // Nothing is cleared here: the positive button runs onClearNamesConfirmed and the
                // negative one only dismisses the dialog.
                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(activity);
                alert_confirm.setTitle("삭제");
                alert_confirm.setMessage("전체삭제하면 이름을 복구할 수 없습니다. 그래도 전체삭제 하시겠습니까?");
                alert_confirm.setPositiveButton("예", this::onClearNamesConfirmed);
                alert_confirm.setNegativeButton("아니오", HomeFragment2::onDismissDialog);
                AlertDialog alert = alert_confirm.create();
                alert.show();
                break;
        }
    }

    // 이름 개수
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNameCount(RefreshNamesCount event) {
        // Draw Names Count
        txtNamesCount.setText(("등록된 이름("
                + CommonUtil.DecimalComma(String.valueOf(nameList.size())) + "명)"));
    }

    // 그룹변경
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGroup(GroupMO event) {
        // The event must not be null; its name becomes the title.
        txtGroupName.setText(event.getName());
        this.group = event;
        // MainActivity and the drawer receive the same group object that is stored in this
        // fragment.
        mainActivity.setGroupMO(group);
        drawerVCO.setGroupMO(group);

        //이름 그룹
        final String groupListJson = NamePrefs.getGroupList(activity);
        // The group list is reloaded so it matches what is saved, but the names shown come from
        // the event's group, not from this reloaded list.
        groupList = JacksonFactory.create().fromJson(groupListJson,
                TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class));

        //이름 리스트
        nameList = this.group.getList();

        //listView 바인딩
        initListView();
    }

    // ---------------------------------------------------------------------------------------------
    // Migration
    // ---------------------------------------------------------------------------------------------

    /**
     * 기존 버전과 Migration
     * */
    private void migration() {
        // Reads the flat stored list; a null or empty string leads to an empty group.
        final String nameListStr = NamePrefs.getNameList(activity);
        // 처음일 경우
        if(TextUtils.isEmpty(nameListStr)){
            nameList = new ArrayList<>();
        }
        else{
            // Parsed as a flat List<NameMO>.
            nameList = JacksonFactory.create().fromJson(NamePrefs.getNameList(activity),
                    TypeFactory.defaultInstance().constructCollectionType(List.class, NameMO.class));
        }

        // Wraps the names in one group with id 0, flagged as selected, and also sets the group
        // field, so initData still has a group if no loaded entry is flagged.
        GroupMO item = group = new GroupMO(0,"기본그룹", true, nameList);
        // groupList is still the empty list from its field initializer here, so the saved JSON
        // holds exactly this one group.
        groupList.add(item);
        NamePrefs.setGroupList(activity, JacksonFactory.create().toJson(groupList));
    }
}
