/*
 * Lists teams with net run rate and points on rows of alternating color, and bolds the row whose
 * name matches the selected team. Both typefaces are loaded from assets once in the constructor
 * and reused on every bind.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StandingTeamModel;

import java.util.List;

public class StandingTeamAdapter extends BaseQuickAdapter<StandingTeamModel, BaseViewHolder> {
    public Typeface fontRegular;
    public Typeface fontBold;
    public String selectedteam;
    public StandingTeamAdapter(Context context, int layoutResId, List<StandingTeamModel> data, String selectedteam) {
        super(layoutResId, data);
        fontRegular=Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_sourcesans_pro_regular));
        fontBold=Typeface.createFromAsset(context.getAssets(),context.getString(R.string.font_sourcesans_pro_semibold));
        this.selectedteam=selectedteam;
    }

    @Override
    public void convert(BaseViewHolder helper, StandingTeamModel item) {
        helper.setText(R.id.tvTeamName,item.teamName).setText(R.id.tvNrr,item.netRr)
                .setText(R.id.tvPts,String.valueOf(item.points));
        // Even positions are white and odd ones gray_light, so position 0 is white.
        helper.setBackgroundRes(R.id.layMain,helper.getLayoutPosition()%2==0? R.color.white:R.color.gray_light);
        // The comparison ignores case, so Tigers matches tigers; every branch sets a typeface
        // because recycled holders keep the previous one.
        if(selectedteam.equalsIgnoreCase(item.teamName)){
            helper.setTypeface(R.id.tvTeamName,fontBold)
                    .setTypeface(R.id.tvNrr,fontBold)
                    .setTypeface(R.id.tvPts,fontBold);

        }else{
            helper.setTypeface(R.id.tvTeamName,fontRegular)
                    .setTypeface(R.id.tvNrr,fontRegular)
                    .setTypeface(R.id.tvPts,fontRegular);
        }

    }
}
