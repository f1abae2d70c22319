/*
 * Shows a team's player combination as rows of name, photo and skill icon. convert binds the name
 * and photo, then calls setSkillIcon with the player's skill string, which picks the icon by
 * substring checks. The row count comes from itemPlayer, the list given to the constructor. The
 * constructor also loads a bold font from assets into tfBold.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamPlayerCombination;

import java.util.List;

public class TeamCombinationAdapter extends BaseQuickAdapter<TeamPlayerCombination, BaseViewHolder> {

    public List<TeamPlayerCombination> itemPlayer;
    public Typeface tfBold;

    public TeamCombinationAdapter(Context context, int layoutResId, List<TeamPlayerCombination> data) {
        super(layoutResId, data);
        this.itemPlayer = data;
        // Loaded once here rather than per row; the asset path comes from a string resource.
        tfBold = Typeface.createFromAsset(context.getAssets(),
                context.getString(R.string.font_roboto_slab_bold));
    }

    @Override
    public void convert(BaseViewHolder helper, TeamPlayerCombination model) {
        helper.setText(R.id.tvName, model.getName());
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);
        if (model.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, model.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "m", "user_profile/");
        }
        // The skill string goes to setSkillIcon unchanged, so a null skill fails inside it.
        setSkillIcon(helper, model.getPlayerSkill());
    }


    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }


    /**
     * Checks run in order and the first match wins. Any skill containing "ALL" gets the
     * all-rounder icon, and "BAT" or "BOWL" together with "WK" are tested before the plain "WK"
     * keeper check, e.g. "BAT_WK" shows the batsman icon. skill must not be null.
     */
    public final void setSkillIcon(BaseViewHolder helper, String skill) {
        if (skill.contains("ALL")) {
            helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_allrounder);
        } else if (skill.contains("BAT") && skill.contains("WK")) {
            helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_batsman);
        } else if (skill.contains("BOWL") && skill.contains("WK")) {
            helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_bowler);
        } else if (skill.contains("WK")) {
            helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_wkeeper);
        } else if (skill.contains("BAT")) {
            helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_batsman);
        } else if (skill.contains("BOWL")) {
            helper.setImageResource(R.id.ivIcon, R.drawable.ic_squad_bowler);
        }else  {
            // A skill with none of the known tokens clears the icon by setting resource 0.
            helper.setImageResource(R.id.ivIcon, 0);

        }

    }

}
