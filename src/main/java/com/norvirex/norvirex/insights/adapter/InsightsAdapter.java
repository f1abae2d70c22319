/*
 * Binds one TitleValueModel to a tile. It fills the title and value, then sets the note, icon and
 * divider only when the item layout contains those views, so the same adapter serves layouts with
 * or without them.
 */
package com.norvirex.norvirex.insights.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TitleValueModel;

import java.util.List;

/**
 * The statistic tiles of the insights screens: a value under its title, with the icon and the
 * note when the item has them. hasDivider draws the divider of the grid layouts.
 */
public class InsightsAdapter extends BaseQuickAdapter<TitleValueModel, BaseViewHolder> {

    /**
     * Used only to load the icon image.
     */
    public Context context;
    /**
     * Callers set this before binding, and it applies to every tile: true shows the divider and
     * false hides it.
     */
    public boolean hasDivider = false;

    public InsightsAdapter(Context context, int layoutResId, List<TitleValueModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, TitleValueModel item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvValue, item.getValue());
        // getView returns null when the layout lacks the view, which is how the optional parts are
        // detected.
        if (holder.getView(R.id.tvDescription) != null) {
            holder.setText(R.id.tvDescription, item.getExtraNote());
            // The note is shown only when it is non-empty.
            holder.setGone(R.id.tvDescription, !Utils.isEmptyString(item.getExtraNote()));
        }
        ImageView icon = holder.getView(R.id.ivIcon);
        if (icon != null) {
            // No image URL hides the icon; otherwise the icon is shown and loaded.
            if (Utils.isEmptyString(item.getImage())) {
                holder.setGone(R.id.ivIcon, false);
            } else {
                holder.setGone(R.id.ivIcon, true);
                Utils.setImageFromUrl(context, item.getImage(), icon, false, false, -1, false, null, "", "");
            }
        }
        if (holder.getView(R.id.ivDivider) != null) {
            holder.setGone(R.id.ivDivider, hasDivider);
        }
    }
}
