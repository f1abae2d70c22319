/*
 * Binds each Player by loading its photo into imgPlayer, using a placeholder drawable when the
 * photo is null.
 */
package com.norvirex.norvirex.insights.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class UserProfileConnectionsAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {

    public boolean isShowUnVerified = false;
    public boolean isSelectMultiplePlayer = false;
    public ArrayList<Player> dataSelected = new ArrayList<>();

    /**
     * data may be null, as the annotation allows, and is passed straight to the base adapter.
     */
    public UserProfileConnectionsAdapter(int layoutId, @Nullable ArrayList<Player> data) {
        super(layoutId, data);
    }

    /**
     * Only a null photo selects the placeholder; any other value, an empty one included, goes to
     * Utils.setImageFromUrl with the "m" argument.
     */
    @Override
    public void convert(final BaseViewHolder helper, final Player item) {
        if (item.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");

        }
    }
}
