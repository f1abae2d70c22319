package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A team's standing, or a group header.
 */
public class StandingSection extends SectionEntity<Standing> {

    public StandingSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public StandingSection(Standing t) {
        super(t);
    }
}
