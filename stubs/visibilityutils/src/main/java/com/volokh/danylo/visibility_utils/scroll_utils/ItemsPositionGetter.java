/* Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): keeps the most visible list item active (e.g. the one video that plays) as the list scrolls. */
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

/** The list's attached item views; child index 0 shows the first visible position. */
public interface ItemsPositionGetter {
    View getChildAt(int index);

    int getChildCount();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
