/*
 * Bottom sheet that lists every saved group. onAttach keeps the host activity, and onCreateView
 * uses it in this order: inflate the layout, parse the group list JSON from NamePrefs, then build
 * a vertical RecyclerView. The adapter receives this fragment so that a row tap can dismiss the
 * sheet after saving the new selection.
 */
package com.telneren.www.randname.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.telneren.www.randname.util.JacksonFactory;
import com.telneren.www.randname.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupListBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private BaseActivity activity;
    private View view;
    private RecyclerView recyclerView;

    private List<GroupMO> groupList = new ArrayList<>();

    /**
     * Stores the list as a Serializable argument under "data". The cast throws ClassCastException
     * if the given list implementation is not Serializable.
     */
    public static GroupListBottomSheetDialogFragment newInstance(List<String> list) {
        GroupListBottomSheetDialogFragment fragment = new GroupListBottomSheetDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", (Serializable) list);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host must be a BaseActivity or this cast throws. It runs before onCreateView, so
        // activity is set before the prefs are read.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field so initResources can look up child views.
        view = inflater.inflate(R.layout.dialog_fragment_group_list, container, false);

        /**
         * SharedPref
         */
        initData();
        // Must come after initData, since the adapter is filled from groupList.
        initResources();
        return view;
    }

    private void initData() {
        // Replaces the empty default list with the parsed stored groups.
        groupList = JacksonFactory.create().fromJson(
                NamePrefs.getGroupList(activity),
                TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class));
    }

    private void initResources() {
        recyclerView = Util.findView(view, R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Passing this fragment lets a row tap close the sheet.
        GroupListBottomSheetAdapter adapter = new GroupListBottomSheetAdapter(activity, this);
        adapter.setItem(groupList);
        recyclerView.setAdapter(adapter);
    }
}
