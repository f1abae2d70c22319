/*
 * Fills each row of a team boundary leaderboard with the team's name, its fours and sixes counts
 * and its logo. An empty logo value falls back to a placeholder image. The row count comes
 * straight from the list given to the constructor.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

import java.util.List;

public class BoundaryTeamLeaderBoardAdapter extends BaseQuickAdapter<Team, BaseViewHolder> {
    public List<Team> itemPlayer;
    public Context context;

    public BoundaryTeamLeaderBoardAdapter(Context context, int layoutResId, List<Team> data) {
        super(layoutResId, data);
        this.itemPlayer = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Team itemData) {
        holder.setText(R.id.tvTeamName, itemData.getName());
        holder.setText(R.id.tv4s, String.valueOf(itemData.getFours()));
        holder.setText(R.id.tv6s, String.valueOf(itemData.getSixs()));

        CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);
        if (Utils.isEmptyString(itemData.getTeamLogoUrl())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, itemData.getTeamLogoUrl(), ivPlayer, true, true, -1, false, null, "s", "team_logo/");
        }

        // Makes taps on the logo reach the adapter's item-child click listener.
        holder.addOnClickListener(R.id.ivPlayer);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor would throw NullPointerException here.
        return itemPlayer.size();
    }
}
