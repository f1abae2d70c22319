/*
 * Binds the top-three entries, with isBatsman choosing one of two layouts. The batting layout
 * shows average, strike rate, fours and sixes, plus the scoring region and batting hand. The
 * bowling layout shows economy, average and strike rate, plus the bowling style. The constructor
 * passes layout 0 and sets nothing else, so a caller must assign context, itemPlayer and isBatsman
 * before rows are bound or counted. The card always gets the same colour and a visible divider.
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
import com.norvirex.norvirex.model.TopBatsman;

import java.util.List;

public class TopThreeBatsmanAdapter extends BaseQuickAdapter<TopBatsman, BaseViewHolder> {

    /**
     * Read on every bind, so rows already on screen only change style after a refresh.
     */
    public boolean isBatsman;
    /**
     * Used only for the card colour; every other lookup goes through the base adapter's mContext.
     */
    public Context context;
    public List<TopBatsman> itemPlayer;

    /**
     * Protected, so instances come from subclasses or this package, and the caller then fills in
     * the public fields.
     */
    protected TopThreeBatsmanAdapter() {
        super(0);
    }

    /**
     * Labels are shown or hidden explicitly on each bind because RecyclerView reuses rows, and a
     * row may still hold visibility from an earlier item.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, TopBatsman item) {
        CardView coordinatorLayout = helper.getView(R.id.card_view);
        coordinatorLayout.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
        coordinatorLayout.setRadius(0);
        helper.setGone(R.id.viewDivider, true);
        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        // Unboxes isPlayerPro, so the value must not be null; 1 shows the pro tag and any other
        // number hides it.
        helper.setGone(R.id.tvProTag, item.isPlayerPro().intValue() == 1);
        ImageView ivPlayer = helper.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.default_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getProfilePhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }
        helper.addOnClickListener(R.id.ivPlayer);
        TextView tvPlayerData = helper.getView(R.id.tvPlayerData);

        if (isBatsman) {
            // Avg 41.2, SR 130.5, 10 fours and 3 sixes read "Avg: 41.2 | SR: 130.5 | 4s: 10 | 6s:
            // 3".
            tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Avg: " + item.getAverage() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "SR: " + item.getSR() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "4s: " + item.get4s() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append("6s: " + item.get6s());

            // An empty scoring region hides the label; otherwise the formatted string is set with
            // the region highlighted in yellow through getSpanTextSingleNormal.
            if (Utils.isEmptyString(item.getScoringRegion())) {
                helper.setGone(R.id.tvScoringRegion, false);
            } else {
                helper.setGone(R.id.tvScoringRegion, true);
                String title = mContext.getString(R.string.scoring_region, item.getScoringRegion());
                helper.setText(R.id.tvScoringRegion, com.norvirex.android.util.Utils.getSpanTextSingleNormal(title, item.getScoringRegion(), ContextCompat.getColor(mContext, R.color.yellow_text), 1));
            }
            // Both branches show the wagon-wheel pair and register its clicks; only the bowling
            // branch also shows the types-of-wickets pair.
            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);

            // The hand is wrapped in brackets, so "Right" reads "(Right)", and the label is hidden
            // when the value is empty.
            if (!Utils.isEmptyString(item.getBattingHand())) {
                helper.setGone(R.id.tvBattingHand, true);
                helper.setText(R.id.tvBattingHand, "(" + item.getBattingHand() + ")");
            } else {
                helper.setGone(R.id.tvBattingHand, false);
            }

        } else {
            /*Economy	Average	SR*/
            tvPlayerData.setText(Utils.getSpanTextSingle(mContext, "Eco: " + item.getEconomyRate() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            // Follows the economy segment set just above, so a bowler line reads like "Eco: 6.5 |
            // Avg: 22.1 | SR: 20.4".
            tvPlayerData.append(Utils.getSpanTextSingle(mContext, "Avg: " + item.getAverage() + " | ", "|", ContextCompat.getColor(mContext, R.color.gray_text), 1));
            tvPlayerData.append("SR: " + item.getSR());

            if (!Utils.isEmptyString(item.getBowlingStyle())) {
                helper.setGone(R.id.tvBowlingStyle, true);
                helper.setText(R.id.tvBowlingStyle, item.getBowlingStyle());
            } else {
                helper.setGone(R.id.tvBowlingStyle, false);
            }

            helper.setGone(R.id.tvTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerWagonWheel, true);
            helper.setGone(R.id.ivTopPlayerTypesOfWickets, true);
            helper.setGone(R.id.tvTopPlayerTypesOfWickets, true);
            helper.addOnClickListener(R.id.ivTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.tvTopPlayerWagonWheel);
            helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets);
            helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets);
        }
    }

    /**
     * itemPlayer has no default, so it must be assigned before the RecyclerView asks for a count.
     */
    @Override
    public int getItemCount() {
        return itemPlayer.size();
    }
}
