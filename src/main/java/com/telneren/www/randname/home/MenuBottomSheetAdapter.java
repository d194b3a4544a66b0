/*
 * Shows MenuBottomItem rows inside a MenuBottomSheetDialogFragment. setItem wraps each item in an
 * InnerItem tagged TYPE_MENU and asks for a full redraw. getItemViewType returns that tag,
 * onCreateViewHolder inflates the row, and onBindViewHolder sets the title and a click listener. A
 * tap runs the item's Runnable when one is set and then dismisses the dialog given to the
 * constructor.
 */
package com.telneren.www.randname.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet menu rows. Every item is TYPE_MENU, so each row uses row_popup_menu_item.
 */
public class MenuBottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 타입
    private static final int TYPE_MENU = 0;

    // 액티비티
    private BaseActivity activity;

    // 다이얼로그
    private MenuBottomSheetDialogFragment dialog;

    // 아이템
    private List<InnerItem> listItem = new ArrayList<>();

    // ---------------------------------------------------------------------------------------------
    // ViewHolder
    // ---------------------------------------------------------------------------------------------

    /**
     * ViewHolder
     * */
    public class MenuHolder extends RecyclerView.ViewHolder {

        /**
         * Root of the row; the click container is looked up inside it.
         */
        public final View rowView;
        public final TextView titleView;

        public MenuHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            titleView = Util.findView(rowView, R.id.txtTitle);
        }

        /**
         * Static entry used by onBindViewHolder that forwards to the holder's own setItem.
         */
        public static void bindItem(MenuHolder holder, MenuBottomItem item) {
            holder.setItem(item);
        }

        /**
         * setData
         * @param menuItem MenuBottomItem
         * */
        private void setItem(MenuBottomItem menuItem) {

            String title = menuItem.getTitle();
            titleView.setText(title);

            // A new listener that captures this menuItem is attached on every bind, so a recycled
            // row acts for the item it now shows.
            Util.onClick(rowView, new int[]{R.id.container}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    MenuBottomItem item = menuItem;
                    // A null Runnable is skipped, and the dialog is still dismissed below.
                    if (item.getRunnable() != null) {
                        item.getRunnable().run();
                    }

                    // Dismissal comes after the Runnable, so the action starts while the sheet is
                    // still showing.
                    dialog.dismiss();
                }
            });
        }
    }

    // ---------------------------------------------------------------------------------------------
    // InnerClass
    // ---------------------------------------------------------------------------------------------

    /**
     * 아이템 InnerClass
     * */
    public class InnerItem {
        /**
         * View-type tag that getItemViewType returns; item holds the payload as Object, and
         * onBindViewHolder casts it back for TYPE_MENU.
         */
        public int type;
        public Object item;

        public InnerItem(int type, Object item) {
            this.type = type;
            this.item = item;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // pulbic method
    // ---------------------------------------------------------------------------------------------
    public MenuBottomSheetAdapter(BaseActivity activity, MenuBottomSheetDialogFragment dialog) {
        this.activity = activity;
        // Every row click dismisses this dialog.
        this.dialog = dialog;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch(viewType){

            case TYPE_MENU:
            // Any view type gets the menu row layout, but onBindViewHolder fills only TYPE_MENU.
            default: {
                // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_popup_menu_item, parent, false);
                return new MenuHolder(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only TYPE_MENU holders are filled; a holder of any other type would keep the layout's
        // default text.
        switch (holder.getItemViewType()){

            case TYPE_MENU: {
                // Safe cast because setItem wraps only MenuBottomItem with TYPE_MENU.
                MenuHolder.bindItem((MenuHolder) holder, (MenuBottomItem) listItem.get(position).item);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public int getItemViewType(int position){

        // Returns the stored tag, which is 0 for every row that setItem builds.
        return listItem.get(position).type;
    }

    /**
     * Clears the list first, so calling it twice gives no duplicate rows, and an empty input
     * leaves an empty menu; notifyDataSetChanged then rebinds every row.
     */
    public void setItem(List<MenuBottomItem> listBottomMenu){
        listItem.clear();
        for(MenuBottomItem item : listBottomMenu){
            listItem.add(new InnerItem(TYPE_MENU, item));
        }
        notifyDataSetChanged();
    }
}
