package com.norvirex.norvirex.login;

import android.view.View;

import com.norvirex.norvirex.model.PlayerBadgeData;
import com.norvirex.norvirex.model.PlayerBadgesModel;

/**
 * Receives a tap on a badge in a player's badge list.
 */
public interface OnBadgeClickListener {
    void onBadgeClick(View view, PlayerBadgesModel badgesModel, PlayerBadgeData playerBadgeData);
}
