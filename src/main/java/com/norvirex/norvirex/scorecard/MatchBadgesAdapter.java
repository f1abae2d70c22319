/*
 * Binds each Gamification item into a row showing the badge name and description, the badge icon,
 * the player's photo and name, and a pro tag. The base adapter calls convert once per visible row,
 * and two row areas are registered as child click targets so the hosting screen handles their
 * taps.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;

import java.util.List;

public class MatchBadgesAdapter extends BaseQuickAdapter<Gamification, BaseViewHolder> {

    public Context context;
    public List<Gamification> gamificationList;

    public MatchBadgesAdapter(Context context, int layoutResId, List<Gamification> data) {
        super(layoutResId, data);
        this.gamificationList = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Gamification item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDesc, item.getDescription());
        // Uses the base adapter's own mContext here, while the image loads below use the context
        // passed to the constructor.
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.green_background_color));

        //set badge icon
        if (Utils.isEmptyString(item.getIcon())) {
            helper.setImageResource(R.id.ivUnlockedBadge, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(context, item.getIcon(), (ImageView) helper.getView(R.id.ivUnlockedBadge), true, true, -1, false, null, "m", "gamification_icon/");
        }

        //set player profile image
        Utils.setImageFromUrl(context, item.getPlayerPhoto(), (ImageView) helper.getView(R.id.ivPlayerPhoto), true, true, -1, false, null, "m", "user_profile/");
        helper.setText(R.id.tvPlayerName, item.getPlayerName());
        // Passes whether getIsPlayerPro() is exactly 1 as the flag setGone uses for the pro tag;
        // any other value gives the opposite visibility.
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);

        helper.addOnClickListener(R.id.layLeaderboard);
        helper.addOnClickListener(R.id.layShare);
    }

    @Override
    public int getItemCount() {
        // Counts only gamificationList, the list handed to the constructor, rather than deferring
        // to the base adapter's own count.
        return gamificationList.size();
    }

}
