package com.telneren.www.randname.home;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telneren.www.randname.util.LogUtil;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperListener listener;

    private int dragFlag = 0;

    public ItemTouchHelperCallback(ItemTouchHelperListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        // Touch listener is reinstalled on each call; it tracks whether the finger is down or
        // moving. Returning false leaves the touch unconsumed.
        viewHolder.itemView.setOnTouchListener((View v, MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {

                LogUtil.e("JHC_DEBUG", "test2");
                dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN; // 드래그 가능
            } else {
                dragFlag = 0;
            }
            return false;
        });
        // The helper asks only while a finger is down on this row (a long press or a drag), so
        // vertical drag is offered to every row from its first touch on. Swipe flags are 0, so no
        // swipe is offered and onSwiped is not reached through swiping.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return super.isItemViewSwipeEnabled();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts the drag, subject to the flags above.
        return true;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Positions can be RecyclerView.NO_POSITION (-1) while the layout is updating; the
        // listener must reorder its data and notify the adapter.
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwipe(viewHolder.getAdapterPosition());
    }
}
