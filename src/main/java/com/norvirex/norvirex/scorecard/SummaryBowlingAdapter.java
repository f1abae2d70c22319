/*
 * Binds one bowler's summary row: name with an impact-player arrow, overs or balls, maidens or dot
 * balls, runs with bonus, wickets and economy. When the host is a ScoreBoardActivity whose match
 * type is a 100-ball match, the row shows balls and dot balls and hides economy; otherwise it
 * shows overs, maidens and economy. The video icon, name and wickets views register click
 * listeners, and the item-click handler set by the caller tells them apart.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SummaryBowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Activity mActivity;
    public ArrayList<InningBowlingDetail> arrayList;
    public DecimalFormat mFormat;
    public boolean isPastMatch;
    public SummaryBowlingAdapter(int layoutResId,
                                 ArrayList<InningBowlingDetail> data, Activity activity,
                                 boolean past) {
        super(layoutResId, data);
        mActivity = activity;
        arrayList = data;
        isPastMatch=past;
        // Same pattern as the batting adapter: an economy of 7.5 is shown as "7.50".
        mFormat = new DecimalFormat("###0.00#");
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, InningBowlingDetail matchInning) {
        baseViewHolder.setText(R.id.txtName, matchInning.getPlayerName());
        TextView txtName = baseViewHolder.getView(R.id.txtName);

        // The "in" arrow takes priority when both flags are set, and zeros clear any arrow left on
        // a recycled row.
        if (matchInning.getImpactPlayerIn()==1) {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.drawable.ic_in_arrow_filled,0);
        } else if (matchInning.getImpactPlayerOut()==1) {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,R.drawable.ic_out_arrow_filled,0);
        } else {
            txtName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,0,0);
        }

        // If the host is not a ScoreBoardActivity, the row always uses the overs layout.
        if (mActivity instanceof ScoreBoardActivity && Utils.is100BallsMatch(((ScoreBoardActivity) mActivity).matchType)) {
            baseViewHolder.setText(R.id.txover, "" + matchInning.getTotalBalls());
            baseViewHolder.setText(R.id.txtmadain, "" + matchInning.getDotBalls());
            baseViewHolder.setGone(R.id.txt_eco, false);
        } else {
            baseViewHolder.setText(R.id.txover, "" + matchInning.getTotalOver());
            baseViewHolder.setText(R.id.txtmadain, "" + matchInning.getMaiden());
            baseViewHolder.setGone(R.id.txt_eco, true);
        }

        // Written again below, and that later write decides what is shown.
        baseViewHolder.setText(R.id.txt_run, "" + matchInning.getTotalRun());

        baseViewHolder.setText(R.id.txt_wkt, "" + matchInning.getTotalWkt());
        baseViewHolder.setText(R.id.txt_eco, mFormat.format(matchInning.getEconomy()));

        // Only positive bonus runs are added; for example, 30 runs plus a bonus of 5 shows "35".
        if (matchInning.getBonusRuns() > 0) {
            baseViewHolder.setText(R.id.txt_run, String.valueOf(matchInning.getTotalRun() + matchInning.getBonusRuns()));
        } else {
            baseViewHolder.setText(R.id.txt_run, "" + matchInning.getTotalRun());
        }

        baseViewHolder.addOnClickListener(R.id.ivVideoPlay);
        baseViewHolder.addOnClickListener(R.id.txtName);
        baseViewHolder.addOnClickListener(R.id.tvWickets);

        // The video icon appears only when the bowler has highlight videos and
        // checkAllowProFeature allows it for this context.
        baseViewHolder.setGone(R.id.ivVideoPlay, matchInning.getChHighLightVideos().size() > 0 &&
                CommonUtilsKt.checkAllowProFeature(mContext));

        baseViewHolder.setGone(R.id.img_line, false);
        baseViewHolder.setGone(R.id.txt_out_type, isPastMatch);
        baseViewHolder.setText(R.id.txt_out_type, matchInning.getTeamName());
    }

    @Override
    public int getItemCount() {
        // Counts only the rows in arrayList, so header, footer or load-more views that the base
        // adapter would count are left out.
        return arrayList.size();
    }
}
