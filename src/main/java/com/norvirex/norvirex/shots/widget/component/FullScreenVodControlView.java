package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The clip bar of a screen that switches full screen itself (its own full screen button): the
 * bar's full screen toggle is left out.
 */
public class FullScreenVodControlView extends VodControlView {

    public FullScreenVodControlView(@NonNull Context context) {
        super(context);
        mFullScreen.setVisibility(GONE);
    }
}
