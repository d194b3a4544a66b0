/*
 * Inflates the add-name layout and, each time the view is created, builds a fresh in-memory list
 * holding two fixed sample names before looking up the list view in that layout. Because the list
 * is rebuilt on every view creation, contents from an earlier view are dropped.
 */
package com.telneren.www.randname.addname;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseFragment;
import com.telneren.www.randname.model.NameMO;

import java.util.ArrayList;
import java.util.List;

public class AddNameFragment extends BaseFragment {
    private ListView listView;
    private List<NameMO> list;
    private NameAdapter nameAdapter;

    /**
     * Creates the fragment with an empty argument bundle attached.
     */
    public static AddNameFragment newInstance(int val) {
        AddNameFragment fragment = new AddNameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        view = layoutInflater.inflate(R.layout.fragment_add_name, container, false);
        initResources();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    private void initResources() {
        // The list is filled before the view lookup, and each call replaces the previous list
        // object with a new one.
        setListItems();
        listView = view.findViewById(R.id.listView);
    }

    private void setListItems() {
        list = new ArrayList<>();
        setListItem("홍길동");
        setListItem("김철수");
    }

    /**
     * Wraps one name in a new model object and appends it, so items keep the order in which this
     * method is called.
     */
    private void setListItem(String name) {
        NameMO mo = new NameMO();
        mo.setName(name);
        list.add(mo);
    }
}
