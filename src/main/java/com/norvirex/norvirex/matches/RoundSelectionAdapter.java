/*
 * Shows rounds as cards and tracks one selected row by position. setRoundSelect stores the
 * position and rebinds every row so the old choice loses its accent; getRound then maps that
 * position back to a Round. Rows whose round id is -1 are drawn dark gray and never take the
 * selection colour.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Round;

import java.util.List;

public class RoundSelectionAdapter extends BaseQuickAdapter<Round, BaseViewHolder> {

    public List<Round> data;
    /**
     * -1 means nothing is selected; other values are the layout position of the chosen row.
     */
    public int roundSelect = -1;


    public RoundSelectionAdapter(List<Round> data) {
        super(R.layout.raw_round_item, data);
        this.data = data;

    }


    @Override
    public void convert(BaseViewHolder helper, Round round) {


        helper.setText(R.id.tvName, round.getRoundName());


        // Rows with id -1 skip select and deselect; their card colour is set further down instead.
        if (round.getRoundId() != -1) {
            // Both branches set the card colour, so a recycled card does not keep the accent from
            // another row.
            if (roundSelect == helper.getLayoutPosition()) {
                selectTeamView(helper.convertView);
            } else {
                deselectTeamView(helper.convertView);
            }
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tvName).getLayoutParams();

        if (round.getRoundId() == -1) {
            helper.getView(R.id.tvName).setLayoutParams(layoutParams);
            helper.getView(R.id.rltRoundBg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.white));

            CardView cardView = helper.getView(R.id.card_view);
            cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.dark_gray));
        } else {
            helper.getView(R.id.tvName).setLayoutParams(layoutParams);
            helper.getView(R.id.rltRoundBg).setBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, R.color.black_text));
        }

    }

    public void setRoundSelect(int roundSelect) {
        this.roundSelect = roundSelect;
        // A full rebind is needed because both the old and the new selected rows change colour.
        notifyDataSetChanged();
    }

    public final void selectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(mContext, R.attr.colorAccent));
    }

    public final void deselectTeamView(View view) {
        CardView cardView = view.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.raw_background));
    }

    public Round getRound() {

        if (roundSelect != -1) {
            // roundSelect is used directly as an index into data, so a value outside the list
            // throws IndexOutOfBoundsException.
            return data.get(roundSelect);
        } else {
            return null;
        }
    }

}
