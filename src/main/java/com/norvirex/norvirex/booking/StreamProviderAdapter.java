package com.norvirex.norvirex.booking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StreamProviderModel;

import java.util.List;

/**
 * The live-stream provider cards: logo, company, city, rating and streamed matches. A banner-ad
 * placeholder row is told to the impression listener and takes no space, since this list shows no
 * ads itself.
 */
public class StreamProviderAdapter extends BaseQuickAdapter<StreamProviderModel, BaseViewHolder> {

    public Context context;
    public ImpressionListener impressionListener;
    /**
     * The owner's own providers.
     */
    public boolean isMyProvider = false;

    public StreamProviderAdapter(Context context, int layoutResId, List<StreamProviderModel> data, ImpressionListener impressionListener) {
        super(layoutResId, data);
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public void convert(BaseViewHolder holder, StreamProviderModel item) {
        boolean isBanner = item.getCardItemType() == StreamProviderModel.CREATOR.getBANNER_AD();
        setRowVisible(holder.itemView, !isBanner);
        if (isBanner) {
            if (impressionListener != null) {
                impressionListener.onItemView(item);
            }
            return;
        }
        holder.setText(R.id.tvName, item.getCompanyName());
        holder.setText(R.id.tvLocation, item.getCityName());
        boolean rated = item.getTotalRating() != null && item.getTotalRating() > 0 && item.getRating() != null;
        holder.setText(R.id.tvRating, rated ? String.valueOf(item.getRating()) : "");
        holder.setGone(R.id.tvRating, rated);
        Integer streamed = item.getStreamedMatchesCount();
        holder.setText(R.id.tvDetail, streamed != null && streamed > 0 ? String.valueOf(streamed) : "");
        holder.setGone(R.id.tvDetail, streamed != null && streamed > 0);
        ImageView image = holder.getView(R.id.ivImage);
        Utils.setImageFromUrl(context, item.getLogo(), image, true, true, -1, false, null, "", "");
    }

    /**
     * A hidden row also gives up its height, so the list shows no gap.
     */
    static void setRowVisible(View row, boolean visible) {
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = row.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        row.setLayoutParams(params);
    }
}
