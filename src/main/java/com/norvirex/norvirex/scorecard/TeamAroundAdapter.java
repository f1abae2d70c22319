/*
 * Binds a team name and logo into each row. The adapter is raw-typed, so each item is cast to
 * Team, and a null logo URL uses a bundled image.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;

public class TeamAroundAdapter extends BaseQuickAdapter {
    /**
     * Used for the logo load; it must be set before rows bind.
     */
    public Activity activity;

    protected TeamAroundAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // An item that is not a Team throws ClassCastException here.
        Team team = (Team) o;
        baseViewHolder.setText(R.id.tvTeamName, team.getName());
        if (team.getTeamLogoUrl() != null)
            Utils.setImageFromUrl(activity, team.getTeamLogoUrl(), (ImageView) baseViewHolder.getView(R.id.imgTeamLogoTeamA), false, false, -1,
                    false, null, "m", "team_logo/");
        else
            baseViewHolder.setImageResource(R.id.imgTeamLogoTeamA, R.drawable.about);


    }


}
