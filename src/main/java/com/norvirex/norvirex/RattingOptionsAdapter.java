/*
 * Renders each score as a numbered cell and highlights the one at selectedPosition. Changing the
 * selection rebinds every row, so the previously highlighted cell is repainted as unselected.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RattingOptionsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * -1 means no cell is selected. RateNorvirexFragment relies on this value to detect an empty
     * row.
     */
    public int selectedPosition = -1;
    public Context context;

    public RattingOptionsAdapter(Context activity, int layoutResId, List<Integer> data) {
        super(layoutResId, data);
        context = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer data) {

        helper.setText(R.id.tvRateNumber, String.valueOf(data));

        // Compares against the holder's layout position, so selection follows list position rather
        // than score value.
        if (selectedPosition == helper.getLayoutPosition()) {
            setSelection(helper);
        } else {
            setUnSelection(helper);
        }
    }

    public final void setSelection(BaseViewHolder helper) {
        helper.setImageResource(R.id.ivBackground, R.color.win_team);
        helper.setTextColor(R.id.tvRateNumber, Color.parseColor("#FFFFFF"));
    }

    public final void setUnSelection(BaseViewHolder helper) {
        helper.setImageResource(R.id.ivBackground, R.color.white);
        helper.setTextColor(R.id.tvRateNumber, Color.parseColor("#14b393"));
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is needed because two rows change, the old selection and the new one, and
        // only the selected position is stored.
        notifyDataSetChanged();
    }
}
