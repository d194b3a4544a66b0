/*
 * Supplies spinner rows that show one string per position, using the same row layout for the
 * closed spinner and its drop-down list. Both view paths inflate a new row from the given layout
 * on every call and put the item text into its android.R.id.text1 view.
 */
package com.telneren.www.randname.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telneren.www.randname.util.Util;

import java.util.List;

public class NameListSpinnerAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private List<String> items;
    /**
     * Holds only the TextView of the row bound most recently, since each call overwrites it.
     */
    private TextView txtName;
    private int mResource;
    private LayoutInflater mInflater;

    public NameListSpinnerAdapter(@NonNull Context context, @LayoutRes int resourceId, @NonNull List<String> objects) {
        // The base class gets 0 as its text-view id; both view methods below are overridden and
        // look up text1 themselves.
        super(context, resourceId, 0, objects);

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resourceId;
        items = objects;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createGetView(position, convertView, parent);
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row, and the layout must contain a
        // TextView with id android.R.id.text1.
        final View view = mInflater.inflate(mResource, parent, false);

        txtName = Util.findView(view, android.R.id.text1);
        txtName.setText(items.get(position));
        return view;
    }

    private View createGetView(int position, View convertView, ViewGroup parent) {
        // Same binding as createItemView, so the closed spinner shows the selected string in the
        // same row layout as the drop-down list.
        final View view = mInflater.inflate(mResource, parent, false);

        txtName = Util.findView(view, android.R.id.text1);
        txtName.setText(items.get(position));
        return view;
    }
}
