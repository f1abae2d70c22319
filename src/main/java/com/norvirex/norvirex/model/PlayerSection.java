package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A player of a squad list, or a header with its id.
 */
public class PlayerSection extends SectionEntity<Player> {

    public PlayerSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    private int id;

    public PlayerSection(boolean isHeader, String header, int id) {
        super(isHeader, header);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public PlayerSection(Player t) {
        super(t);
    }
}
