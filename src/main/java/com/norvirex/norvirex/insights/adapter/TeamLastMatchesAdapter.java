/*
 * Lists a team's recent matches: opponent, serial number, date, result text and overs, with
 * tvScore and tvEconomy hidden on every row. The result is worded from the side of teamId, given
 * at construction, by comparing it with the winning team id. clear empties the adapter's data and
 * reports the removal of every former row. hasHeaderView must be set before binding so the serial
 * numbers skip the header.
 */
package com.norvirex.norvirex.insights.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TeamLastMatches;

import java.util.List;

public class TeamLastMatchesAdapter extends BaseQuickAdapter<TeamLastMatches, BaseViewHolder> {
    public List<TeamLastMatches> lastMatches;
    public String teamId = "";
    public boolean  hasHeaderView = false;
    public TeamLastMatchesAdapter(String teamId,int layoutResId, List<TeamLastMatches> data) {
        super(layoutResId, data);
        this.lastMatches = data;
        this.teamId = teamId;
    }

    @Override
    public void convert(BaseViewHolder holder, TeamLastMatches model) {
        // The opponent name is trimmed, so getOppositeTeamName() must not be null.
        holder.setText(R.id.tvMatch, model.getOppositeTeamName().trim());
        // Same 1-based numbering as LastMatchesAdapter: with a header at position 0, the first
        // data row at position 1 shows "1".
        holder.setText(R.id.tvSrNo, (hasHeaderView ? holder.getAdapterPosition() : holder.getAdapterPosition() + 1) + "");
        holder.setText(R.id.tvDate, Utils.changeDateformate(model.getMatchDateTime(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yy"));
        holder.setGone(R.id.tvScore, false);
        holder.setGone(R.id.tvEconomy, false);
        holder.setGone(R.id.tvOutType, true);

        // Only a result of "Resulted", in any case, becomes "Won by" or "Lost by" plus getWinBy();
        // any other result text is shown as it is.
        if (!Utils.isEmptyString(model.getMatchResult()) && model.getMatchResult().equalsIgnoreCase("Resulted")) {
            // teamId is compared case-insensitively; any winner id other than it, including null,
            // reads as a loss.
            if (teamId.equalsIgnoreCase(model.getWonTeamId())) {
                //won
                holder.setText(R.id.tvOutType, "Won by "+model.getWinBy());
            } else {
                //lost
                holder.setText(R.id.tvOutType, "Lost by "+model.getWinBy());
            }
        } else {
            holder.setText(R.id.tvOutType, model.getMatchResult());
        }

        TextView tvOvers = holder.getView(R.id.tvOvers);

        // "-1" overs shows a clickable, underlined "T". Otherwise the underline flag is cleared and
        // the click id is dropped, so a recycled row loses the underline and the click.
        if (model.getOvers().equalsIgnoreCase("-1")) {
            holder.setText(R.id.tvOvers,"T");
            holder.addOnClickListener(R.id.tvOvers);
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tvOvers.setPaintFlags(tvOvers.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            holder.getChildClickViewIds().remove(R.id.tvOvers);
            holder.setText(R.id.tvOvers,model.getOvers()+"");
        }
    }

    /**
     * The size is read before clearing, so notifyItemRangeRemoved covers every row that was there.
     */
    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }


}
