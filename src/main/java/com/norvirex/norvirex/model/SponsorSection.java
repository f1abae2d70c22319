/*
 * Wraps either a header string or a sponsor entry as a row of a sectioned list adapter, with a
 * title and an isMore flag that are only stored here.
 */
package com.norvirex.norvirex.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SponsorSection extends SectionEntity<SponsorModel> {
    private boolean isMore;
    private String title;

    public SponsorSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SponsorSection(SponsorModel sponsorModel) {
        super(sponsorModel);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
