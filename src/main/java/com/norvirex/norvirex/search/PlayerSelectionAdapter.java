/*
 * Binds players to rows whose layouts may differ, so the mobile, photo and tick views are each
 * looked up and used only when present. The selection is kept as a data index plus the matching
 * player. setSelection and deSelectAll change both and redraw every row, and convert compares each
 * row's index with the selected one.
 */
package com.norvirex.norvirex.search;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

/**
 * A team's players to pick one from (verify a team, change the scorer), or just to show (invite
 * by link). With isVerify the picked row shows its tick; isShowNumber shows each mobile number.
 */
public class PlayerSelectionAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Activity activity;
    public boolean isVerify;
    public boolean isShowNumber = false;
    public Player selectedPlayer;
    public int selectedPosition = -1;

    public PlayerSelectionAdapter(Activity activity, int layoutResId, List<Player> data, boolean isVerify) {
        super(layoutResId, data);
        this.activity = activity;
        this.isVerify = isVerify;
    }

    @Override
    public void convert(BaseViewHolder holder, Player player) {
        holder.setText(R.id.tvPlayerName, player.getName());
        TextView tvMobile = holder.getView(R.id.tvMobile);
        if (tvMobile != null) {
            // The number is set even while hidden, so toggling isShowNumber needs only a redraw.
            tvMobile.setVisibility(isShowNumber ? View.VISIBLE : View.GONE);
            tvMobile.setText(player.getMobile());
        }
        // Rows use either ivPlayer or imgPlayer for the photo; ivPlayer wins when both exist.
        ImageView ivPlayer = holder.getView(R.id.ivPlayer) != null ? holder.<ImageView>getView(R.id.ivPlayer) : holder.<ImageView>getView(R.id.imgPlayer);
        Utils.setImageFromUrl(activity, player.getPhoto(), ivPlayer, true, true);
        // Header rows shift layout positions, so the header count is subtracted. With one header,
        // the row at layout position 3 is data index 2.
        boolean selected = isVerify && holder.getLayoutPosition() - getHeaderLayoutCount() == selectedPosition;
        // Whichever of the three tick views the layout has is shown on the selected row and hidden
        // on the others.
        for (int tickId : new int[]{R.id.ivTick, R.id.cbTick, R.id.imgSelected}) {
            View tick = holder.getView(tickId);
            if (tick != null) {
                tick.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }
    }

    public int getSelection() {
        return selectedPosition;
    }

    public void setSelection(int position) {
        selectedPosition = position;
        // An index outside the data, such as -1, is still stored but clears the selected player.
        selectedPlayer = position >= 0 && position < getData().size() ? getData().get(position) : null;
        notifyDataSetChanged();
    }

    public void deSelectAll() {
        selectedPosition = -1;
        selectedPlayer = null;
        notifyDataSetChanged();
    }
}
