/*
 * Shows a two-player stats table. Each row's title and player A value come from the bound item of
 * playerAData, and player B's value is looked up in playerBData at the same adapter position. The
 * row count follows playerAData only, so a non-empty playerBData must be index-aligned with it and
 * at least as long. A null or empty playerBData hides the player B column.
 */
package com.norvirex.norvirex.insights.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

public class StatisticsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {
    public List<TitleValueModel> playerAData,playerBData;
    public boolean isBowler = false;

    public StatisticsAdapter(int layoutResId, List<TitleValueModel> playerAData,List<TitleValueModel> playerBData,boolean isBowler) {
        super(layoutResId, playerAData);
        this.playerAData = playerAData;
        this.playerBData = playerBData;
        this.isBowler = isBowler;
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel model) {
        holder.setText(R.id.tvTitle,model.getTitle());
        holder.setText(R.id.tvPlayerA,model.getValue());

        if(playerBData!=null &&  playerBData.size()>0) {
            holder.setText(R.id.tvPlayerB, playerBData.get(holder.getAdapterPosition()).getValue());
            holder.setGone(R.id.tvPlayerB,true);
        } else
            holder.setGone(R.id.tvPlayerB,false);

    }

    /**
     * Counts playerAData directly, so the rows follow player A's list.
     */
    @Override
    public int getItemCount() {
        return playerAData.size();
    }

    /**
     * The size is read before clearing; afterwards it would be 0 and the removal notice would
     * cover no rows.
     */
    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }


}
