package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A member of a team or association list, or a header; itemType picks the row layout.
 */
public class MemberSection extends SectionEntity<TeamPlayers> implements MultiItemEntity {

    private int itemType;

    public MemberSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MemberSection(TeamPlayers t) {
        super(t);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
