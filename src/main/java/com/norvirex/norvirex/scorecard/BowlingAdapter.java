/*
 * One adapter class serves two lists, chosen by isBowling, with both row kinds bound in convert.
 * Fall-of-wickets rows only set three texts. Bowling rows pick overs or ball counts by the host's
 * match type, add bonus runs to the runs shown, and set click and visibility rules.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.text.DecimalFormat;
import java.util.List;

/**
 * A full scorecard's bowling rows (isBowling, layout raw_bowling) or its fall-of-wickets rows
 * (raw_wicket: the dismissed batter, the score at the fall and the over).
 */
public class BowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Activity mActivity;
    public boolean isBowling;
    /**
     * Gives at least one integer digit and two to three decimals: an economy of 4.5 shows as
     * "4.50" and 6.1234 as "6.123".
     */
    public DecimalFormat mFormat = new DecimalFormat("###0.00#");

    public BowlingAdapter(int layoutResId, List<InningBowlingDetail> data, Activity activity, boolean isBowling) {
        super(layoutResId, data);
        mActivity = activity;
        this.isBowling = isBowling;
    }

    @Override
    public void convert(BaseViewHolder holder, InningBowlingDetail item) {
        if (!isBowling) {
            holder.setText(R.id.tvName, item.getPlayerName());
            // Example: 87 runs and 3 wickets at the fall show as "87-3".
            holder.setText(R.id.tvScore, item.getTotalRun() + "-" + item.getTotalWkt());
            holder.setText(R.id.tvDetail, item.getTotalOver());
            return;
        }
        holder.setText(R.id.txtName, item.getPlayerName());
        // 100-ball matches show balls and dot balls in the overs and maidens columns, and no economy.
        if (mActivity instanceof ScoreBoardActivity && Utils.is100BallsMatch(((ScoreBoardActivity) mActivity).matchType)) {
            holder.setText(R.id.txover, "" + item.getTotalBalls());
            holder.setText(R.id.txtmadain, "" + item.getDotBalls());
            holder.setGone(R.id.txt_eco, false);
        } else {
            holder.setText(R.id.txover, "" + item.getTotalOver());
            holder.setText(R.id.txtmadain, "" + item.getMaiden());
            holder.setGone(R.id.txt_eco, true);
        }
        // Example: 30 runs with 5 bonus runs show "35"; with zero or negative bonus only the 30 is
        // shown.
        holder.setText(R.id.txt_run, "" + (item.getBonusRuns() > 0 ? item.getTotalRun() + item.getBonusRuns() : item.getTotalRun()));
        holder.setText(R.id.txt_wkt, "" + item.getTotalWkt());
        // Economy is formatted even when its view is hidden for 100-ball matches.
        holder.setText(R.id.txt_eco, mFormat.format(item.getEconomy()));
        // These child clicks go to the adapter's item-child click listener, which the host
        // supplies.
        holder.addOnClickListener(R.id.ivVideoPlay);
        holder.addOnClickListener(R.id.txtName);
        holder.addOnClickListener(R.id.tvWickets);
        // The video icon is shown only when the bowler has at least one highlight video and the
        // pro feature is allowed.
        holder.setGone(R.id.ivVideoPlay, item.getChHighLightVideos().size() > 0 && CommonUtilsKt.checkAllowProFeature(mContext));
        // Bowling rows always hide the divider and the dismissal text that the shared layout
        // contains.
        holder.setGone(R.id.img_line, false);
        holder.setGone(R.id.txt_out_type, false);
    }
}
