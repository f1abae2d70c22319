/*
 * Fills one bowling row per InningBowlingDetail with name, overs, maidens, runs and wickets each
 * time BaseQuickAdapter binds a shown item.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBowlingDetail;

import java.util.ArrayList;

public class OverlayBowlingAdapter extends BaseQuickAdapter<InningBowlingDetail, BaseViewHolder> {
    public Activity mActivity;
    public ArrayList<InningBowlingDetail> arrayList;


    public OverlayBowlingAdapter(int layoutResId, ArrayList<InningBowlingDetail> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
        arrayList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBowlingDetail item) {

        helper.setText(R.id.tvName,item.getPlayerName());
        // Overs is passed to setText unchanged, so it is already text. The counts below are turned
        // into text by appending an empty string, so a maiden count of 2 shows as "2", and unlike
        // the batting rows no value is blanked.
        helper.setText(R.id.tvOvers,item.getTotalOver());
        helper.setText(R.id.tvMaiden,item.getMaiden()+"");
        helper.setText(R.id.tvRuns,item.getTotalRun()+"");
        helper.setText(R.id.tvWickets,item.getTotalWkt()+"");

    }
}
