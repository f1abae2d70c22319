/*
 * Fills a list of fall-of-wickets rows, one for each InningBowlingDetail, with its wicket count
 * and run total. BaseQuickAdapter inflates layoutResId for each row and calls convert to fill it.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

public class FallOfWicketsAdapterAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public ArrayList<InningBowlingDetail> arrayList;
    public Activity mActivity;

    public FallOfWicketsAdapterAdapter(int layoutResId, ArrayList<InningBowlingDetail> data, Activity activity) {
        super(layoutResId, data);
        this.mActivity = activity;
        // arrayList holds the same list reference that was handed to the base adapter; no copy is
        // made here.
        this.arrayList = data;
    }

    @Override
    public void convert(BaseViewHolder holder, InningBowlingDetail wickets) {
        holder.setText(R.id.tvWicketNumber, String.valueOf(wickets.getTotalWkt()));
        holder.setText(R.id.tvRun, wickets.getTotalRun() + "");
    }
}
