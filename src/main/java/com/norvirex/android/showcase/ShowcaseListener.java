package com.norvirex.android.showcase;

import android.view.View;

/**
 * Told when a view of a showcase (its target, or a button such as the language switch) is
 * tapped, with the id the click was registered under.
 */
public interface ShowcaseListener {
    void onViewClick(int id, View clickedView);
}
