/*
 * Binds each MatchOfficials item to a row showing its name, service type, optional rating and
 * photo, plus either a Rate/Edit button or an arrow. The service id and the adapter-wide
 * isPlayerCanRateMatch flag decide which one appears in each row. Taps on the button go to the
 * adapter's child click listener.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MatchOfficials;

import java.util.List;

public class MatchOfficialsAdapter extends BaseQuickAdapter<MatchOfficials, BaseViewHolder> {

    public List<MatchOfficials> matchOfficials;
    public Activity mActivity;
    /**
     * Defaults to false, so rows show the arrow instead of the button until the caller sets this
     * flag and refreshes the list.
     */
    public boolean isPlayerCanRateMatch;

    public MatchOfficialsAdapter(int layout, List<MatchOfficials> matchOfficials, Activity activity) {
        super(layout, matchOfficials);
        this.matchOfficials = matchOfficials;
        mActivity = activity;
    }


    @Override
    public void convert(BaseViewHolder helper, final MatchOfficials matchOfficialsList) {
        helper.setGone(R.id.tvUnVerified, false);
        helper.setText(R.id.tvPlayerName, matchOfficialsList.getName());
        helper.setText(R.id.tvplayerRoll,matchOfficialsList.getMatchServiceType());

        // A rating of 4.5 displays as "4.5/5", and zero or less hides the label.
        if(matchOfficialsList.getRating()>0.0f)
        {
            helper.setGone(R.id.tvRatings,true);
            helper.setText(R.id.tvRatings, matchOfficialsList.getRating() + "/5");
        }
        else
        {
            helper.setGone(R.id.tvRatings,false);
        }

        //Rate/Edit button

        boolean canShowRateButton = matchOfficialsList.getServiceId() > 0 && isPlayerCanRateMatch;
        // setGone shows the view when given true and removes it from layout when given false. With
        // a service id of 0 or less, neither the button nor the arrow appears.
        helper.setGone(R.id.tvRate, canShowRateButton);

        //Rate Arrow button
        boolean canShowArrowButton = matchOfficialsList.getServiceId() > 0 && !isPlayerCanRateMatch;
        helper.setGone(R.id.imgArrow,canShowArrowButton);
        // A positive user rating id means this user has already rated, so the button reads Edit
        // instead of Rate.
        helper.setText(R.id.tvRate, matchOfficialsList.getUserRatingId() > 0 ? mContext.getString(R.string.btn_edit) : mContext.getString(R.string.rate));
        helper.addOnClickListener(R.id.tvRate);

        // A null photo falls back to the bundled placeholder image.
        if(matchOfficialsList.getProfilePhoto() != null){
            Utils.setImageFromUrl(mContext,matchOfficialsList.getProfilePhoto(), (ImageView) helper.getView(R.id.imgPlayer),false,false,-1,false,null,"s","services_media/");
        } else {
            helper.setImageResource(R.id.imgPlayer,R.drawable.ic_placeholder_player);
        }
    }

}
