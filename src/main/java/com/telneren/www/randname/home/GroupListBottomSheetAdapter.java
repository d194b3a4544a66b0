/*
 * Shows the saved groups as tappable rows in a bottom sheet and makes a tapped group the selected
 * one. setItem wraps each GroupMO in an InnerItem of TYPE_GROUP and redraws the list. Each
 * GroupHolder shows the group name. A tap on its container reloads the stored group list from
 * NamePrefs, marks only the matching group as selected, and saves the list back as JSON. It then
 * posts the group on EventBus and dismisses the owning dialog.
 */
package com.telneren.www.randname.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.type.TypeFactory;
import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.prefs.NamePrefs;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.util.JacksonFactory;
import com.telneren.www.randname.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupListBottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity activity;
    private static final int TYPE_GROUP = 0;
    private List<InnerItem> listItem = new ArrayList<>();
    /**
     * The sheet that owns this adapter; a row tap closes it through this reference.
     */
    private GroupListBottomSheetDialogFragment dialog;

    public GroupListBottomSheetAdapter(BaseActivity activity, GroupListBottomSheetDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each row carries its own view type, so onCreateViewHolder and onBindViewHolder must
        // agree on TYPE_GROUP.
        return listItem.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the branch; every holder is a GroupHolder, so the cast
        // below holds.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_GROUP:
                ((GroupHolder) holder).setItem((GroupMO) listItem.get(position).item);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GROUP:
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_popup_menu_item, parent, false);
                return new GroupHolder(row);
            // Any other type still gets the same row layout, so the bind cast to GroupHolder
            // holds for every holder created here.
            default:
                View otherRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_popup_menu_item, parent, false);
                return new GroupHolder(otherRow);
        }
    }

    /**
     * Replaces all rows rather than appending. groupList must not be null, since the for-each loop
     * would throw on it.
     */
    public void setItem(List<GroupMO> groupList) {
        listItem.clear();
        for (GroupMO group : groupList) {
            listItem.add(new InnerItem(TYPE_GROUP, group));
        }

        notifyDataSetChanged();
    }

    public class InnerItem {
        public int type;
        public Object item;

        public InnerItem(int type, Object item) {
            this.type = type;
            this.item = item;
        }
    }

    public class GroupHolder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView txtTitle;

        public GroupHolder(View view) {
            super(view);
            this.view = view;
            this.txtTitle = Util.findView(view, R.id.txtTitle);
        }

        /**
         * Binds one group to this holder, and registers a new click listener each time the holder
         * is rebound.
         */
        private void setItem(final GroupMO grp) {
            String name = grp.getName();
            txtTitle.setText(name);

            // Only the container view reacts to taps.
            int[] ids = new int[]{
                    R.id.container
            };
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the stored list again at tap time, so the change is applied to what is
                    // saved rather than to the rows shown.
                    List<GroupMO> groupList = JacksonFactory.create().fromJson(
                            NamePrefs.getGroupList(activity),
                            TypeFactory.defaultInstance().constructCollectionType(List.class, GroupMO.class));

                    for (int i = 0; i < groupList.size(); i++) {
                        groupList.get(i).setSelected(false);
                    }
                    // Matches by idx. For example, with stored idx 0, 1 and 2 and a tap on idx 1,
                    // entry 1 becomes grp with selected true, and entries 0 and 2 end up false.
                    for (int i = 0; i < groupList.size(); i++) {
                        if (groupList.get(i).getIdx() == grp.getIdx()) {
                            // The stored entry is replaced by the row's own object, so that
                            // object's name and list are what get saved.
                            groupList.set(i, grp);
                            groupList.get(i).setSelected(true);
                        } else {
                            groupList.get(i).setSelected(false);
                        }
                    }
                    NamePrefs.setGroupList(activity, JacksonFactory.create().toJson(groupList));
                    // HomeFragment.updateGroup takes a GroupMO event on the main thread and
                    // reloads its screen for this group.
                    EventBus.getDefault().post(grp);
                    dialog.dismiss();
                }
            };
            Util.onClick(view, ids, clickListener);
        }
    }
}
