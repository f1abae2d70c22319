/*
 * Binds each TopBatsman to a card row that shows the name, photo and a one-line batting summary.
 * Card colour and divider visibility come from the public fields at bind time. Taps on the photo,
 * name and wagon-wheel views are registered as child clicks for any listener set on the adapter.
 * The row count comes from itemPlayer, and clear() empties the adapter data and then reports the
 * removed range.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class TopBatsManAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    /**
     * Holds a colour resource id that ContextCompat.getColor resolves on each bind, so it must be
     * set before rows are bound or refreshed.
     */
    public int cardBgColor = R.color.dark_gray;
    /**
     * Passed to setGone, where true makes the divider visible and false hides it.
     */
    public boolean hasDivider = false;

    public TopBatsManAdapter(Context mContext, int layout, List<TopBatsman> itemPlayer) {
        super(layout, itemPlayer);
        this.itemPlayer = itemPlayer;
    }

    public List<TopBatsman> itemPlayer;

    /**
     * Views are reset on every bind because RecyclerView reuses rows; a null photo uses the
     * default drawable, while any non-null value, even an empty one, goes to the URL loader.
     */
    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {
        CardView coordinatorLayout = helper.getView(R.id.card_view);
        coordinatorLayout.setCardBackgroundColor(ContextCompat.getColor(mContext, cardBgColor));
        coordinatorLayout.setRadius(0);
        helper.setGone(R.id.viewDivider, hasDivider);

        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        helper.setGone(R.id.ivTopPlayerWagonWheel, true);
        helper.setGone(R.id.tvTopPlayerWagonWheel, true);
        helper.addOnClickListener(R.id.ivPlayer);
        helper.addOnClickListener(R.id.tvPlayerName);
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);

        /*Match	Runs	4s	6s	SR*/
        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);
        // setText first replaces text left over from a reused row, and each append adds one
        // segment: 3 matches, 120 runs, 10 fours, 4 sixes and SR 135.5 read "M: 3 | R: 120 | 4s:
        // 10 | 6s: 4 | SR: 135.5".
        tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "M: " + item.getTotalMatch() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "R: " + item.getTotalRuns() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "4s: " + item.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append(Utils.getSpanTextSingle(mContext, "6s: " + item.get6s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
        tvPlayerData.append("SR: " + item.getSR());


    }

    /**
     * Counts only itemPlayer, so that list must match the adapter data or the count and the bound
     * rows drift apart.
     */
    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }

    /**
     * The size is read before clearing so the removal notice covers every old position; an empty
     * list gives a range of zero.
     */
    public void clear() {
        int size = getData().size();
        getData().clear();
        notifyItemRangeRemoved(0, size);
    }
}
