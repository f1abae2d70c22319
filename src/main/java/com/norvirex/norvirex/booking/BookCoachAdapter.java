package com.norvirex.norvirex.booking;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BookCoachModel;

import java.util.List;

/**
 * The academy cards of the coaching lists: picture, name, place and the fee.
 */
public class BookCoachAdapter extends BaseQuickAdapter<BookCoachModel, BaseViewHolder> {

    public Context context;
    /**
     * The owner's own academies.
     */
    public boolean isMyAcademy = false;

    public BookCoachAdapter(Context context, int layoutResId, List<BookCoachModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, BookCoachModel item) {
        holder.setText(R.id.tvName, item.getCenterName());
        holder.setText(R.id.tvLocation, Utils.isEmptyString(item.getAddress()) ? item.getCityName() : item.getAddress());
        holder.setText(R.id.tvRating, item.getPrice());
        holder.setGone(R.id.tvRating, !Utils.isEmptyString(item.getPrice()));
        ImageView image = holder.getView(R.id.ivImage);
        Utils.setImageFromUrl(context, item.getMedia(), image, false, true, -1, false, null, "", "");
    }
}
