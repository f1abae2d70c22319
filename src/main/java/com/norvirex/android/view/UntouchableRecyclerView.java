/*
 * A RecyclerView whose own onTouchEvent always declines events, so the view does not handle
 * touches itself. Interception and dispatch to children are inherited unchanged.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UntouchableRecyclerView extends RecyclerView {

    public UntouchableRecyclerView(Context context) {
        super(context);
    }

    public UntouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignores all touch events.
     *
     * @return always false, the event is never consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        // Declining ACTION_DOWN means this view receives no later events of that gesture.
        return false;
    }
}
