/*
 * Fills a sectioned team list of header rows and team cards, and tracks one selected team.
 * onTeamClick stores the position and the team, then asks both the previous and the new position
 * to rebind. convert compares each card's team id with the selected team's to style it as selected
 * or plain. When the highlight flag passed in is true, the styling methods return at once and
 * cards keep their layout's look.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;

import java.util.List;

public class TeamSectionAdapter extends BaseSectionQuickAdapter<TeamsSection, BaseViewHolder> {
    public List<TeamsSection> itemTeam;
    public Team selectedTeam;
    /**
     * -1 means nothing is selected; convert applies no selection styling until the first
     * onTeamClick.
     */
    public int selectedPos = -1;
    public boolean highlightSelectedTeam;

    public boolean teamHasDeleteOption = false;

    public TeamSectionAdapter(int layoutResId, int sectionHeadResId, List<TeamsSection> data, Activity context,
            boolean hasHighlightSelected) {
        super(layoutResId, sectionHeadResId, data);
        mContext = context;
        itemTeam = data;
        highlightSelectedTeam = hasHighlightSelected;
    }

    public Team getSelectedTeam() {
        return selectedTeam;
    }

    @Override
    public void convertHead(BaseViewHolder helper, TeamsSection item) {
        helper.setText(R.id.txtSponsors, item.header);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamsSection item) {
        Team team = item.t;
        helper.setText(R.id.tvTeamName, team.getName());

        // Null, empty and whitespace-only logo URLs all fall back to a bundled image.
        if (team.getTeamLogoUrl() == null || team.getTeamLogoUrl().trim().isEmpty()) {
            helper.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);
        } else {
            SquaredImageView ivTeamALogo = helper.getView(R.id.imgTeamLogoTeamA);
            Utils.setImageFromUrl(mContext, team.getTeamLogoUrl(), ivTeamALogo,
                    true, true, -1, false, null, "m", "team_logo/");
        }

        // When the flag is false, the delete button keeps the visibility its layout gives it.
        if (teamHasDeleteOption) {
            helper.setGone(R.id.btnDelete, true);
            helper.addOnClickListener(R.id.btnDelete);
        }

        if (selectedPos >= 0) {
            // selectedTeam is assigned in onTeamClick together with selectedPos, so it is
            // available whenever selectedPos was set there.
            if (selectedTeam.getPk_teamID() == team.getPk_teamID()) {
                selectTeamView(helper);
            } else {
                deselectTeamView(helper);
            }
        }
    }

    public final void selectTeamView(BaseViewHolder helper) {
        if (highlightSelectedTeam) {
            return;
        }
        // The card layout's root must be a CardView, or this cast throws.
        CardView cardHolder = (CardView) helper.itemView;
        cardHolder.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        helper.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        // Selected cards are raised to an elevation of 10, while deselectTeamView restores 4.
        cardHolder.setCardElevation(10f);
    }

    public final void deselectTeamView(BaseViewHolder helper) {
        if (highlightSelectedTeam) {
            return;
        }
        CardView cardHolder = (CardView) helper.itemView;
        cardHolder.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
        helper.getView(R.id.imgSelected).setVisibility(View.GONE);
        helper.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardHolder.setCardElevation(4f);
    }

    /**
     * For example, with row 2 selected, clicking row 5 rebinds row 2 as plain, stores 5 and its
     * team, then rebinds row 5 as selected. The position should point at a team row, since its
     * section item supplies the team.
     */
    public void onTeamClick(int position) {
        if (selectedPos > -1) {
            notifyItemChanged(selectedPos);
        }
        selectedPos = position;
        selectedTeam = mData.get(position).t;
        notifyItemChanged(position);
    }
}
