/*
 * Fills the rows of a player boundary leaderboard with each player's name, team, photo, pro badge
 * and either their four or six count. convert styles the row at position 0 as a larger highlighted
 * entry. It restores every other row to layout defaults captured on the first highlighted bind,
 * because holders are reused across positions. The item count comes from the list given to the
 * constructor.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

public class BoundaryLeaderBoardAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public List<Player> itemPlayer;
    public Context context;
    /**
     * Set once in the constructor: true shows each player's total fours, false their total sixes.
     */
    public boolean isFourLeaderBoard;
    private ColorStateList defaultNameColors;
    private ColorStateList defaultTeamColors;
    private int defaultImageHeight, defaultImageWidth, defaultFrameHeight, defaultFrameWidth;

    public BoundaryLeaderBoardAdapter(Context context, int layoutResId, List<Player> data, boolean isFourLeaderBoard) {
        super(layoutResId, data);
        this.itemPlayer = data;
        this.context = context;
        this.isFourLeaderBoard = isFourLeaderBoard;
    }

    @Override
    public void convert(BaseViewHolder holder, Player itemData) {


        if (holder.getLayoutPosition() == 0) {
            CircleImageView simpleDraweeView = holder.getView(R.id.ivPlayer);
            RelativeLayout layImage = holder.getView(R.id.layImage);
            // Captured only on the first bind of position 0, before this branch enlarges the
            // views, so they hold the layout's original colors and sizes.
            if (defaultNameColors == null) {
                defaultNameColors = ((TextView) holder.getView(R.id.tvPlayerName)).getTextColors();
                defaultTeamColors = ((TextView) holder.getView(R.id.tvTeamName)).getTextColors();
                defaultImageHeight = simpleDraweeView.getLayoutParams().height;
                defaultImageWidth = simpleDraweeView.getLayoutParams().width;
                defaultFrameHeight = layImage.getLayoutParams().height;
                defaultFrameWidth = layImage.getLayoutParams().width;
            }
            // The top row gets a 64 dp photo inside a 74 dp frame, written directly into the
            // existing layout params.
            simpleDraweeView.getLayoutParams().height = Utils.convertDp2Pixels(context, 64);
            simpleDraweeView.getLayoutParams().width = Utils.convertDp2Pixels(context, 64);

            layImage.getLayoutParams().height = Utils.convertDp2Pixels(context, 74);
            layImage.getLayoutParams().width = Utils.convertDp2Pixels(context, 74);

            ((TextView) holder.getView(R.id.tvPlayerName)).setTextSize(20);
            ((TextView) holder.getView(R.id.tvTeamName)).setTextSize(12);
            ((TextView) holder.getView(R.id.tvBoundary)).setTextSize(36);
            holder.setBackgroundRes(R.id.llBoundryData, R.drawable.red_shade_horizontal_gradient);
            holder.setTextColor(R.id.tvPlayerName, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tvTeamName, ContextCompat.getColor(context, R.color.white));
        } else {
            // Background and text sizes are reset on every non-top row. A holder last used for
            // position 0 would otherwise keep the gradient and the large text.
            holder.setBackgroundRes(R.id.llBoundryData, R.color.white);
            ((TextView) holder.getView(R.id.tvPlayerName)).setTextSize(14);
            ((TextView) holder.getView(R.id.tvTeamName)).setTextSize(11);
            ((TextView) holder.getView(R.id.tvBoundary)).setTextSize(28);
            // Sizes and colors are restored only once defaults exist. Before position 0 has been
            // bound, no holder has been enlarged, so the layout values are still in place.
            if (defaultNameColors != null) {
                CircleImageView ivImage = holder.getView(R.id.ivPlayer);
                RelativeLayout layFrame = holder.getView(R.id.layImage);
                ivImage.getLayoutParams().height = defaultImageHeight;
                ivImage.getLayoutParams().width = defaultImageWidth;
                layFrame.getLayoutParams().height = defaultFrameHeight;
                layFrame.getLayoutParams().width = defaultFrameWidth;
                ((TextView) holder.getView(R.id.tvPlayerName)).setTextColor(defaultNameColors);
                ((TextView) holder.getView(R.id.tvTeamName)).setTextColor(defaultTeamColors);
            }
        }

        holder.setText(R.id.tvPlayerName, itemData.getName());
        holder.setText(R.id.tvTeamName, itemData.getTeamName());

        // For example, a player with 12 fours and 3 sixes shows 12 on the fours board and 3
        // otherwise.
        holder.setText(R.id.tvBoundary, String.valueOf(isFourLeaderBoard ? itemData.getTotalFour() : itemData.getTotalSix()));

        CircleImageView ivPlayer = holder.getView(R.id.ivPlayer);
        // An empty photo value still replaces the picture left in a reused holder, by showing the
        // bundled placeholder.
        if (Utils.isEmptyString(itemData.getPhoto())) {
            ivPlayer.setImageResource(R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, itemData.getPhoto(), ivPlayer, true, true, -1, false, null, "s", "user_profile/");
        }

        // Registers the photo as a child click target, so the adapter's item-child click listener
        // receives taps on it.
        holder.addOnClickListener(R.id.ivPlayer);

        TextView tvProTag = holder.getView(R.id.tvProTag);
        // Any value other than 1 passes 0, which clears a badge left on the holder by an earlier
        // row.
        tvProTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, itemData.getIsPlayerPro() == 1 ? R.drawable.pro_badge_green_without_shadow : 0, 0);
    }

    @Override
    public int getItemCount() {
        // Reads the list stored by the constructor; a null list passed in would throw
        // NullPointerException here.
        return itemPlayer.size();
    }
}
