/*
 * Shows a bottom sheet with three group actions, add, delete and rename, and carries them out on
 * the group list stored as JSON in NamePrefs. onAttach keeps the host activity, and onCreateView
 * then builds the menu entries in initData and binds them to a vertical RecyclerView in
 * initResources. Each action reads or rewrites the stored list through Jackson, tracks the current
 * group in groupMO and, after saving, posts the affected group on the default EventBus. The
 * groupList and groupMO fields are shared by all actions and are reassigned whenever the list is
 * reloaded, including inside the duplicate-name check.
 */
package com.telneren.www.randname.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.prefs.NamePrefs;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.JacksonFactory;
import com.telneren.www.randname.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Set in onAttach and used as the context for every dialog, message and preference call.
     */
    private BaseActivity activity;

    private View view;
    private RecyclerView mRecyclerView;

    /**
     * Menu entries handed to the adapter; initData appends to this list, so it must be filled
     * before initResources binds it.
     */
    private List<MenuBottomItem> data = new ArrayList<>();
    /**
     * Deserialized groups from preferences; each reload replaces the list with a new one instead
     * of updating it in place.
     */
    private List<GroupMO> groupList = new ArrayList<>();
    /**
     * The group found with the selected flag at the last scan; it stays null if no stored group
     * has that flag.
     */
    private GroupMO groupMO = null;


    /**
     * Loads the stored groups, remembers the selected one, and registers the add, delete and
     * rename entries with ids 1 to 3, each carrying a Runnable with its action.
     */
    private void initData() {

        TypeFactory typeFactory = TypeFactory.defaultInstance();

        // The constructed List<GroupMO> type is needed because a bare List.class would make
        // Jackson deserialize the elements as maps, not GroupMO objects.
        groupList = JacksonFactory.create().fromJson(NamePrefs.getGroupList(activity), typeFactory.constructCollectionType(List.class, GroupMO.class));

        // Only the first group with the selected flag is taken; any later selected group is
        // ignored.
        for (GroupMO gMO : groupList) {
            if (gMO.isSelected()) {
                groupMO = gMO;
                break;
            }
        }

        // Add action: opens a titleless dialog that reuses the change-group layout, with its title
        // and confirm labels set for adding.
        data.add(new MenuBottomItem(1, R.drawable.ic_menu_plus, "그룹 추가", new Runnable() {
            @Override
            public void run() {
                Dialog choiceDialog = new Dialog(activity);
                choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                choiceDialog.setContentView(R.layout.dialog_change_group);

                TextView txtTitle = Util.findView(choiceDialog, R.id.txtTitle);
                TextView txtConfirm = Util.findView(choiceDialog, R.id.txtConfirm);
                txtTitle.setText("그룹 추가");
                txtConfirm.setText("추가하기");

                final EditText editName = Util.findView(choiceDialog, R.id.editName);

                // A single listener handles close, cancel and confirm, and tells them apart by
                // view id.
                Util.onClick(choiceDialog, new int[]{R.id.btnClose, R.id.btnCancel, R.id.btnConfirm}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            case R.id.btnConfirm: {

                                final String name = editName.getText().toString();
                                // An empty name shows a message and returns, which leaves the
                                // input dialog open for another try.
                                if (TextUtils.isEmpty(name)) {
                                    activity.showMessage("그룹 이름을 입력해주세요");
                                    return;
                                }

                                // Wrapped in a Runnable so it can run straight away or only after
                                // the duplicate-name warning is accepted.
                                Runnable saveTask = new Runnable() {
                                    @Override
                                    public void run() {

                                        // Clears every selection so that the new group ends up as
                                        // the only selected one.
                                        for (int i = 0; i < groupList.size(); i++) {
                                            GroupMO gMO = groupList.get(i);
                                            gMO.setSelected(false);
                                        }

                                        // The new index is one more than the last group's index;
                                        // for example, groups with idx 1, 2 and 5 give idx 6. This
                                        // requires the list to hold at least one group.
                                        int idx = groupList.get(groupList.size() - 1).getIdx();

                                        groupMO = new GroupMO(idx + 1, name, true, new ArrayList<NameMO>());
                                        groupList.add(groupMO);
                                        // Saves the whole list first, then posts the new group on
                                        // the EventBus, then closes the input dialog.
                                        NamePrefs.setGroupList(activity, JacksonFactory.create().toJson(groupList));
                                        EventBus.getDefault().post(groupMO);
                                        choiceDialog.dismiss();
                                    }
                                };

                                // isExistGroupName reloads groupList from preferences, so saveTask
                                // works on the freshly loaded list in either branch.
                                if (isExistGroupName(name)) {
                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                    alertDialog.setMessage("그룹 리스트 중 같은 이름이 존재합니다. 계속 진행하시겠습니까?");
                                    alertDialog.setPositiveButton("계속하기", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            saveTask.run();
                                        }
                                    });
                                    // Cancelling the warning only closes the warning, and the
                                    // input dialog stays open for a different name.
                                    alertDialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    alertDialog.create().show();
                                } else {
                                    saveTask.run();
                                }
                                break;
                            }
                            case R.id.btnCancel:
                            case R.id.btnClose:
                                choiceDialog.dismiss();
                                break;
                        }
                    }
                });

                choiceDialog.show();
            }
        }));
        // Delete action: asks for confirmation before removing the current group.
        data.add(new MenuBottomItem(2, R.drawable.ic_menu_plus, "그룹 삭제", new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("정말로 그룹을 삭제하시겠습니까? 삭제한 후에는 복구할 수 없습니다.");
                builder.setPositiveButton("삭제하기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // With one group left, that group is not removed but reset to the default
                        // name with an empty name list, so deleting the last group leaves one
                        // empty group instead of none.
                        if (groupList.size() == 1) {
                            groupMO.setName("기본그룹");
                            groupMO.setList(new ArrayList<NameMO>());
                            // Passes only this group to the single-group overload of
                            // NamePrefs.setGroupList.
                            NamePrefs.setGroupList(activity, groupMO);

                        } else {
                            if (groupList.size() > 1) {

                                // Matches on idx rather than object identity, because groupList
                                // may have been reloaded since groupMO was picked.
                                for (int i = 0; i < groupList.size(); i++) {
                                    if (groupList.get(i).getIdx() == groupMO.getIdx()) {
                                        groupList.remove(i);
                                        break;
                                    }
                                }

                                // The last remaining group becomes selected; for example, deleting
                                // idx 2 from groups 1, 2 and 3 selects idx 3.
                                groupMO = groupList.get(groupList.size() - 1);
                                groupMO.setSelected(true);
                                NamePrefs.setGroupList(activity, groupList);
                            }
                        }

                        // Posts whichever group is current after either branch: the reset group or
                        // the newly selected one.
                        EventBus.getDefault().post(groupMO);
                    }
                });

                builder.setNegativeButton("취소하기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        }));
        // Rename action: reloads the stored groups and shows the selected group's current name as
        // the hint in the input field.
        data.add(new MenuBottomItem(3, R.drawable.ic_menu_plus, "그룹 이름바꾸기", new Runnable() {
            @Override
            public void run() {
                Dialog choiceDialog = new Dialog(activity);
                choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                choiceDialog.setContentView(R.layout.dialog_change_group);

                TextView txtTitle = Util.findView(choiceDialog, R.id.txtTitle);
                TextView txtConfirm = Util.findView(choiceDialog, R.id.txtConfirm);
                txtTitle.setText("그룹 이름바꾸기");
                txtConfirm.setText("바꾸기");

                final EditText editName = Util.findView(choiceDialog, R.id.editName);


                // Reuses the TypeFactory captured from initData, and reloading here picks up
                // changes saved by earlier actions in this sheet.
                groupList = JacksonFactory.create().fromJson(NamePrefs.getGroupList(activity), typeFactory.constructCollectionType(List.class, GroupMO.class));

                for (GroupMO gMO : groupList) {
                    if (gMO.isSelected()) {
                        groupMO = gMO;
                        editName.setHint(groupMO.getName());
                        break;
                    }
                }

                Util.onClick(choiceDialog, new int[]{R.id.btnClose, R.id.btnCancel, R.id.btnConfirm}, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (v.getId()) {
                            case R.id.btnConfirm: {

                                final String name = editName.getText().toString();
                                if (TextUtils.isEmpty(name)) {
                                    activity.showMessage("그룹 이름을 입력해주세요");
                                    return;
                                }

                                Runnable saveTask = new Runnable() {
                                    @Override
                                    public void run() {

                                        // Only groupMO is renamed and passed to the single-group
                                        // overload of setGroupList; the reloaded groupList is not
                                        // written back here.
                                        groupMO.setName(name);
                                        NamePrefs.setGroupList(activity, groupMO);

                                        EventBus.getDefault().post(groupMO);
                                        choiceDialog.dismiss();
                                    }
                                };

                                // A name equal to any stored group's name triggers the warning,
                                // including the selected group's own current name.
                                if (isExistGroupName(name)) {
                                    final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                                    alertDialog.setMessage("그룹 리스트 중 같은 이름이 존재합니다. 계속 진행하시겠습니까?");
                                    alertDialog.setPositiveButton("계속하기", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            saveTask.run();
                                        }
                                    });
                                    alertDialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    alertDialog.create().show();
                                } else {
                                    saveTask.run();
                                }
                                break;
                            }
                            case R.id.btnCancel:
                            case R.id.btnClose:
                                choiceDialog.dismiss();
                                break;
                        }
                    }
                });

                choiceDialog.show();
            }
        }));
    }

    /**
     * Binds the prepared menu entries to a vertical, non-reversed list; the adapter also receives
     * this fragment.
     */
    private void initResources() {
        mRecyclerView = Util.findView(view, R.id.recyclerViewRecv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        MenuBottomSheetAdapter adapter = new MenuBottomSheetAdapter(activity, this);
        adapter.setItem(data);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns true at the first group whose name equals the given one exactly, so the match is
     * case-sensitive and "Team" and "team" count as different. Callers then act on the list
     * reloaded here.
     */
    private boolean isExistGroupName(String name) {
        TypeFactory typeFactory = TypeFactory.defaultInstance();

        // Reloads the stored groups before checking for a duplicate name
        groupList = JacksonFactory.create().fromJson(NamePrefs.getGroupList(activity), typeFactory.constructCollectionType(List.class, GroupMO.class));

        boolean isContains = false;
        for (GroupMO gMO : groupList) {
            if (gMO.getName().equals(name)) {
                isContains = true;
                break;
            }
        }
        return isContains;
    }

    /**
     * Puts the given list into the fragment arguments under "data"; its runtime class must be
     * Serializable, as ArrayList is, or the cast throws.
     */
    public static MenuBottomSheetDialogFragment newInstance(List<String> data) {
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        MenuBottomSheetDialogFragment fragment = new MenuBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the host activity extends BaseActivity.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment attaches the view that onCreateView
        // returns.
        view = inflater.inflate(R.layout.dialog_fragment_menu, container, false);

        // initData must run first because initResources hands the filled data list to the adapter;
        // both use the activity set in onAttach.
        initData();
        initResources();

        return view;
    }
}
