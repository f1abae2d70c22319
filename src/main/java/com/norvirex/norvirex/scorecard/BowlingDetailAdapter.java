package com.norvirex.norvirex.scorecard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One bowler's row of the landscape bowling table (raw_bowling_land): name, overs, runs,
 * wickets and economy. Bonus runs count in the runs, as on the full scorecard.
 */
public class BowlingDetailAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public DecimalFormat mFormat = new DecimalFormat("###0.00#");

    public BowlingDetailAdapter(int layoutResId, List<InningBowlingDetail> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, InningBowlingDetail item) {
        holder.setText(R.id.tvBowlerName, item.getPlayerName());
        holder.setText(R.id.tvOvers, item.getTotalOver());
        holder.setText(R.id.tvRuns, "" + (item.getBonusRuns() > 0 ? item.getTotalRun() + item.getBonusRuns() : item.getTotalRun()));
        holder.setText(R.id.tvWickets, "" + item.getTotalWkt());
        holder.setText(R.id.tvEconomy, mFormat.format(item.getEconomy()));
    }
}
