package com.norvirex.norvirex;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.model.NewsFeed;

import java.util.List;

/**
 * The rows of the news lists: picture, title, date and text of each news item. With isShare the
 * row's share button reaches the list's child-click listener, which shares the row.
 */
public class NewsLisAdapter extends BaseQuickAdapter<NewsFeed.News, BaseViewHolder> {

    public Context context;
    public boolean isShare;

    public NewsLisAdapter(Context context, int layoutResId, List<NewsFeed.News> data, boolean isShare) {
        super(layoutResId, data);
        this.context = context;
        this.isShare = isShare;
    }

    @Override
    public void convert(BaseViewHolder holder, NewsFeed.News item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvDate, item.getDate());
        holder.setText(R.id.tvDescription, item.getDescription());
        ImageView image = holder.getView(R.id.ivImage);
        Utils.setImageFromUrl(context, item.getMediaUrl(), image, false, true, -1, false, null, "", "");
        if (holder.getView(R.id.imgShare) != null) {
            holder.setGone(R.id.imgShare, isShare);
            if (isShare) {
                holder.addOnClickListener(R.id.imgShare);
            }
        }
    }
}
