/*
 * Binds MVPPLayerModel items into a layout chosen by the caller. Each row shows the name, the
 * profile photo or a default image, the rank with its ordinal, and a pro tag. The number of rows
 * reported to the RecyclerView is capped.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MVPPLayerModel;

import java.util.List;

public class NewsFeedTopPerformersAdapter extends BaseQuickAdapter<MVPPLayerModel, BaseViewHolder> {

    public List<MVPPLayerModel> data;
    public Context context;
    public int playerSelect = -1;
    public int width;

    public NewsFeedTopPerformersAdapter(int layoutResId, Context context, List<MVPPLayerModel> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
        width = 30 * context.getResources().getDisplayMetrics().widthPixels / 100;
    }

    // Lists of ten or more items are cut down to nine
    @Override
    public int getItemCount() {
        // A 9-item list shows all 9 rows, while a 10-item or 25-item list shows 9. This means the
        // tenth and later items are never bound.
        return super.getItemCount() < 10 ? super.getItemCount() : 9;
    }

    @Override
    public void convert(BaseViewHolder holder, MVPPLayerModel item) {

        CardView cvPlayer = holder.getView(R.id.card_view);

        holder.setText(R.id.tvName, item.getName());
        ImageView ivPlayer = holder.getView(R.id.ivPlayer);
        if (item.getProfilePhoto() == null)
            ivPlayer.setImageResource(R.drawable.default_player);
        else
            Utils.setImageFromUrl(context, item.getProfilePhoto(), ivPlayer, false, false, -1,
                    false, null, "m", "user_profile/");

        // Rank is converted to text, and both strings go through Html.fromHtml. Any markup in them
        // is rendered as styling rather than shown literally.
        holder.setText(R.id.tvRank, Html.fromHtml(item.getRank().toString()));
        holder.setText(R.id.tvOrdinal, Html.fromHtml(item.getOrdinal()));

        // setGone(id, true) shows the tag, so it is visible only when getIsPlayerPro() is 1.
        if (item.getIsPlayerPro() == 1) {
            holder.setGone(R.id.ivProTag, true);
        } else {
            holder.setGone(R.id.ivProTag, false);
        }
    }

}
