/*
 * Binds each LastMatch into one list row, showing either bowling or batting figures according to
 * the isBowler flag fixed at construction. convert builds the fixture text, serial number and
 * short date, and registers child clicks for tvOvers, plus tvEconomy when overs is "-1". It then
 * toggles which of tvOvers, tvEconomy, tvScore and tvOutType are visible. getSpellData flattens
 * the per-match string lists into newline-separated text for those cells. isDateRequired and
 * hasHeaderView are public and read on every bind, so they must be set before rows are bound.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.LastMatch;

import java.util.ArrayList;
import java.util.List;

public class LastMatchesAdapter extends BaseQuickAdapter<LastMatch, BaseViewHolder> {
    public boolean isDateRequired = true, hasHeaderView = false;
    public boolean isBowler = false;


    public LastMatchesAdapter(int layoutResId,List<LastMatch> data,boolean isBowler) {
        super(layoutResId, data);
        this.isBowler = isBowler;
    }

    @Override
    public void convert(BaseViewHolder holder, LastMatch model) {
        // Builds "teamA vs teamB" through Utils.getSpanTextSingle with the player's team name and
        // a fixed colour, then underlines the whole result; EXCLUSIVE_INCLUSIVE lets the underline
        // grow if text is appended at the end.
        SpannableString buyTicket = Utils.getSpanTextSingle(mContext, model.getTeamAName()+" vs "+ model.getTeamBName(), model.getPlayerTeamName(), Color.parseColor("#14B493"), 1);
        buyTicket.setSpan(new UnderlineSpan(), 0, buyTicket.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tvMatch, buyTicket);

        holder.setGone(R.id.tvDate, isDateRequired);
        // The serial number is 1-based over data rows. Without a header, position 0 shows "1";
        // with a header at position 0, the first data row sits at position 1 and also shows "1".
        holder.setText(R.id.tvSrNo, (hasHeaderView ? holder.getBindingAdapterPosition() : holder.getBindingAdapterPosition() + 1) + "");
        // Reformats the ISO-style timestamp into day/month/two-digit-year; tvDate is filled even
        // when the line above hid it.
        holder.setText(R.id.tvDate, Utils.changeDateformate(model.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));
        holder.addOnClickListener(R.id.tvOvers);
        String score = model.getOvers() + "";
        // An overs value of "-1" replaces the score with "T" and makes tvEconomy clickable too;
        // getOvers() must not be null here.
        if (model.getOvers().equalsIgnoreCase("-1")) {
            holder.addOnClickListener(R.id.tvEconomy);
            score = "T";
        }

        // Bowler rows put the spells in tvOvers and hide tvScore and tvOutType. Batting rows hide
        // tvOvers, put the spells in tvScore and the dismissals in tvOutType. tvEconomy is shown
        // in both.
        if(isBowler){
            holder.setGone(R.id.tvOutType, false);
            holder.setGone(R.id.tvEconomy, true);
            holder.setGone(R.id.tvScore, false);
            holder.setText(R.id.tvEconomy,Utils.getUnderLineText(mContext,score,"T"));

            holder.setText(R.id.tvOvers,getSpellData(model.getSpell()));
        }else {
            holder.setText(R.id.tvEconomy,Utils.getUnderLineText(mContext,score,"T"));
            holder.setGone(R.id.tvOvers, false);
            holder.setGone(R.id.tvEconomy, true);
            holder.setGone(R.id.tvOutType, true);
            holder.setText(R.id.tvScore, getSpellData(model.getSpell()));
            holder.setText(R.id.tvOutType, getSpellData(model.getOutTypeList()));
        }


    }

    /**
     * Joins the list with newlines and no trailing separator, e.g. ["a","b","c"] gives "a\nb\nc";
     * null or empty gives "", so the cell is blanked.
     */
    public final String getSpellData(ArrayList<String> mode){
        String spell = "";
        if(mode!=null && mode.size()>0) {
            spell = mode.get(0);
            for (int i = 1; i < mode.size(); i++) {
                spell = spell + "\n" + mode.get(i);
            }
        }
        return spell;
    }
}
