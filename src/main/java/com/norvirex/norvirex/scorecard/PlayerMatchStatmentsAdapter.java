/*
 * Binds each statement string to a raw_match_tip row, rendering it as HTML, with the count view
 * and the dot view given opposite visibility flags.
 */
package com.norvirex.norvirex.scorecard;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;

import java.util.List;

public class PlayerMatchStatmentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PlayerMatchStatmentsAdapter(List<String> playerInfo) {
        super(R.layout.raw_match_tip, playerInfo);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String info) {

        baseViewHolder.setGone(R.id.tvItemCount, false);
        baseViewHolder.setGone(R.id.ivDot, true);
        // Html.fromHtml turns tags in the string into formatting instead of showing them as text.
        baseViewHolder.setText(R.id.tvStatement, Html.fromHtml(info));
    }
}
