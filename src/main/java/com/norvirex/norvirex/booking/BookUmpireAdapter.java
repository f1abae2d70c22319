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
 * The service-provider cards of the umpire, scorer and commentator lists: photo, name, cities,
 * rating and how many matches they did; setName gives the word for that count ("Umpired",
 * "Scored", "Commentated").
 */
public class BookUmpireAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    public Context context;
    public String type;
    public String name = "";

    public BookUmpireAdapter(Context context, int layoutResId, List<BookGroundModel> data, String type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void convert(BaseViewHolder holder, BookGroundModel item) {
        bindServiceCard(context, holder, item, name);
        // the umpire, scorer and commentator lists (type 1, 2, 3) call or message the provider
        holder.setGone(R.id.btn_contact, !Utils.isEmptyString(type));
        holder.addOnClickListener(R.id.btn_contact);
    }

    /**
     * Shared by the service lists that show the same card.
     */
    static void bindServiceCard(Context context, BaseViewHolder holder, BookGroundModel item, String countName) {
        holder.setText(R.id.tvName, item.getName());
        String place = Utils.isEmptyString(item.getCities()) ? item.getCityName() : item.getCities();
        holder.setText(R.id.tvLocation, place);
        holder.setText(R.id.tvRating, item.getTotalRating() > 0 ? String.valueOf(item.getRating()) : "");
        holder.setGone(R.id.tvRating, item.getTotalRating() > 0);
        String count = item.getMatchCount();
        String detail = Utils.isEmptyString(count) || "0".equals(count) ? ""
                : (Utils.isEmptyString(countName) ? count : countName + " " + count);
        holder.setText(R.id.tvDetail, detail);
        holder.setGone(R.id.tvDetail, !Utils.isEmptyString(detail));
        ImageView image = holder.getView(R.id.ivImage);
        Utils.setImageFromUrl(context, item.getProfilePhoto(), image, true, true, -1, false, null, "", "");
    }
}
