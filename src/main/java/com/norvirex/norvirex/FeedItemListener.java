package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.norvirex.model.MainNewsFeed;

/**
 * Receives taps on a feed card and on the views inside it.
 */
public interface FeedItemListener {
    void onItemClick(View view, MainNewsFeed newsFeed, int position);

    void onItemChildClick(View view, MainNewsFeed newsFeed, int position);

    void onItemChildLongClick(View view, MainNewsFeed newsFeed, int position);
}
