package com.norvirex.norvirex.booking;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.OtherServiceProviderModel;

import java.util.List;

/**
 * The cards of the other service providers (physios, shops, ...): logo, name, city, rating and
 * matches. Banner-ad placeholder rows are told to the impression listener and take no space.
 */
public class OtherServiceProviderAdapter extends BaseQuickAdapter<OtherServiceProviderModel, BaseViewHolder> {

    public Context context;
    public ImpressionListener impressionListener;
    /**
     * The owner's own providers.
     */
    public boolean isMyProvider = false;

    public OtherServiceProviderAdapter(Context context, int layoutResId, List<OtherServiceProviderModel> data, ImpressionListener impressionListener) {
        super(layoutResId, data);
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public void convert(BaseViewHolder holder, OtherServiceProviderModel item) {
        boolean isBanner = item.getCardItemType() == OtherServiceProviderModel.CREATOR.getBANNER_AD();
        StreamProviderAdapter.setRowVisible(holder.itemView, !isBanner);
        if (isBanner) {
            if (impressionListener != null) {
                impressionListener.onItemView(item);
            }
            return;
        }
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvLocation, item.getCityName());
        boolean rated = item.getTotalRating() != null && item.getTotalRating() > 0 && !Utils.isEmptyString(item.getRating());
        holder.setText(R.id.tvRating, rated ? item.getRating() : "");
        holder.setGone(R.id.tvRating, rated);
        String matches = item.getMatchCount();
        boolean hasMatches = !Utils.isEmptyString(matches) && !"0".equals(matches);
        holder.setText(R.id.tvDetail, hasMatches ? matches : "");
        holder.setGone(R.id.tvDetail, hasMatches);
        ImageView image = holder.getView(R.id.ivImage);
        Utils.setImageFromUrl(context, item.getLogo(), image, true, true, -1, false, null, "", "");
    }
}
