/*
 * Binds Player items into a layout chosen by the caller. In news-feed mode each card is 38% of the
 * screen width and the subtitle shows the follower count; otherwise the subtitle shows the
 * player's skill. Each row shows the name, photo, follow button and pro tag, and the button is
 * hidden for the logged-in user's own player. Taps on btnRemove are registered for every row, and
 * taps on btnFollow and ivCross only for unfollowed players. A second list, dataAll, is held
 * through a getter and setter, and convert never reads it.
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

import java.util.ArrayList;
import java.util.List;

public class SuggestedPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public List<Player> data;
    public Context context;
    public int width;
    public boolean isNewsFeed;
    public final User logedInUser;
    public ArrayList<Player> dataAll;

    public SuggestedPlayerAdapter(int raw_all_parshing_player, Context context, List<Player> data, boolean isNewsFeed) {
        super(raw_all_parshing_player, data);
        this.data = data;
        this.context = context;
        // Integer arithmetic on a 1080 px screen gives 38*1080/100 = 410 px, since the .4 is
        // truncated.
        width = 38 * context.getResources().getDisplayMetrics().widthPixels / 100;

        this.isNewsFeed = isNewsFeed;
        logedInUser = NorviRex.getApp().getCurrentUser();
    }

    @Override
    public void convert(BaseViewHolder holder, Player item) {
        if (isNewsFeed)
            ((CardView) holder.getView(R.id.card_view)).getLayoutParams().width = width;
        if (isNewsFeed) {
            // Builds a literal English label, for example "250 followers", instead of using a
            // string resource.
            holder.setText(R.id.tvFollowersCount, item.getFollowersCount()+" followers");
        } else {
            holder.setText(R.id.tvFollowersCount, item.getPlayerSkill());
        }
        SquaredImageView ivPlayer = holder.getView(R.id.ivPlayer);
        ivPlayer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
        holder.setText(R.id.tvName, item.getName());

        // INVISIBLE keeps the button's space, so a row for the user's own player keeps the same
        // layout.
        if (logedInUser != null && logedInUser.getUserId() == item.getPkPlayerId()) {
            holder.getView(R.id.btnFollow).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.btnFollow).setVisibility(View.VISIBLE);
        }

        if (item.getPhoto() == null)
            ivPlayer.setImageResource(R.drawable.default_player);
        else
            Utils.setImageFromUrl(context, item.getPhoto(), ivPlayer, false, false, -1,
                    false, null, "m", "user_profile/");


        // This branch does not unregister btnFollow. The activity's getIsFollow() == 0 check is
        // what stops repeat follow requests.
        if (item.getIsFollow() == 1) {
            holder.setText(R.id.btnFollow, context.getString(R.string.following));
            holder.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.gray_text));
            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_from_gallary_corner);
        } else {
            holder.addOnClickListener(R.id.btnFollow);
            // The ivCross click is registered only on rows whose player is not yet followed.
            holder.addOnClickListener(R.id.ivCross);
            holder.setText(R.id.btnFollow, context.getString(R.string.follow));
            holder.setTextColor(R.id.btnFollow, context.getResources().getColor(R.color.white));
            holder.setBackgroundRes(R.id.btnFollow, R.drawable.ripple_btn_save_corner);
        }

        // btnRemove is registered on every row, whatever the follow state.
        holder.addOnClickListener(R.id.btnRemove);

        // setGone(id, true) shows the tag, so it is visible only when getIsPlayerPro() is 1.
        if (item.getIsPlayerPro() == 1) {
            holder.setGone(R.id.ivProTag, true);
        } else {
            holder.setGone(R.id.ivProTag, false);
        }

    }

    public List<Player> getDataAll() {
        return dataAll;
    }

    public void setDataAll(ArrayList<Player> dataAll) {
        this.dataAll = dataAll;
    }

}
