/*
 * Binds each badge to a grid cell showing its name and icon. It falls back to a placeholder
 * drawable when the badge has no icon URL.
 */
package com.norvirex.norvirex.badges;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Gamification;

import java.util.List;

public class BadgesAdapter extends BaseQuickAdapter<Gamification, BaseViewHolder> {

    /**
     * Holds the same list object that was passed to the superclass, so item count and the rows
     * read from one list.
     */
    public List<Gamification> gamificationList = null;
    public Context context;

    public BadgesAdapter(Context context, int layoutResId, List<Gamification> data) {
        super(layoutResId, data);
        gamificationList = data;
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final Gamification item) {
        helper.setText(R.id.tvName, item.getName());

        if (item.getIcon() == null) {
            helper.setImageResource(R.id.ivBadge, R.drawable.ic_placeholder_player);
        } else {
            // The "m" and "gamification_icon/" arguments go to the shared image loader along with
            // the icon value.
            Utils.setImageFromUrl(context, item.getIcon(), (ImageView) helper.getView(R.id.ivBadge), true, true, -1
                    , false, null, "m", "gamification_icon/");
        }
    }

    @Override
    public int getItemCount() {
        return gamificationList.size();
    }
}
