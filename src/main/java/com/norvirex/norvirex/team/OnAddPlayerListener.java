package com.norvirex.norvirex.team;

/**
 * Asked to add another empty player row.
 */
public interface OnAddPlayerListener {
    void addNewRecord();
}
