package com.norvirex.norvirex.booking;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.model.BookGroundModel;

import java.util.List;

/**
 * The tournament organiser cards: the same card as the other service providers, with the count
 * of events under the word given by setName.
 */
public class TournamentOrganizerAdapter extends BaseQuickAdapter<BookGroundModel, BaseViewHolder> {

    public Context context;
    public String name = "";

    public TournamentOrganizerAdapter(Context context, int layoutResId, List<BookGroundModel> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void convert(BaseViewHolder holder, BookGroundModel item) {
        BookUmpireAdapter.bindServiceCard(context, holder, item, name);
    }
}
