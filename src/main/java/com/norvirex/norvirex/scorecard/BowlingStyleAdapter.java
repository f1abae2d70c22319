/*
 * Feeds BowlingType items into a grid in which at most one cell is marked as selected. selectedPos
 * holds the chosen row, and bowlingType mirrors the item at that row so callers can read the
 * choice directly. setSelection toggles the choice and redraws every cell, and convert shows or
 * hides the selection background and tick.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BowlingType;

import java.util.List;

public class BowlingStyleAdapter extends BaseQuickAdapter<BowlingType, BaseViewHolder> {

    public List<BowlingType> itemPlayer;
    public Context context;
    /**
     * NO_POSITION means nothing is selected.
     */
    public int selectedPos = RecyclerView.NO_POSITION;
    public BowlingType bowlingType;

    public BowlingStyleAdapter(Context context, int layoutResId, List<BowlingType> data) {
        super(layoutResId, data);
        itemPlayer = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final BowlingType item) {

        helper.setText(R.id.tvStyleName, item.getType());
        CircleImageView ivPlayer = helper.getView(R.id.ivPlayer);
        // The match also stores this row's item in bowlingType again, so the field stays in step
        // with what is drawn.
        if (selectedPos == helper.getLayoutPosition()) {

            bowlingType = item;
            helper.setGone(R.id.cvSelectedBackground, true);
            helper.setGone(R.id.imgSelected, true);
        } else {
            helper.setGone(R.id.cvSelectedBackground, false);
            helper.setGone(R.id.imgSelected, false);
        }
    }


    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }

    /**
     * Tapping the selected cell a second time clears it. Selecting 3 and then 3 leaves no choice,
     * while 3 and then 5 moves the choice to 5.
     */
    public void setSelection(int position) {
        if (selectedPos == position) {
            selectedPos = RecyclerView.NO_POSITION;
            bowlingType = null;
        } else {
            selectedPos = position;
            bowlingType = getData().get(position);
        }
        notifyDataSetChanged();
    }

}
