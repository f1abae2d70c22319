/* Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): keeps the most visible list item active (e.g. the one video that plays) as the list scrolls. */
package com.volokh.danylo.visibility_utils.calculator;

import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

public interface ListItemsVisibilityCalculator {
    void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int visibleItemCount, int scrollState);

    void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition);
}
