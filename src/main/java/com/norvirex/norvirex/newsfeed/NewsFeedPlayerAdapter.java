/*
 * Binds Player items into raw_player rows for a BaseQuickAdapter list. In news-feed mode each card
 * is forced to 30% of the screen width, and rows from layout position 10 onward become a "view
 * all" tile with no follow button. Every other row shows the name, photo, a pro tag and a follow
 * button. The button's text, colours and click registration follow the item's follow state, and
 * the button is hidden for the logged-in user's own player. The logged-in user is read once, in
 * the constructor.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;

import java.util.List;

public class NewsFeedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> data;
    public Context context;
    public int width;
    public boolean isNewsFeed;
    public final User logedInUser;

    public NewsFeedPlayerAdapter(Context context, List<Player> data, boolean isNewsFeed) {
        super(R.layout.raw_player, data);
        this.data = data;
        this.context = context;
        // Integer arithmetic multiplies before dividing. On a 1080 px screen this gives
        // 30*1080/100 = 324 px.
        width = 30 * context.getResources().getDisplayMetrics().widthPixels / 100;
        this.isNewsFeed = isNewsFeed;
        // The user is captured once and stored in a final field, so a later login change does not
        // reach rows bound by this adapter.
        logedInUser = NorviRex.getApp().getCurrentUser();
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {
        if (isNewsFeed)
            ((CardView) holder.getView(R.id.card_view)).getLayoutParams().width = width;
        SquaredImageView ivPlayer = holder.getView(R.id.ivPlayer);

        // In the news feed, positions from 10 on show a "view all" tile
        if (holder.getLayoutPosition() >= 10 && isNewsFeed) {
            holder.setText(R.id.tvName, context.getString(R.string.view_all));
            ivPlayer.setImageResource(R.drawable.add_icon_square);
            holder.getView(R.id.btnFollow).setVisibility(View.GONE);
        } else {
            ivPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
            holder.setText(R.id.tvName, item.getName());

            // INVISIBLE rather than GONE keeps the button's space, so the card layout does not
            // shift for the user's own player.
            if (logedInUser != null && logedInUser.getUserId() == item.getPkPlayerId()) {
                holder.getView(R.id.btnFollow).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
            }

            // A null photo falls back to the bundled default image. Any other value is loaded from
            // its URL by Utils.setImageFromUrl.
            if (item.getPhoto() == null)
                ivPlayer.setImageResource(R.drawable.default_player);
            else
                Utils.setImageFromUrl(context, item.getPhoto(), ivPlayer, false, false, -1,
                        false, null, "m", "user_profile/");


            // Holders are recycled, so both branches set every property of the button. Removing
            // btnFollow from the child-click ids stops taps on a "Following" button from reaching
            // the item-child-click listener. The else branch registers it again.
            if (item.getIsFollow() == 1) {
                holder.getChildClickViewIds().remove(R.id.btnFollow);
                holder.setText(R.id.btnFollow, context.getString(R.string.following));
                holder.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
                holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
            } else {
                holder.addOnClickListener(R.id.btnFollow);
                holder.setText(R.id.btnFollow, context.getString(R.string.follow));
                holder.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
            }

            // In BaseQuickAdapter, setGone(id, true) makes the view visible and false makes it
            // GONE. The pro tag therefore shows only when getIsPlayerPro() is 1.
            if (item.getIsPlayerPro() == 1) {
                holder.setGone(R.id.ivProTag, true);
            } else {
                holder.setGone(R.id.ivProTag, false);
            }

        }

    }
 }
