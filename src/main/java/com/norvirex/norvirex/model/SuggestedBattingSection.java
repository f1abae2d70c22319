package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A batter of a suggested batting order, or a position header.
 */
public class SuggestedBattingSection extends SectionEntity<SuggestedPlayerData> {

    public SuggestedBattingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBattingSection(SuggestedPlayerData t) {
        super(t);
    }
}
