package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The clip bar of a feed card's video: the same bar as the highlight clips.
 */
public class FeedVideoControlView extends VodControlView {

    public FeedVideoControlView(@NonNull Context context) {
        super(context);
    }
}
