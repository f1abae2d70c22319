/* Stand-in for list-visibility-utils (com.volokh.danylo.visibility_utils): keeps the most visible list item active (e.g. the one video that plays) as the list scrolls. */
package com.volokh.danylo.visibility_utils.items;

import android.view.View;

public interface ListItem {
    /** How much of view is on screen, 0 to 100. */
    int getVisibilityPercents(View view);

    void setActive(View newActiveView, int newActiveViewPosition);

    void deactivate(View currentView, int position);
}
