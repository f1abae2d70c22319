/*
 * Fills each row of a player list shown through a BaseQuickAdapter: the name, the photo or a
 * placeholder, a block/unblock label, a follow/following button, a pro badge and an optional
 * reaction icon. The library calls convert once for each bound row. Each row's look comes from the
 * Player's flags plus the adapter-wide switches isShowReaction and hasBlockOption, which callers
 * set and which take effect on the next bind. Clicks on the follow button, the photo and the block
 * label are registered here and go to the item-child click listener the caller attaches to the
 * adapter.
 */
package com.norvirex.norvirex.login;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

public class FollowsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public Context context;
    public List<Player> playerList;
    public boolean isShowReaction = false;
    public boolean hasBlockOption = false;
    /**
     * Stays 0 for a guest user, because the constructor reads the current user's id only when the
     * user is not a guest.
     */
    public int loginUserId = 0;

    public FollowsAdapter(Context context, int layoutResId, List<Player> data) {
        super(layoutResId, data);
        this.playerList = data;
        this.context = context;
        if (!NorviRex.getApp().isGuestUser())
            loginUserId = NorviRex.getApp().getCurrentUser().getUserId();
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());

        //display player image
        CircleImageView playerImage = helper.getView(R.id.ivPlayer);
        // A missing or empty photo shows the placeholder drawable instead of loading from a URL.
        if (Utils.isEmptyString(item.getPhoto()))
            playerImage.setImageResource(R.drawable.ic_placeholder_player);
        else
            Utils.setImageFromUrl(context, item.getPhoto(), playerImage, true, true, -1, false, null, "s", "user_profile/");

        helper.addOnClickListener(R.id.btnFollow);
        helper.addOnClickListener(R.id.ivPlayer);
        helper.addOnClickListener(R.id.tvBlock);
        // setGone shows the view when the flag is true and hides it otherwise, so the block label
        // appears only when hasBlockOption is set.
        helper.setGone(R.id.tvBlock, hasBlockOption);
        TextView tvBlock = helper.getView(R.id.tvBlock);
        // An isBlock of 0 offers Block in gray with start and end icons; any other value offers
        // Unblock and clears all compound drawables.
        if (item.getIsBlock() == 0) {
            tvBlock.setText(mContext.getString(R.string.block));
            tvBlock.setTextColor(ContextCompat.getColor(mContext, R.color.gray_text));

            tvBlock.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_block_gray_12, 0,
                    R.drawable.pro_badge_green_without_shadow, 0);
        } else {
            tvBlock.setText(mContext.getString(R.string.unblock));
            tvBlock.setTextColor(ContextCompat.getColor(mContext, R.color.win_team));
            tvBlock.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    null, null);
        }


        if (item.getIsFollow() == 1) {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            helper.setText(R.id.btnFollow, context.getString(R.string.following));
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
        } else {
            helper.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            helper.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
            helper.setText(R.id.btnFollow, context.getString(R.string.follow));
        }

        // The follow button is hidden on the row whose player id equals the logged-in user's id;
        // for a guest, loginUserId is 0, so the button shows on every row with a non-zero id.
        helper.setGone(R.id.btnFollow, item.getPkPlayerId() != loginUserId);
        if (item.getIsPlayerPro() == 1) {
            helper.setGone(R.id.tvProTag, true);
            ImageView ivProTag = helper.getView(R.id.tvProTag);
            ivProTag.setImageDrawable(context.getResources().getDrawable(R.drawable.pro_badge_green_without_shadow));
        } else {
            helper.setGone(R.id.tvProTag, false);
        }

        helper.setGone(R.id.ivReaction, isShowReaction);
        if (isShowReaction) {
            helper.setImageResource(R.id.ivReaction, getIcon(item.getReactionType()));
        }
    }

    /**
     * Maps a reaction name to its small drawable using a case-insensitive comparison, so "WOW"
     * yields wow_reaction_small; a name matching none of the six returns 0.
     */
    public final int getIcon(String reactionType) {
        if (reactionType.equalsIgnoreCase("like"))
            return R.drawable.like_reaction_small;
        else if (reactionType.equalsIgnoreCase("love"))
            return R.drawable.love_reaction_small;
        else if (reactionType.equalsIgnoreCase("respect"))
            return R.drawable.respect_reaction_small;
        else if (reactionType.equalsIgnoreCase("wellplay"))
            return R.drawable.wellplayed_reaction_small;
        else if (reactionType.equalsIgnoreCase("wow"))
            return R.drawable.wow_reaction_small;
        else if (reactionType.equalsIgnoreCase("sad"))
            return R.drawable.sad_reaction_small;
        return 0;
    }
}
