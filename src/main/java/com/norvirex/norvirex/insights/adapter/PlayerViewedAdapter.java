/*
 * Lists recently viewed players, binding each Player's name, photo and a pro badge into one row.
 */
package com.norvirex.norvirex.insights.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import java.util.ArrayList;

public class PlayerViewedAdapter extends BaseQuickAdapter<Player, BaseViewHolder> {
    public boolean isShowUnVerified = false, isSelectMultiplePlayer = false;
    public ArrayList<Player> dataSelected;

    public PlayerViewedAdapter(int layoutResId, ArrayList<Player> data) {
        super(layoutResId, data);
        dataSelected = new ArrayList<>();
    }
    @Override
    public void convert(BaseViewHolder helper, Player model) {
        // The pro badge is visible only when getIsPlayerPro() returns exactly 1; any other value
        // hides it.
        helper.setGone(R.id.ivProTag, model.getIsPlayerPro() == 1 ? true : false);
        helper.setText(R.id.tvPlayerName, model.getName());
        // A null photo shows the bundled placeholder; any non-null value goes to
        // Utils.setImageFromUrl with the user_profile/ path.
        if (model.getPhoto() == null) {
            helper.setImageResource(R.id.imgPlayer, R.drawable.ic_placeholder_player);
        } else {
            Utils.setImageFromUrl(mContext, model.getPhoto(), (ImageView) helper.getView(R.id.imgPlayer), true, true, -1, false, null, "m", "user_profile/");
        }
    }
}
