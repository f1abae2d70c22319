/*
 * Fills each row of a player list with name, city, a pro badge and a photo, as the base adapter
 * calls convert once for each shown item. Clicks on the underlined remove label are reported
 * through the base adapter's child-click listener rather than handled here.
 */
package com.norvirex.norvirex.matches;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;
import java.util.List;

public class AddPlayerAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
public List<Player> itemPlayer;
public ArrayList<Player> dataSelected;
public int selectedPos = -1;

public AddPlayerAdapter(int layoutResId, List<Player> itemPlayer) {
        super(layoutResId, itemPlayer);
        // itemPlayer is the same list object the caller passed in, not a copy.
        this.itemPlayer = itemPlayer;
        this.dataSelected = new ArrayList<>();
    }

    @Override
    public void convert(BaseViewHolder helper, Player item) {
        helper.setText(R.id.tvPlayerName, item.getName());
        helper.setText(R.id.tvCity, item.getCityName());
        TextView tvRemove = (com.norvirex.android.view.TextView) helper.getView(R.id.tvRemove);
        tvRemove.setPaintFlags(tvRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        helper.addOnClickListener(R.id.tvRemove);

        // setGone shows the badge only when getIsPlayerPro() is 1 and hides it for any other
        // value, for example 0.
        helper.setGone(R.id.ivProTag, item.getIsPlayerPro() == 1);

        // A null photo falls back to the placeholder. Setting it explicitly matters because a
        // recycled row would otherwise keep the previous player's image.
        if (item.getPhoto() != null) {
            Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayerLogo), false, false, -1, false, null, "m", "user_profile/");
        } else {
            helper.setImageResource(R.id.imgPlayerLogo, R.drawable.ic_placeholder_player);
        }
    }
}
