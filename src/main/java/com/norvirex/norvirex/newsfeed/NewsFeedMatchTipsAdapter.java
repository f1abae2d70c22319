/*
 * Shows a numbered list of tip strings, rendering each as HTML under a two-digit index.
 */
package com.norvirex.norvirex.newsfeed;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class NewsFeedMatchTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public NewsFeedMatchTipsAdapter(List<String> data) {
        super(R.layout.raw_match_tip, data);

    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Positions below 9 get a leading zero: position 0 shows 01., position 9 shows 10., and
        // position 99 shows 100.
        helper.setText(R.id.tvItemCount, (helper.getAdapterPosition() >= 9 ? "" : "0") + (helper.getAdapterPosition() + 1) + ".");
        helper.setText(R.id.tvStatement, Html.fromHtml(item));


    }
}
