package com.norvirex.norvirex.booking;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.EcoSystemModel;

import java.util.List;

/**
 * The ecosystem cards (grounds, academies, umpires, ...; the looking-for post types; a profile's
 * partners): picture and title, and the user's own count line where the layout has one. With
 * isMyDisplay the card shows the user's own title ("My grounds").
 */
public class EcoSystemAdapter extends BaseQuickAdapter<EcoSystemModel, BaseViewHolder> {

    public boolean isPartner = false;

    public EcoSystemAdapter(int layoutResId, List<EcoSystemModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, EcoSystemModel item) {
        String title = item.isMyDisplay == 1 && !Utils.isEmptyString(item.myTitle) ? item.myTitle : item.title;
        holder.setText(R.id.tvTitle, title);
        if (holder.getView(R.id.tvCount) != null) {
            holder.setText(R.id.tvCount, item.typeText);
            holder.setGone(R.id.tvCount, !isPartner && !Utils.isEmptyString(item.typeText));
        }
        ImageView image = holder.getView(R.id.ivImage);
        Utils.setImageFromUrl(mContext, item.photo, image, false, !isPartner, -1, false, null, "", "");
    }
}
