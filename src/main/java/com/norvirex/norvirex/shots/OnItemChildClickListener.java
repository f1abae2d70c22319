package com.norvirex.norvirex.shots;

import android.view.View;

/**
 * Receives taps on the views inside a video row.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(View view, int position);
}
