/*
 * Binds a team row: the name and logo always, then a summary line built from the match counts,
 * which is hidden when it comes out empty.
 */
package com.norvirex.norvirex.login;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.ArrangeMatchTeamData;

import java.util.List;

/**
 * The team rows of the team lists and the challenge-a-team search: logo, name, and the matches
 * played and won when the team has them.
 */
public class ArrangeMatchTeamListAdapter extends BaseQuickAdapter<ArrangeMatchTeamData, BaseViewHolder> {

    public ArrangeMatchTeamListAdapter(int layoutResId, List<ArrangeMatchTeamData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ArrangeMatchTeamData item) {
        holder.setText(R.id.tvTeamName, item.getTeamName());
        ImageView logo = holder.getView(R.id.ivLogo);
        Utils.setImageFromUrl(mContext, item.getLogo(), logo, true, true, -1, false, null, "", "");
        // Example: played "12" and won "8" give "12 M | 8 W"; played "12" alone gives "12 M"; a
        // won count without a played count is dropped, which leaves the string empty.
        String detail = "";
        if (!Utils.isEmptyString(item.getMatchesPlayed())) {
            detail = item.getMatchesPlayed() + " M";
            if (!Utils.isEmptyString(item.getMatchesWon())) {
                detail += " | " + item.getMatchesWon() + " W";
            }
        }
        holder.setText(R.id.tvLocation, detail);
        // An empty summary hides the line.
        holder.setGone(R.id.tvLocation, !Utils.isEmptyString(detail));
    }
}
