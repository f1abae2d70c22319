package com.norvirex.norvirex;

/**
 * Receives the choice made in a filter or selection dialog: the chosen item's id and the kind of
 * filter it belongs to.
 */
public interface InsightsFilter {
    void onApplyFilter(Integer id, String type);
}
