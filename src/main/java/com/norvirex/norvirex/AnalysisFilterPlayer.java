package com.norvirex.norvirex;

import android.text.SpannableString;

/**
 * Receives the choice made in an analysis filter: the selected id, batsman, bowler, the filter's
 * kind and the note that describes the selection.
 */
public interface AnalysisFilterPlayer {
    void onApplyFilter(Integer selectedId, String selectedBatsmanId, String selectedBowlerId, String filterType, SpannableString note);
}
