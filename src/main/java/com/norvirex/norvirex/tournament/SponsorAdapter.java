/*
 * Lays out sponsors in titled sections: header rows get the section title, and item rows get the
 * sponsor's logo. For organizers, unpublished sponsors also show a delete icon and an unpublished
 * label, and taps on the delete icon are reported as child clicks.
 */
package com.norvirex.norvirex.tournament;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorSection;

import java.util.List;

public class SponsorAdapter extends BaseSectionQuickAdapter<SponsorSection, BaseViewHolder> {
    public int count = 0;
    public boolean isViewMore = false;
    /**
     * Set by the owner before binding. When false, the delete icon and unpublished label are
     * hidden for every sponsor.
     */
    public boolean isOrganizer = false;

    public SponsorAdapter(int layoutResId, int sectionHeadResId, List<SponsorSection> data) {
        super(layoutResId, sectionHeadResId, data);

    }

    @Override
    public void convertHead(BaseViewHolder viewHolder, SponsorSection item) {

        viewHolder.setText(R.id.txtSponsors,item.header);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, SponsorSection item) {
        // Item sections carry their SponsorModel in the field t.
        SponsorModel model = item.t;

        SquaredImageView ivLogo = viewHolder.getView(R.id.imgSponsorLogo);
        Utils.setImageFromUrl(mContext, model.getLogo(), ivLogo, false, false, -1, false, null, "m", "tournament_sponsor/");

        // setGone shows the view when the condition is true and hides it otherwise. For an
        // organizer with isPublished 0, both views appear, and with isPublished 1 both are hidden.
        viewHolder.setGone(R.id.ivDelete, isOrganizer && model.getIsPublished() == 0 );
        viewHolder.setGone(R.id.tvUnPublished, isOrganizer && model.getIsPublished() == 0 );
        // Registered on every row. A hidden delete icon cannot be tapped, so clicks only come from
        // rows where it is shown.
        viewHolder.addOnClickListener(R.id.ivDelete);
    }
}
