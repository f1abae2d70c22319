/*
 * Shows sponsor logos in a list, loading each logo from its URL into the row's image view and
 * reporting taps on the logo as a child click on the adapter.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SponsorModel;

public class MatchSponsorsAdapter extends BaseQuickAdapter<SponsorModel, BaseViewHolder> {
    /**
     * Not set by the constructor, so the caller must assign it before rows are bound, because
     * convert() passes it to the image loader.
     */
    public Context context;

    protected MatchSponsorsAdapter () {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, SponsorModel model) {
        ImageView ivLogo = viewHolder.getView(R.id.imgSponsorLogo);
        Utils.setImageFromUrl(context, model.getLogo(), ivLogo, false, false, -1, false, null, "m", "tournament_sponsor/");

        // A logo tap goes to the adapter's child-click listener, which tells the owner which
        // sponsor row was tapped.
        viewHolder.addOnClickListener(R.id.imgSponsorLogo);
    }
}
