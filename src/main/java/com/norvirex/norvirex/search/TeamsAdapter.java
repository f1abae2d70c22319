/*
 * Renders each TeamData row with its team name and a logo in a circular image view. When the logo
 * string is empty, a bundled drawable is shown instead; otherwise the logo is loaded from its URL
 * with the Context stored by the constructor.
 */
package com.norvirex.norvirex.search;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;

import java.util.ArrayList;

public class TeamsAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {
    public Context context;

    /**
     * textViewResourceId is the row layout handed to BaseQuickAdapter, and the list becomes the
     * adapter's data.
     */
    public TeamsAdapter(Context context, int textViewResourceId, ArrayList<TeamData> playerList) {
        super(textViewResourceId, playerList);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {

        helper
                .setText(R.id.tvTeamName, item.getTeamName());
        CircleImageView circleImageView = helper.getView(R.id.ivTeam);
        // An empty logo falls back to a local drawable so the image view never keeps a previous
        // row's picture.
        if (Utils.isEmptyString(item.getLogo())) {
            circleImageView.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(context, item.getLogo(), circleImageView, true, true, -1, false, null, "m", "team_logo/");
        }
    }
}
