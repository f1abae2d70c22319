/* Stand-in for ViewPagerLayoutManager (com.leochuan): a horizontal carousel whose items ride an arc and grow toward the centre, with centring snap and scroll helpers. */
package com.leochuan;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in a row, then drops each one along a circle of the given radius (in px) by its
 * distance from the centre, and scales it from centerScale at the centre down to 1 one item width
 * away. The whole arc sits distanceToBottom px above its place. Scrolling moves items at
 * moveSpeed times the finger's distance.
 */
public class CircleScaleLayoutManager extends LinearLayoutManager {
    private int radius;
    private float centerScale = 1f;
    private float moveSpeed = 1f;
    private int distanceToBottom;

    public CircleScaleLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    /** The arc always bends down at its sides here, whatever the gravity. */
    public void setGravity(int gravity) {
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        requestLayout();
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setDistanceToBottom(int distanceToBottom) {
        this.distanceToBottom = distanceToBottom;
        requestLayout();
    }

    /** Only a list with ends is laid out; an endless loop is not offered. */
    public void setInfinite(boolean infinite) {
    }

    /** The adapter position of the item nearest the centre, or -1 when there is none. */
    public int getCurrentPosition() {
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(centerOffset(child));
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest == null ? -1 : getPosition(nearest);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int moved = super.scrollHorizontallyBy(Math.round(dx * moveSpeed), recycler, state);
        transformChildren();
        return moveSpeed == 0 ? 0 : Math.round(moved / moveSpeed);
    }

    private float centerOffset(View child) {
        float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
        return childCenter - getWidth() / 2f;
    }

    private void transformChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float offset = centerOffset(child);
            float fraction = child.getWidth() == 0 ? 1f : Math.min(1f, Math.abs(offset) / child.getWidth());
            float scale = centerScale - (centerScale - 1f) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
            float drop = 0;
            if (radius > 0) {
                float along = Math.min(Math.abs(offset), radius);
                drop = radius - (float) Math.sqrt((double) radius * radius - along * along);
            }
            child.setTranslationY(drop - distanceToBottom);
        }
    }
}
