package com.norvirex.android.chips;

/**
 * An item that a chip input shows as a chip: its label, an optional line of information and
 * an optional avatar.
 */
public interface ChipInterface {
    Object getId();

    Object getSecondaryId();

    String getAvatarPhoto();

    String getLabel();

    String getInfo();
}
