/*
 * Draws one row per dismissal or fielding type comparing two players: both counts appear as text
 * and as two progress bars on a shared scale. isFielding, fixed at construction, picks which type
 * label the row shows. The constructor does not set graphConfig, so it must be assigned before any
 * row binds and must hold at least two colour strings. Colour 0 styles player A's bar and colour 1
 * player B's.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.progressbar.TextRoundCornerProgressBar;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.GraphConfig;
import com.norvirex.norvirex.model.OutTypeGraph;

import java.util.List;

public class OutTypeCompareAdapter extends BaseQuickAdapter<OutTypeGraph, BaseViewHolder> {
    /**
     * Shared upper bound for both bars, so they are drawn on one scale; with the default 100, a
     * count of 25 fills a quarter of the bar.
     */
    public float maximum = 100;
    public GraphConfig graphConfig;
    public boolean isFielding = false;

    public OutTypeCompareAdapter(int layoutResId, List<OutTypeGraph> data, boolean isFielding) {
        super(layoutResId, data);
        this.isFielding = isFielding;
    }

    @Override
    public void convert(BaseViewHolder holder, OutTypeGraph model) {
        holder.setText(R.id.tvPlayerAOutCount,String.valueOf(model.getTotalCountPlayerA()));
        holder.setText(R.id.tvPlayerBOutCount,String.valueOf(model.getTotalCountPlayerB()));
        if(isFielding){
            holder.setText(R.id.tvOutType,model.getFieldingType());
        }else{
            holder.setText(R.id.tvOutType,model.getDismissType());
        }

        TextRoundCornerProgressBar playerAProgressBar = holder.getView(R.id.progressPlayerA);
        playerAProgressBar.setProgressColor(Color.parseColor(graphConfig.color.get(0)));
        playerAProgressBar.setProgressBackgroundColor(ContextCompat.getColor(mContext,R.color.pie_text));
        playerAProgressBar.setMax(maximum);
        playerAProgressBar.setProgress(model.getTotalCountPlayerA());

        TextRoundCornerProgressBar playerBProgressBar = holder.getView(R.id.progressPlayerB);
        playerBProgressBar.setProgressColor(Color.parseColor(graphConfig.color.get(1)));
        playerBProgressBar.setProgressBackgroundColor(ContextCompat.getColor(mContext,R.color.pie_text));
        playerBProgressBar.setMax(maximum);
        playerBProgressBar.setProgress(model.getTotalCountPlayerB());
        // The animations start only after both bars have their colour, max and progress set, each
        // running from 0 up to the progress just applied.
        playerAProgressBar.animateView(0,playerAProgressBar.getProgress());
        playerBProgressBar.animateView(0,playerBProgressBar.getProgress());
    }



}
