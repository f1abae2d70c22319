/*
 * Binds club records to list rows. Each row shows the name, a city or founding line, an optional
 * row of match statistics and a circular logo. The isShowTeamStats flag is read on every bind, so
 * a change only takes effect on rows that are bound again.
 */
package com.norvirex.norvirex.club;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Club;

import java.util.ArrayList;

public class ClubRecycleAdapter extends BaseQuickAdapter<Club, BaseViewHolder> {

    public boolean isShowTeamStats = false;

    public ClubRecycleAdapter(Context context, int layoutId, ArrayList<Club> list) {
        super(layoutId, list);
    }

    @Override
    public void convert(BaseViewHolder helper, Club item) {

        helper.setText(R.id.tvTeamName, item.getClubName());
        // Without a city, the row shows "Since" and the club date, converted from the timestamp
        // pattern to a day, month and year form.
        if (!Utils.isEmptyString(item.getCity())) {
            helper.setText(R.id.tvTeamCityName, item.getCity());
        } else {
            helper.setText(R.id.tvTeamCityName, "Since " + Utils.changeDateformate(item.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));
        }
        // Both the stats block and its divider are visible only when the flag is true. Their texts
        // are filled only in that case, so hidden rows skip the work.
        helper.setGone(R.id.lnrTeamStats, isShowTeamStats);
        helper.setGone(R.id.imgDivider, isShowTeamStats);
        if (isShowTeamStats) {
            helper.setText(R.id.txt_played, item.getMatchesPlayed());
            helper.setText(R.id.txt_player_won, item.getMatchesWon());
            helper.setText(R.id.txt_player_lost, item.getMatchesLoss());
        }
        CircleImageView userImageView = helper.getView(R.id.ivTeam);
        // A club without a logo URL gets the bundled drawable. Otherwise the image is loaded from
        // the URL, with the "team_logo/" path segment passed to the loader.
        if (Utils.isEmptyString(item.getLogo())) {
            userImageView.setImageResource(R.drawable.about);
        } else {
            Utils.setImageFromUrl(mContext, item.getLogo(), userImageView, true,
                    true, -1, false, null,
                    "m", "team_logo/");
        }
    }
}
