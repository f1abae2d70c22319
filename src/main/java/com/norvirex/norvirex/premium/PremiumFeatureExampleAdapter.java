package com.norvirex.norvirex.premium;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Content;

import java.util.List;

public class PremiumFeatureExampleAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {
    public Context context;
    public List<Content> dataList;

    /**
     * Unlike the other premium adapters, the caller supplies the item layout id here.
     */
    public PremiumFeatureExampleAdapter(Context context, int layoutResId, List<Content> data) {
        super(layoutResId, data);
        dataList = data;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final Content item) {
        helper.setText(R.id.tvExampleName, item.content);
        // The photo only loads when an image URL is present; otherwise the placeholder is set again
        // so a recycled row does not keep its previous image.
        if (!Utils.isEmptyString(item.image)) {
            Utils.setImageFromUrl(mContext, item.image, (CircleImageView) helper.getView(R.id.ciPhoto), true, true, -1, false, null, "", "");
        } else {
            helper.setImageResource(R.id.ciPhoto, R.drawable.ic_placeholder_player);
        }
    }
}
