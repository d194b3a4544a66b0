/*
 * Shows a group's names as recycler rows and lets the user reorder, rename or delete them, saving
 * each change through the group to preferences. setItem must be called before any of this works.
 * It keeps the caller's list by reference and rebuilds a parallel list of row wrappers, and every
 * callback keeps the two lists in step. Renames and deletions go through dialogs. Each then saves
 * the group, rebuilds the rows and posts a refresh event so subscribers can recount names. Whether
 * rows show their edit buttons is fixed when the adapter is constructed.
 */
package com.telneren.www.randname.addname;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telneren.www.randname.R;
import com.telneren.www.randname.base.BaseActivity;
import com.telneren.www.randname.common.prefs.NamePrefs;
import com.telneren.www.randname.event.RefreshNamesCount;
import com.telneren.www.randname.home.ItemTouchHelperListener;
import com.telneren.www.randname.model.GroupMO;
import com.telneren.www.randname.model.NameMO;
import com.telneren.www.randname.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperListener {
    /**
     * This is the only row type, and setItem gives it to every wrapper.
     */
    private static final int TYPE_NAME = 0;
    private BaseActivity activity;
    private List<NameMO> list;
    private GroupMO selectedGroup;
    private boolean isShowButton;

    /**
     * Pairs a row type with its model so rows are held apart from the name list. In this adapter,
     * item is always a NameMO.
     */
    public class InnerItem {
        public InnerItem(int type, Object item) {
            this.type = type;
            this.item = item;
        }
        public int type;
        public Object item;
    }

    /**
     * Holds the same number of entries as list, in the same order. setItem rebuilds it, and
     * onItemMove swaps it alongside list.
     */
    private List<InnerItem> listItem = new ArrayList<>();

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listItem.get(position).type;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so after a move a name's id follows where it now sits, not the
        // name itself.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's type. onCreateViewHolder only ever makes NameViewHolder, so the
        // cast for TYPE_NAME holds.
        switch (holder.getItemViewType()) {
            case TYPE_NAME:
                ((NameViewHolder) holder).setItem((NameMO)listItem.get(position).item, isShowButton);
                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_name_item, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Swaps inside the same list object given to setItem, and the rows' items with it. The
        // whole group is then saved so the new order persists.
        Collections.swap(list, fromPosition, toPosition);
        Collections.swap(listItem, fromPosition, toPosition);
        // Animates just this one move instead of rebinding all rows. For example, dragging row 0
        // onto row 1 swaps index 0 and 1 in both lists before this call.
        notifyItemMoved(fromPosition, toPosition);
        selectedGroup.setList(list);
        NamePrefs.setGroupList(activity, selectedGroup);
    }

    @Override
    public void onItemSwipe(int pos) {

    }

    public class NameViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private ViewGroup btnMove, btnModify, btnRemove, layoutRightButtons;
        public NameViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = Util.findView(itemView, R.id.txtName);
            btnMove = Util.findView(itemView, R.id.btnMove);
            btnModify = Util.findView(itemView, R.id.btnModify);
            btnRemove = Util.findView(itemView, R.id.btnRemove);
            layoutRightButtons = Util.findView(itemView, R.id.layoutRightButtons);
        }

        /**
         * Runs on every bind. Holders are recycled, so visibility and both click listeners are
         * reset here to act on the current mo rather than on a row bound earlier.
         */
        public void setItem(NameMO mo, boolean isShowButton) {
            if (isShowButton) {
                layoutRightButtons.setVisibility(View.VISIBLE);
            } else {
                layoutRightButtons.setVisibility(View.GONE);
            }
            txtName.setText(mo.getName());

            btnModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callRegistDialog(mo, "이름수정");
                }
            });

            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setTitle("삭제");
                    builder.setMessage("'"+mo.getName()+"'을 정말로 삭제하시겠습니까?");
                    builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the matching entry from the shared list, then saves the
                            // group before rebuilding rows and posting the event. As a result, the
                            // stored group already lacks the name by the time subscribers receive
                            // the event.
                            list.remove(mo);
                            selectedGroup.setList(list);
                            NamePrefs.setGroupList(activity, selectedGroup);
                            // NameAdapter.this is needed because the holder has its own
                            // setItem(NameMO, boolean), which would otherwise be chosen.
                            NameAdapter.this.setItem(list);
                            EventBus.getDefault().post(new RefreshNamesCount());
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("아니오", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

    /**
     * Opens an edit dialog prefilled with the name. Modify replaces the entry in place, Delete
     * clears the text field, and Cancel closes the dialog.
     */
    private void callRegistDialog(NameMO mo, String title) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_name_modify);
        dialog.setTitle(title);
        final ImageView btnDelete = Util.findView(dialog, R.id.btnDelete);
        final EditText editText = Util.findView(dialog, R.id.editName);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the field has text. For example, erasing the
                // last character leaves length 0 and hides it.
                if (editable.length() > 0) {
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }
        });
        // The text is set after the watcher is added, so the watcher fires and sets the clear
        // button's starting visibility. The cursor is then placed after the last character.
        editText.setText(mo.getName());
        editText.setSelection(mo.getName().length());
        Util.onClick(dialog, new int[]{R.id.btnDelete, R.id.btnCancel, R.id.btnModify},
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btnModify: {
                                String s = editText.getText().toString();
                                // Empty input shows a message and returns without dismissing, so
                                // the dialog stays open for another try.
                                if (TextUtils.isEmpty(s)) {
                                    activity.showMessage("이름을 입력 후 '수정'버튼을 눌러 주세요.");
                                    return;
                                }
                                // The event is posted before the list is changed or saved.
                                EventBus.getDefault().post(new RefreshNamesCount());
                                // mo must still be in the list, otherwise indexOf gives -1 and set
                                // throws. For example, editing the third name gives 2, and that
                                // slot gets a new NameMO(2, s), so the order is kept while the old
                                // object is replaced.
                                int replaceIndex = list.indexOf(mo);
                                list.set(replaceIndex, new NameMO(replaceIndex, s));
                                selectedGroup.setList(list);
                                NamePrefs.setGroupList(activity, selectedGroup);
                                setItem(list);
                                dialog.dismiss();
                            }
                            break;

                            case R.id.btnDelete:
                                editText.setText("");
                                break;

                            case R.id.btnCancel: {
                                dialog.dismiss();
                            }
                            break;
                        }
                    }
                });
        dialog.show();
    }

    /**
     * Stores the activity used for dialogs and preferences, the group saved after each change, and
     * the button flag. list stays null until setItem is called.
     */
    public NameAdapter(BaseActivity activity, GroupMO selectedGroup, boolean isShowButton) {
        this.activity = activity;
        this.selectedGroup = selectedGroup;
        this.isShowButton = isShowButton;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so moves, edits and removals here change
     * it too. The wrappers are rebuilt and a full refresh is requested, and an empty list yields
     * zero rows.
     */
    public void setItem(List<NameMO> list) {
        this.list = list;
        listItem.clear();
        for (NameMO mo : list) {
            listItem.add(new InnerItem(TYPE_NAME, mo));
        }
        notifyDataSetChanged();
    }
}
