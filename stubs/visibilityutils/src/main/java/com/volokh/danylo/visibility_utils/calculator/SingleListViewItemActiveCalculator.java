/* Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): keeps the most visible list item active (e.g. the one video that plays) as the list scrolls. */
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

/**
 * Keeps one item active: the most visible of the visible items. When scrolling stops the most
 * visible one becomes active; while scrolling the active one is kept as long as at least
 * KEEP_ACTIVE_PERCENTS of it is on screen.
 */
public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T newListItem, View newView, int newViewPosition);

        void deactivateCurrentItem(T listItemToDeactivate, View view, int position);
    }

    private static final int KEEP_ACTIVE_PERCENTS = 70;

    private final Callback<ListItem> callback;
    private final List<? extends ListItem> items;
    private int activePosition = -1;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int visibleItemCount, int scrollState) {
        int lastVisiblePosition = firstVisiblePosition + visibleItemCount - 1;
        if (activePosition >= firstVisiblePosition && activePosition <= lastVisiblePosition && activePosition < items.size()) {
            View view = itemsPositionGetter.getChildAt(activePosition - firstVisiblePosition);
            if (view != null && items.get(activePosition).getVisibilityPercents(view) >= KEEP_ACTIVE_PERCENTS) {
                return;
            }
        }
        activateMostVisible(itemsPositionGetter, firstVisiblePosition, lastVisiblePosition);
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition) {
        activateMostVisible(itemsPositionGetter, firstVisiblePosition, lastVisiblePosition);
    }

    private void activateMostVisible(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        int bestPosition = -1;
        View bestView = null;
        int bestPercents = 0;
        for (int position = Math.max(0, firstVisiblePosition); position <= lastVisiblePosition && position < items.size(); position++) {
            View view = getter.getChildAt(position - firstVisiblePosition);
            if (view == null) {
                continue;
            }
            int percents = items.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition == -1 || bestPosition == activePosition) {
            return;
        }
        if (activePosition >= 0 && activePosition < items.size()) {
            int index = activePosition - firstVisiblePosition;
            View oldView = index >= 0 && index < getter.getChildCount() ? getter.getChildAt(index) : null;
            callback.deactivateCurrentItem(items.get(activePosition), oldView, activePosition);
        }
        activePosition = bestPosition;
        callback.activateNewCurrentItem(items.get(bestPosition), bestView, bestPosition);
    }
}
