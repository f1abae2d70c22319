package com.norvirex.norvirex;

import com.norvirex.norvirex.model.Player;

/**
 * Receives the player picked in a player selection dialog, for the given action and runs.
 */
public interface PlayerSelectionListener {
    void onPlayerSelect(String action, Player player, Integer runs);
}
