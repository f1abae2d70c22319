/*
 * Binds each TopBowler to a card row with the name, photo and a one-line bowling summary of overs,
 * maidens, runs, wickets and economy. Card colour and divider come from the public fields when
 * each row is bound. The photo, name, wagon-wheel and types-of-wickets views all report taps as
 * child clicks. getItemCount reads itemPlayer, and clear() empties the adapter data and then
 * notifies the removed range.
 */
package com.norvirex.norvirex.insights.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBowler;

import java.util.List;

public class TopBowlerAdapter extends BaseQuickAdapter<TopBowler, BaseViewHolder> {

    /**
     * Must be a colour resource id, not a packed colour value, because it is resolved with
     * ContextCompat.getColor.
     */
    public int cardBgColor = R.color.dark_gray;
    /**
     * True shows the divider and false hides it, following setGone's visible flag.
     */
    public boolean hasDivider = false;

    public TopBowlerAdapter(Context mContext, int layout, List<TopBowler> itemPlayer) {
        super(layout, itemPlayer);
        this.itemPlayer = itemPlayer;
    }

    public List<TopBowler> itemPlayer;

    /**
     * The photo branch checks only for null, so an empty string still reaches
     * Utils.setImageFromUrl.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, TopBowler item) {
        CardView cardView = helper.getView(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, cardBgColor));
        cardView.setRadius(0);
        helper.setGone(R.id.viewDivider, hasDivider);
        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "m", "user_profile/");
        }

        helper.addOnClickListener(R.id.ivPlayer);
        helper.addOnClickListener(R.id.tvPlayerName);
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);

        // setGone with true makes a view visible, so both the types-of-wickets pair and the
        // wagon-wheel pair below appear on every row.
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true);
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true);

        helper.setGone(R.id.ivTopPlayerWagonWheel, true);
        helper.setGone(R.id.tvTopPlayerWagonWheel, true);
        /*Overs	Maidens	Runs	Wickets	economy*/
        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);
        // Starting with setText clears what a reused row held; 4 overs, 0 maidens, 28 runs, 2
        // wickets and economy 7.0 read "Ov: 4 | M: 0 | R: 28 | W: 2 | E: 7.0".
        tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Ov: " + item.getOvers() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "M: " + item.getMaidens() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "R: " + item.getRuns() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "W: " + item.getTotalWickets() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append("E: " + item.getEconomy());


    }

    /**
     * Returns only itemPlayer's size and not the base count, so that list has to match the data
     * the rows are bound from.
     */
    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }

    /**
     * Taking the size before clear() lets notifyItemRangeRemoved cover every old position.
     */
    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }
}
