package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A match of a shared schedule, or a round header.
 */
public class MatchItemSection extends SectionEntity<MultipleMatchItem> {

    public MatchItemSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MatchItemSection(MultipleMatchItem t) {
        super(t);
    }
}
