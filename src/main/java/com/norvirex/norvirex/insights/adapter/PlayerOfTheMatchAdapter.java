/*
 * Renders player-of-the-match cards: photo, name, a "team VS opponent" line, a date and ground
 * line, and optional batting and bowling summaries. convert fills the header parts, then calls
 * setBattingStates and setBowlingStates when the matching list has entries and hides those
 * sections otherwise. Batting runs before bowling and both paths can touch viewUnderLine, so the
 * underline ends up visible only when the player has both batting and bowling entries. The item
 * count comes from itemPlayer, the list given to the constructor.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.PlayerOfTheMatch;
import com.norvirex.norvirex.model.TeamBatting;
import com.norvirex.norvirex.model.TeamBowling;

import java.util.List;

public class PlayerOfTheMatchAdapter extends BaseQuickAdapter<PlayerOfTheMatch, BaseViewHolder> {

    public List<PlayerOfTheMatch> itemPlayer;

    public PlayerOfTheMatchAdapter(Context context, int layoutResId, List<PlayerOfTheMatch> data) {
        super(layoutResId, data);
        this.itemPlayer = data;
    }
    @Override
    public void convert(BaseViewHolder helper, PlayerOfTheMatch model) {
        // A null photo falls back to a bundled default image; otherwise the URL is loaded through
        // Utils.setImageFromUrl with the user_profile/ path.
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);
        if (model.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, model.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "m", "user_profile/");
        }
        helper.setText(R.id.tvPlayerName, model.getPlayerName());
        TextView tvTeam = helper.getView(R.id.tvTeam);
        // The player's team name and the win-team colour are handed to Utils.getSpanTextSingle as
        // the part of "team VS opponent" to style.
        tvTeam.setText(Utils.getSpanTextSingle(mContext, model.getTeamName() + " VS "+model.getOppositeTeamName(), model.getTeamName(), ContextCompat.getColor(mContext, R.color.win_team), 1));
        TextView tvDateGround = helper.getView(R.id.tvDateGround);
        // The date becomes day/month/four-digit-year and is joined to the ground name by " | ";
        // the bar is the part passed with the grey colour.
        tvDateGround.setText(Utils.getSpanTextSingle(mContext,Utils.changeDateformate(model.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy") + " | "+model.getGroundName(), "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));

        // A null or empty batting list hides the batting title, figures and underline instead of
        // showing an empty section.
        if(model.getBatting()!=null && model.getBatting().size()>0)
            setBattingStates(helper,model.getBatting());
        else {
            helper.setGone(R.id.tvBatting, false);
            helper.setGone(R.id.tvBattingStates, false);
            helper.setGone(R.id.viewUnderLine, false);
        }

        // The empty-bowling branch also hides viewUnderLine, overriding a batting section that
        // showed it just before.
        if(model.getBowling()!=null && model.getBowling().size()>0)
            setBowlingStates(helper,model.getBowling());
        else {
            helper.setGone(R.id.tvBowling, false);
            helper.setGone(R.id.tvBowlingStates, false);
            helper.setGone(R.id.viewUnderLine, false);
        }
    }

    /**
     * Counts only the items of itemPlayer, the same list passed to the base class.
     */
    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }

    /**
     * Writes one line per batting entry, e.g. 45 runs off 30 balls with 5 fours, 2 sixes and
     * strike rate 150.0 gives "45(30) | 5(4s) | 2(6s) | 150.0 SR", each bar passed with the grey
     * colour.
     */
    public final void setBattingStates(BaseViewHolder helper, List<TeamBatting> model) {
        helper.setGone(R.id.tvBatting, true);
        helper.setGone(R.id.tvBattingStates, true);
        helper.setGone(R.id.viewUnderLine, true);
        TextView tvBattingStates=helper.getView(R.id.tvBattingStates);
        // Recycled views still hold the previous item's text
        tvBattingStates.setText("");
        for (int i = 0; i < model.size(); i++) {

            // A newline goes before every entry but the first, so no blank line trails the text.
            if (i > 0)
                tvBattingStates.append("\n");


            tvBattingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).getRuns() + "(" + model.get(i).getBallFaced() + ") | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvBattingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).get4s() + "(4s) | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvBattingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).get6s() + "(6s)" + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvBattingStates.append(
                    model.get(i).getSR()+ " SR");
        }


    }

    /**
     * Same layout as setBattingStates but for bowling, e.g. "4 Ov | 0 M | 28 R | 2W | 7.0 E" per
     * entry. It does not show viewUnderLine, so the underline stays as the batting step left it.
     */
    public final void setBowlingStates(BaseViewHolder helper, List<TeamBowling> model) {
        helper.setGone(R.id.tvBowling, true);
        helper.setGone(R.id.tvBowlingStates, true);
        TextView tvBowlingStates=helper.getView(R.id.tvBowlingStates);
        // Recycled views still hold the previous item's text
        tvBowlingStates.setText("");

        for (int i = 0; i < model.size(); i++) {
            if (i > 0)
                tvBowlingStates.append("\n");

            tvBowlingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).getOvers() + " Ov | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvBowlingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).getMaidens() + " M | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvBowlingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).getRuns() + " R | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));

            tvBowlingStates.append(
                    Utils.getSpanTextSingle(mContext, model.get(i).getWickets() + "W | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvBowlingStates.append(
                    model.get(i).getEconomy() + " E");
        }


    }


}
