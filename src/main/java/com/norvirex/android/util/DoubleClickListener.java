package com.norvirex.android.util;

import android.view.View;

/**
 * Told whether a view was tapped once or twice in quick succession (see {@link DoubleClick}).
 */
public interface DoubleClickListener {
    void onSingleClickEvent(View view);

    void onDoubleClickEvent(View view);
}
