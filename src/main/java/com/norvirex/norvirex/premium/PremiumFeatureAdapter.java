/*
 * Binds each InsightVideos item to a list row: convert writes its title, description and id into
 * the row's text views and loads its media URL into the ivMedia image view through
 * Utils.setImageFromUrl.
 */
package com.norvirex.norvirex.premium;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.InsightVideos;

public class PremiumFeatureAdapter extends BaseQuickAdapter<InsightVideos, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, InsightVideos videos) {
        // Every field is set again on each bind, so a recycled row keeps no text from its earlier
        // item.
        baseViewHolder.setText(R.id.tvTitle, videos.getTitle());
        baseViewHolder.setText(R.id.tvDescription, videos.getDescription());
        baseViewHolder.setText(R.id.tvId, videos.getId());
        Utils.setImageFromUrl(mContext, videos.getMedia(), (ImageView) baseViewHolder.getView(R.id.ivMedia), true, true, -1, false, null, "", "");
    }

    protected PremiumFeatureAdapter() {
        super(0);
    }
}
