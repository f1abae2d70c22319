// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.OnItemClickListener):
// a RecyclerView touch listener that turns taps and long presses on rows of a BaseQuickAdapter
// into item and child-view callbacks. Positions are data positions (headers not counted).
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Unlike the library's SimpleClickListener, nothing here calls setPressed on the row or the
     * child view, so this listener draws no pressed state for taps or long presses.
     */
    private void dispatch(MotionEvent e, boolean longPress) {
        RecyclerView rv = recyclerView;
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        Set<Integer> ids = longPress ? baseHolder.getChildLongClickViewIds() : baseHolder.getChildClickViewIds();
        for (int id : ids) {
            View target = child.findViewById(id);
            if (target != null && target.isShown() && hit(rv, target, e)) {
                if (longPress) {
                    onItemChildLongClick(adapter, target, position);
                } else {
                    onItemChildClick(adapter, target, position);
                }
                return;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onSimpleItemClick(adapter, child, position);
        }
    }

    /** Whether the event (in rv's coordinates) falls inside target. */
    private static boolean hit(RecyclerView rv, View target, MotionEvent e) {
        Rect rect = new Rect(0, 0, target.getWidth(), target.getHeight());
        rv.offsetDescendantRectToMyCoords(target, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}
