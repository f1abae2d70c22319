package com.norvirex.norvirex;

import org.json.JSONObject;

/**
 * Host of the scoreboard fragments, asked to refresh the score with new data.
 */
public interface RefreshScroreBoard {
    void refreshScore(JSONObject jsonObject, String strMatchSummaryA, boolean resetToSummary, int selectedPosition, boolean isUpdate,
                      boolean updateMiniScore, boolean showProgressDialog);
}
