/*
 * Fills one list row per TeamData with the team name, a city or a "Since" date, match counts, a
 * logo and a verified badge. BaseQuickAdapter calls convert for each row it binds. The public
 * isShowTeamStats flag is read on every bind, so a change takes effect only on rows bound after
 * it.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamData;

import java.util.ArrayList;

public class TeamRecycleAdapter extends BaseQuickAdapter<TeamData, BaseViewHolder> {
    /**
     * Read on each bind to show or remove the stats block and its divider.
     */
    public boolean isShowTeamStats = false;

    public TeamRecycleAdapter(Context context, int layoutResId, ArrayList<TeamData> serviceManList) {
        super(layoutResId, serviceManList);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamData item) {

        helper.setText(R.id.tvTeamName, item.getTeamName());
        // A null or empty city falls back to the date, reformatted from the yyyy-MM-dd'T'HH:mm:ss
        // pattern to dd MMM, yyyy and prefixed with "Since ".
        if (!TextUtils.isEmpty(item.getCity())) {
            helper.setText(R.id.tvTeamCityName, item.getCity());
        } else {
            helper.setText(R.id.tvTeamCityName, "Since " + Utils.changeDateformate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        }

        // setGone shows the view when the flag is true and sets it to GONE when false.
        helper.setGone(R.id.lnrTeamStats, isShowTeamStats);
        helper.setGone(R.id.imgDivider, isShowTeamStats);
        helper.setText(R.id.txt_played, item.getMatchPlayed());
        helper.setText(R.id.txt_player_won, item.getMatchWon());
        helper.setText(R.id.txt_player_lost, item.getMatchLost());

        // Team logo
        CircleImageView ivTeamLogo = helper.getView(R.id.ivTeam);
        // An empty logo shows the bundled drawable. Otherwise the URL is loaded into the circular
        // view through the shared image helper.
        if (Utils.isEmptyString(item.getLogo())) {
            ivTeamLogo.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(mContext, item.getLogo(), ivTeamLogo, true, true, -1, false, null, "m", "team_logo/");
        }

        // The badge is shown only when isVerified equals 1; any other value hides it.
        helper.setGone(R.id.ivVerifiedTag, item.getIsVerified() == 1);
    }
}
