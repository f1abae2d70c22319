package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A bowler of a suggested bowling order, or a team header.
 */
public class SuggestedBowlingSection extends SectionEntity<SuggestedBowlingOrderData> {

    public SuggestedBowlingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SuggestedBowlingSection(SuggestedBowlingOrderData t) {
        super(t);
    }
}
