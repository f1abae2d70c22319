/*
 * Drives swipe gestures on a RecyclerView whose holders are BaseViewHolder with a card_view child.
 * Selection, drawing and clearing are applied only to that card, so it slides while the rest of
 * the row stays in place. A completed swipe is passed to the listener with its adapter position.
 * Drag and swipe directions come from the constructor.
 */
package com.norvirex.norvirex.notification;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    /**
     * Receives every completed swipe. It must be set before the first swipe finishes, since
     * onSwiped calls it directly.
     */
    public RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when a selection ends, and that case is skipped.
        if (viewHolder != null) {
            final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);
            getDefaultUIUtil().onSelected(foregroundView);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Every holder is cast to BaseViewHolder and must contain R.id.card_view.
        final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);
        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Exceptions are caught and printed so the swipe can finish resetting the view.
        try {
            final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);
            getDefaultUIUtil().clearView(foregroundView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundView = ((BaseViewHolder) viewHolder).getView(R.id.card_view);

        try {
            getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                    actionState, isCurrentlyActive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Reports every drag as accepted without moving any data. This only matters when dragDirs
        // is non-zero.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item left the adapter
        // before the swipe finished.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /**
     * Implementations get the swiped holder, the swipe direction and its adapter position.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
