package com.norvirex.android.chipcloud;

/**
 * Told when a chip of a {@link ChipCloud} is selected or deselected, by its position.
 */
public interface ChipListener {
    void chipSelected(int index);

    void chipDeselected(int index);

    void chipMaximumLimitExceed();
}
