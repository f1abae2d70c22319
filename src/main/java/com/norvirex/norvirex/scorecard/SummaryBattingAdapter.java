/*
 * Binds one batter's summary row: a name with a not-out star and an impact-player arrow, runs with
 * any bonus added, balls, fours, sixes and a formatted strike rate. The constructor fixes the
 * innings count, the match type and a past-match flag, and these decide the star, the strike-rate
 * text for pair cricket and whether the team name appears. The video icon, name and wickets views
 * register click listeners, and the item-click handler set by the caller tells them apart.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SummaryBattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    public Activity mActivity;
    public ArrayList<InningBattingDetail> arrayList;
    /**
     * Total innings in the match; when it is 0, no batter gets the not-out star.
     */
    public int matchInnings;
    public DecimalFormat mFormat;
    public String matchType;
    public boolean isPastMatch;
    public SummaryBattingAdapter(int layoutResId,
                           ArrayList<InningBattingDetail> data, Activity activity,
                           int totalInnings,
                                 String mType, boolean past) {
        super(layoutResId, data);
        mActivity = activity;
        arrayList = data;
        matchInnings = totalInnings;
        // Prints at least two and at most three decimals, so 150 becomes "150.00" and 133.3333
        // becomes "133.333".
        mFormat = new DecimalFormat("###0.00#");
        matchType=mType;
        isPastMatch=past;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, InningBattingDetail matchInning) {
        LinearLayout layMain = baseViewHolder.getView(R.id.layMain);
        layMain.setWeightSum(1.0f);

        // && binds tighter than ||, so this reads innings > 0 and (status "SB" or not out); with 2
        // innings, a batter who is out but has status "SB" still gets a star.
        if (matchInnings > 0 && (!Utils.isEmptyString(matchInning.getStatus())
                && matchInning.getStatus().equalsIgnoreCase("SB") || matchInning.getIsOut() == 0)) {
            baseViewHolder.setText(R.id.txtName, matchInning.getPlayerName() + "*");
        } else {
            baseViewHolder.setText(R.id.txtName, matchInning.getPlayerName());
        }

        TextView txtName = baseViewHolder.getView(R.id.txtName);

        // The "in" arrow takes priority when both impact flags are set, and zeros clear any arrow
        // left on a recycled row.
        if (matchInning.getImpactPlayerIn()==1) {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.drawable.ic_in_arrow_filled,0);
        } else if (matchInning.getImpactPlayerOut()==1) {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.drawable.ic_out_arrow_filled,0);
        } else {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,0,0);
        }

        // Bonus runs can be negative, since any non-zero value is added to the total.
        if (matchInning.getBonusRuns() != 0) {
            baseViewHolder.setText(R.id.txtRun, String.valueOf(matchInning.getTotalRun() + matchInning.getBonusRuns()));
        } else {
            baseViewHolder.setText(R.id.txtRun, "" + matchInning.getTotalRun());
        }

        baseViewHolder.setText(R.id.txtBall, "" + matchInning.getTotalBall());

        baseViewHolder.setText(R.id.txt_four, "" + matchInning.getFourRun());
        baseViewHolder.setText(R.id.txt_six, "" + matchInning.getSixRun());

        // The team name under the player is shown only when isPastMatch is true.
        baseViewHolder.setGone(R.id.txt_out_type, isPastMatch);
        baseViewHolder.setText(R.id.txt_out_type, matchInning.getTeamName());
        if (Utils.isPairCricket(matchType)) {
            // In pair cricket, a zero strike rate with negative runs shows "-" instead of "0.00".
            if (matchInning.getStrick()==0f && matchInning.getTotalRun()<0) {
                baseViewHolder.setText(R.id.txt_sr, "-");
            } else {
                baseViewHolder.setText(R.id.txt_sr, mFormat.format(matchInning.getStrick()));
            }
        } else
            baseViewHolder.setText(R.id.txt_sr, mFormat.format(matchInning.getStrick()));

        baseViewHolder.setGone(R.id.img_line, false);

        baseViewHolder.setGone(R.id.txt_minutes, false);
        baseViewHolder.addOnClickListener(R.id.ivVideoPlay);
        baseViewHolder.addOnClickListener(R.id.txtName);
        baseViewHolder.addOnClickListener(R.id.tvWickets);
        baseViewHolder.addOnClickListener(R.id.txtName);
        // The video icon appears only when the batter has highlight videos and
        // checkAllowProFeature allows it for this context.
        baseViewHolder.setGone(R.id.ivVideoPlay, matchInning.getChHighLightVideos().size() > 0 &&
                CommonUtilsKt.checkAllowProFeature(mContext));
    }

    @Override
    public int getItemCount() {
        // Counts only the rows in arrayList, so header, footer or load-more views that the base
        // adapter would count are left out.
        return arrayList.size();
    }

}
