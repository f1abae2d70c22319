/*
 * Binds one batting row of an innings scorecard overlay per InningBattingDetail, filling player
 * name, dismissal text, runs and balls into the row layout given to the constructor.
 * BaseQuickAdapter calls convert for each row it shows. A row whose out type reads "not out" in
 * any letter case gets a dark background with white text, and every other row gets a light
 * background with dark text.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InningBattingDetail;

import java.util.ArrayList;

public class OverlayBattingAdapter extends BaseQuickAdapter<InningBattingDetail, BaseViewHolder> {
    /**
     * Used only as the context for resolving colour resources in convert.
     */
    public Activity mActivity;
    /**
     * Holds the same list reference that is handed to the base adapter.
     */
    public ArrayList<InningBattingDetail> arrayList;

    public OverlayBattingAdapter(int layoutResId, ArrayList<InningBattingDetail> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
        arrayList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, InningBattingDetail item) {

        helper.setText(R.id.tvName, item.getPlayerName());
        helper.setText(R.id.tvOutType, item.getOutType());
        // A value of -1 leaves the cell blank instead of printing -1, while any other count
        // becomes text; for example, 45 shows as "45". Balls on the next line follow the same
        // rule.
        helper.setText(R.id.tvRun, item.getTotalRun() == -1 ? "" : item.getTotalRun() + "");
        helper.setText(R.id.tvBall, item.getTotalBall() == -1 ? "" : item.getTotalBall() + "");
        // Both branches set the background and all four text colours, so a recycled row never
        // keeps the styling of the other state.
        if (item.getOutType().equalsIgnoreCase("not out")) {
            helper.setBackgroundRes(R.id.lnr_main, R.drawable.dark_gradient);
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mActivity, R.color.white));
            helper.setTextColor(R.id.tvOutType, ContextCompat.getColor(mActivity, R.color.white));
            helper.setTextColor(R.id.tvRun, ContextCompat.getColor(mActivity, R.color.white));
            helper.setTextColor(R.id.tvBall, ContextCompat.getColor(mActivity, R.color.white));
        } else {
            helper.setBackgroundRes(R.id.lnr_main, R.drawable.white_gradient);
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mActivity, R.color.black_text));
            helper.setTextColor(R.id.tvOutType, ContextCompat.getColor(mActivity, R.color.black_text));
            helper.setTextColor(R.id.tvRun, ContextCompat.getColor(mActivity, R.color.black_text));
            helper.setTextColor(R.id.tvBall, ContextCompat.getColor(mActivity, R.color.black_text));
        }
    }


}
