package com.norvirex.norvirex;

/**
 * Receives the match event chosen in the match event dialogs, with its description and whether
 * scoring is being left.
 */
public interface onMatchEventListener {
    void onMatchEvent(String event, String eventDesc, boolean leaveScoring);
}
