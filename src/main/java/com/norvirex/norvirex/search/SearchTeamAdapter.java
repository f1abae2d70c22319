/*
 * Binds Team items to search rows and tracks which teams are chosen. In single mode this is one
 * team through selectedPos and selectedTeam. In multiple mode it is several teams, marked by each
 * team's selected flag and listed in selectedTeams. onTeamClick updates that state and re-binds
 * the affected rows, and convert then applies the card style. The style methods do nothing when
 * highlightSelectedTeam is false, so the selection is still recorded but not drawn.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {

    public List<Team> itemTeam;
    public Context activity;
    /**
     * Holds the teams picked in multiple-selection mode, in the order they were picked. Within
     * this class only onTeamClick changes it.
     */
    public ArrayList<Team> selectedTeams = new ArrayList<>();
    public int selectedPos = RecyclerView.NO_POSITION;
    public boolean highlightSelectedTeam;
    public boolean hasMultipleSelection = false;
    public boolean isInsights = false;
    public Team selectedTeam;
    /**
     * QR mode wins: when both flags are true, only the QR branch in convert runs.
     */
    public boolean isShowQRCode = false, isShowEdit = false;

    public SearchTeamAdapter(int layoutResId, List<Team> data, Activity activity, boolean highlightSelectedTeam) {
        super(layoutResId, data);
        this.itemTeam = data;
        this.activity = activity;
        this.highlightSelectedTeam = highlightSelectedTeam;
    }

    @Override
    public void convert(BaseViewHolder holder, Team team) {
        holder.setGone(R.id.imgInsightsIcon, isInsights);

        holder.setText(R.id.tvTeamName, team.getName());
        holder.setText(R.id.tvCity, team.getCityName());
        holder.setText(R.id.tvCaptain, team.getCaptainName());
        // The captain and city lines are shown only when their text is non-empty.
        holder.setGone(R.id.tvCaptain, !Utils.isEmptyString(team.getCaptainName()));
        holder.setGone(R.id.tvCity, !Utils.isEmptyString(team.getCityName()));

        // Each branch sets the visibility of only the views it uses. In QR mode ivEdit and
        // ivDelete are left as they are, so they keep the visibility the layout or an earlier
        // binding gave them.
        if (isShowQRCode) {
            holder.setGone(R.id.ivQrCode, true);
            holder.setGone(R.id.tvMembers, false);
            holder.addOnClickListener(R.id.ivQrCode);
        } else if (isShowEdit) {
            holder.setGone(R.id.ivEdit, true);
            holder.setGone(R.id.ivDelete, true);
            holder.setGone(R.id.tvMembers, false);
            holder.setGone(R.id.ivQrCode, false);
            holder.addOnClickListener(R.id.ivEdit);
            holder.addOnClickListener(R.id.ivDelete);
        } else {
            holder.setGone(R.id.ivQrCode, false);
            holder.setGone(R.id.tvMembers, true);
            holder.setText(R.id.tvMembers, Html.fromHtml(mContext.getString(R.string.member)));
            holder.addOnClickListener(R.id.tvMembers);
        }
        // The verified badge shows only when getIsVerified() is exactly 1.
        holder.setGone(R.id.ivVerifiedTag, team.getIsVerified() == 1);

        // A null logo URL shows the about drawable instead of a remote image.
        if (team.getTeamLogoUrl() != null)
            Utils.setImageFromUrl(activity, team.getTeamLogoUrl(), holder.getView(R.id.imgTeamLogoTeamA), false, false, -1, false, null, "m", "team_logo/");
        else
            holder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);

        if (selectedPos >= 0) {
            if (selectedPos == holder.getLayoutPosition()) {
                selectTeamView(holder);
            } else {
                deselectTeamView(holder);
            }
        }

        // This check runs after the selectedPos check, so when both apply, the team's own selected
        // flag decides the final style.
        if (hasMultipleSelection) {
            if (team.isSelected()) {
                selectTeamView(holder);
            } else {
                deselectTeamView(holder);
            }
        }
    }

    /**
     * In multiple mode a click toggles the flag and adds or removes the team. In single mode it
     * moves the selection. Example: with selectedPos 2, clicking row 5 re-binds row 2 as plain,
     * stores 5 and re-binds row 5 as selected. Clicking row 5 again keeps it selected, because
     * single mode never clears a selection.
     */
    public void onTeamClick(int position, Team team) {
        if (hasMultipleSelection) {
            // The flag is read from getData() at position, but the list is updated with the team
            // argument, so both must be the same item for the flags and selectedTeams to agree.
            if (getData().get(position).isSelected()) {
                getData().get(position).setSelected(false);
                selectedTeams.remove(team);
            } else {
                getData().get(position).setSelected(true);
                selectedTeams.add(team);
            }
        } else {
            // The old row is refreshed before selectedPos moves, so when that row is bound again
            // it gets the plain style.
            if (selectedPos > -1)
                notifyItemChanged(selectedPos);

            selectedPos = position;
            selectedTeam = mData.get(position);
            Logger.d("sele pos " + selectedPos + "  highlightSelectedTeam " + highlightSelectedTeam);
        }

        notifyItemChanged(position);
    }

    public final void selectTeamView(BaseViewHolder holder) {
        if (!highlightSelectedTeam)
            return;

        // The card is found by R.id.card_view rather than taken from itemView, and its colours
        // come from theme attributes.
        final CardView card = holder.getView(R.id.card_view);
        card.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
        holder.getView(R.id.imgSelected).setVisibility(View.VISIBLE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        card.setCardElevation(10.0f);
    }

    public final void deselectTeamView(BaseViewHolder holder) {
        if (!highlightSelectedTeam)
            return;

        final CardView card = holder.getView(R.id.card_view);
        card.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.cardBgColor));
        holder.getView(R.id.imgSelected).setVisibility(View.GONE);
        holder.getView(R.id.cvSelectedBackground).setVisibility(View.GONE);
        card.setCardElevation(4.0f);
    }

    /**
     * Set only by single-selection clicks. It is null until the first such click, and
     * multiple-selection clicks leave it unchanged.
     */
    public Team getSelectedTeam() {
        return selectedTeam;
    }
}
