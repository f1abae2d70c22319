/*
 * Fills each card of a list of StatesModel rows with a title and value and colours it, with
 * BaseQuickAdapter calling convert once per bound row. The isWagonWheel flag, fixed at
 * construction, picks one of two styles. In wagon-wheel mode the first row shows only its value
 * and later rows are coloured by matching their title or type. Otherwise every row is a dark card
 * with white text. itemPlayer keeps the list reference that is also passed to the base class as
 * its data.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StatesModel;

import java.util.List;

public class RunTypeAdapter extends BaseQuickAdapter<StatesModel, BaseViewHolder> {
    /**
     * Used only to resolve colour resources in convert.
     */
    public Context context;
    public List<StatesModel> itemPlayer;
    /**
     * Set once in the constructor; convert only reads it.
     */
    public boolean isWagonWheel;

    public RunTypeAdapter(Context context, int layout, List<StatesModel> itemPlayer, boolean isWagonWheel) {
        super(layout, itemPlayer);
        this.itemPlayer = itemPlayer;
        this.isWagonWheel = isWagonWheel;
        this.context = context;
    }

    /**
     * Called for each row being shown, possibly on a recycled holder, so both modes set the card
     * colour and both text colours on every call instead of relying on what the holder showed
     * before.
     */
    @Override
    public void convert(BaseViewHolder holder, StatesModel item) {
        CardView cardView=holder.getView(R.id.cardView);
        if (isWagonWheel) {
            // Every tile starts as a white card with dark text, so a recycled card drops the
            // colours of the row it showed before; the branches below recolour matching rows.
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.black_text));
            holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.black_text));
            // In wagon-wheel mode the first row shows only its value. setGone(..., false) hides
            // tvTitle.
            if (holder.getLayoutPosition() == 0) {
                holder.setGone(R.id.tvTitle, false);
                holder.setText(R.id.tvValue, item.getValue());
            } else {
                // Later rows must make the title visible again, because a holder reused from
                // position 0 would still have it hidden.
                holder.setGone(R.id.tvTitle, true);
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvValue, item.getValue());
                // First match wins. A title of "2's" with type "DC" gets the ocean colour, because
                // the "1's"/DC test runs first. Title and type must both be non-null here. A row
                // matching no branch stays white.
                if(item.getTitle().equalsIgnoreCase("dots")){
                    // Repeats the white default so that "dots" is claimed before the type tests
                    // below; a "dots" row with type "DC" stays white rather than turning ocean.
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.black_text));
                    holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.black_text));
                }
                else if(item.getTitle().equalsIgnoreCase("1's")||item.getType().equalsIgnoreCase("DC")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.ocean));
                    holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }
                else if(item.getTitle().equalsIgnoreCase("2's")||item.getType().equalsIgnoreCase("BC")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.orange1));
                    holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));

                }
                else if(item.getTitle().equalsIgnoreCase("3's")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.purpal));
                    holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }
                else if(item.getTitle().equalsIgnoreCase("4's")||item.getType().equalsIgnoreCase("RL")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_pink));
                    holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }
                else if(item.getTitle().equalsIgnoreCase("6's")||item.getType().equalsIgnoreCase("RS")){
                    cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_red));
                    holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
                    holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
                }
            }
        } else {
            // Outside wagon-wheel mode, position is ignored: every row, including the first, shows
            // both title and value on a dark_bold_text card.
            holder.setText(R.id.tvTitle, item.getTitle());
            holder.setText(R.id.tvValue, item.getValue());
            cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.dark_bold_text));
            holder.setTextColor(R.id.tvTitle,ContextCompat.getColor(context,R.color.white));
            holder.setTextColor(R.id.tvValue,ContextCompat.getColor(context,R.color.white));
        }

    }
}
