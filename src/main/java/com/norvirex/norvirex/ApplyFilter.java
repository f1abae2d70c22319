package com.norvirex.norvirex;

/**
 * Host of a filter fragment, told when the filter is reset.
 */
public interface ApplyFilter {
    void onResetClick();
}
