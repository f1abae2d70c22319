package com.norvirex.norvirex.booking;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookGroundModel;

import java.util.List;

/**
 * The ground cards of the ground lists: picture, name, place, ground type and distance, with the
 * promoted mark. isMyGround (the owner's own list) hides the distance; isInsights (the insights
 * search) hides the bottom line of ground details.
 */
public class BookGroundAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    public Context context;
    public boolean isMyGround = false;
    public boolean isInsights = false;

    public BookGroundAdapter(Context context, int layoutResId, List<BookGroundModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, BookGroundModel item) {
        holder.setText(R.id.txt_name, item.getName());
        String place = Utils.isEmptyString(item.getAddress()) ? item.getCityName() : item.getAddress();
        holder.setText(R.id.txt_location, place);
        holder.setText(R.id.txt_ground, item.getGroundType());
        holder.setGone(R.id.txt_ground, !Utils.isEmptyString(item.getGroundType()));
        holder.setGone(R.id.ivIsPromoted, item.isPromoted());
        boolean showDistance = !isMyGround && !Utils.isEmptyString(item.getDistance());
        holder.setText(R.id.tvDistance, item.getDistance());
        holder.setGone(R.id.tvDistance, showDistance);
        holder.setGone(R.id.llBottomData, !isInsights);
        ImageView image = holder.getView(R.id.img_bg);
        String photo = Utils.isEmptyString(item.getMedia()) ? item.getProfilePhoto() : item.getMedia();
        Utils.setImageFromUrl(context, photo, image, false, true, -1, false, null, "", "");
    }
}
