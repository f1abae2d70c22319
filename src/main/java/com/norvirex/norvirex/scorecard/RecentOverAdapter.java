/*
 * Colours the circle behind each ball label in a recent-over strip, based on the label's text.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import java.util.ArrayList;

public class RecentOverAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public Context context;

    /**
     * The stored context is not used for the colour lookups; those use the base adapter's
     * mContext.
     */
    public RecentOverAdapter(Context context, int layoutRes, ArrayList<String> PlayerDataItemItem) {
        super(layoutRes, PlayerDataItemItem);
        this.context = context;
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, String overBall) {
        baseViewHolder.setText(R.id.scoredcard_item_text_view,overBall);

        CircleImageView circleImageView = baseViewHolder.getView(R.id.ivBackground);
        // Order matters: "4" and "6" must match exactly; then any label containing "wd" or "nb"
        // takes the accent colour; then a case-sensitive "W" gives red; anything else gets the
        // team colour. For example, "1wd" gives accent, "4nb" gives accent rather than the four
        // colour, "W" gives red and "2" gives the team colour.
        if(overBall.equalsIgnoreCase("4")){
            circleImageView.setColorFilter(Color.parseColor("#BF7F0E"));
        }else if(overBall.equalsIgnoreCase("6")){
            circleImageView.setColorFilter(Color.parseColor("#768800"));
        }else if(overBall.contains("wd") || overBall.contains("nb")){
            // Without an app config, the filter is cleared for wides and no-balls.
            if (NorviRex.getApp().getYourAppConfig() != null) {
                circleImageView.setColorFilter(Color.parseColor(NorviRex.getApp().getYourAppConfig().getColorAccent()));
            } else {
                circleImageView.clearColorFilter();
            }
        }else{
            if(overBall.contains("W")){
                circleImageView.setColorFilter(mContext.getResources().getColor(R.color.red_text));
            }else {
                circleImageView.setColorFilter(mContext.getResources().getColor(R.color.match_team_a_bg_color));
            }
        }
    }
}
