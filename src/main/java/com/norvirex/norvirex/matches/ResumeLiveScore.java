/*
 * Callbacks for opening a match's scoreboard for a team and for reporting that a match has
 * resumed.
 */
package com.norvirex.norvirex.matches;

import com.norvirex.norvirex.model.MultipleMatchItem;

public interface ResumeLiveScore {

    void callScoreBoardActivity(int position, MultipleMatchItem item, int teamId);
     void onMatchResumed();





}
