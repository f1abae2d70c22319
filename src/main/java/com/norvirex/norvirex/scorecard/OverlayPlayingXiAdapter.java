/*
 * Binds one player row per Player in the playing XI overlay, showing the name, a captain badge, a
 * wicket-keeper badge and a photo. Each badge appears only when its flag equals 1. The photo is
 * loaded from its URL through Utils, or falls back to a bundled default image when no URL is set.
 */
package com.norvirex.norvirex.scorecard;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.List;

public class OverlayPlayingXiAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public OverlayPlayingXiAdapter(int layoutResId, List<Player> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        // setGone with true keeps the badge visible, and with false removes it from the layout.
        // Any flag value other than 1 counts as not captain.
        if (item.getIsCaptain() == 1) {
            helper.setGone(R.id.imgCaptain, true);
            helper.setImageResource(R.id.imgCaptain, R.drawable.ic_squad_captain);
        } else {
            helper.setTextColor(R.id.tvPlayerName, Color.parseColor("#2A373F"));
            helper.setGone(R.id.imgCaptain, false);
        }

        if (item.getIsWicketKeeper() == 1) {
            helper.setGone(R.id.imgPlayerRoll, true);
            helper.setImageResource(R.id.imgPlayerRoll, R.drawable.ic_squad_wkeeper);

        } else {
            helper.setGone(R.id.imgPlayerRoll, false);
        }

        // The view is fetched once so that the remote loader can draw straight into it.
        ImageView imageView = helper.getView(R.id.imgPlayer);

        // Only a null photo gets the default image; any other value, even empty text, goes to the
        // remote loader.
        if (item.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.default_player);
        } else {
            // mContext is the context held by the BaseQuickAdapter base class.
            Utils.setImageFromUrl(mContext, item.getPhoto(), imageView, true, true, -1, false, null, "s", "user_profile/");
        }


    }
}
