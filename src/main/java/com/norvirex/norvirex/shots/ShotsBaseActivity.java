package com.norvirex.norvirex.shots;

import com.norvirex.norvirex.BaseActivity;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the screens that play feed videos in a player of type T, which the screen creates and
 * moves between its rows itself.
 */
public class ShotsBaseActivity<T extends VideoView> extends BaseActivity {
}
