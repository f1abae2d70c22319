/*
 * Binds each Content item to a case-study row, filling detail text and button label, loading its
 * image into a squared logo view and registering the button for clicks.
 */
package com.norvirex.norvirex.premium;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Content;

public class PremiumFeatureCaseStudiesAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Content content) {
        baseViewHolder.setText(R.id.tvDetail, content.content);
        baseViewHolder.setText(R.id.btnAction, content.buttonText);
        Utils.setImageFromUrl(mContext, content.image, (SquaredImageView) baseViewHolder.getView(R.id.ivLogo), true, true, -1, false, null, "", "");
        // Taps on btnAction go to the adapter's item-child click listener, not the row click, so
        // handlers can tell them apart.
        baseViewHolder.addOnClickListener(R.id.btnAction);
    }

    protected PremiumFeatureCaseStudiesAdapter() {
        super(0);
    }
}
