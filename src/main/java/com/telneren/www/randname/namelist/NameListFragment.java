/*
 * Screen fragment that inflates the name-list layout and opens AddNameListDialogFragment when the
 * add button is pressed. onCreateView stores the inflated layout in the view field before
 * initResources looks up the empty-message text and wires the button. showDialogFragment keeps at
 * most one dialog under the tag dialog by removing any earlier one in the same transaction.
 */
package com.telneren.www.randname.namelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseFragment;
import com.telneren.www.randname.util.Util;

public class NameListFragment extends BaseFragment {

    //region 데이터

    private TextView txtEmptyMessage;
    private AddNameListDialogFragment addNameListDialogFragment;

    //endregion

    private void initResources() {
        txtEmptyMessage = Util.findView(view, R.id.txtEmptyMessage);

        Util.onClick(view, R.id.btnAdd, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogFragment();
            }
        });
    }

    //region fragment sequence

    public static NameListFragment newInstance(int index) {
        NameListFragment fragment = new NameListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDialogFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment prev = getChildFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            transaction.remove(prev);
        }

        // Putting the transaction on the back stack lets the back key pop it, which takes the
        // dialog off and restores any earlier one removed here.
        transaction.addToBackStack(null);

        addNameListDialogFragment = new AddNameListDialogFragment(activity);
        // show adds the dialog under the tag and commits the transaction itself, so the
        // transaction must not be committed anywhere else.
        addNameListDialogFragment.show(transaction, "dialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_name_list, container, false);
        initResources();
        return view;
    }

    //endregion
}
