/*
 * Draws each ball of an over as a round tile in a grid: BaseQuickAdapter calls convert for each
 * BallTypeText. convert sizes the card, picks colours and texts by the item's type ("run", "four",
 * "six", "wicket", "extra") and builds the small tvExtra label for wickets and extras. The
 * isOverComplete flag, set at construction, shrinks tiles from 45dp to 30dp. At the end of convert
 * it also turns the extra label dark and hides the label when it is empty. addGridButtons swaps
 * the whole list; convert reads only the item it is given.
 */
package com.norvirex.norvirex.scorecard;

import android.content.Context;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.BallTypeText;

import java.util.List;

public class ScoreCardGridButtonAdapter extends BaseQuickAdapter<BallTypeText, BaseViewHolder> {
    public Context context;
    /**
     * Holds whichever list was last passed to the constructor or to addGridButtons.
     */
    public List<BallTypeText> mbuttonNames;
    public boolean isOverComplete;

    public ScoreCardGridButtonAdapter(Context context, int layout, List<BallTypeText> buttonNames, boolean isOverComplete) {
        super(layout, buttonNames);
        this.context = context;
        this.mbuttonNames = buttonNames;
        this.isOverComplete = isOverComplete;
    }

    @Override
    public void convert(BaseViewHolder holder, BallTypeText item) {
        // Collects the wicket label; it stays empty for every other type.
        String text = "";
        CardView cardView = holder.getView(R.id.card);
        CircleImageView ivBackground = holder.getView(R.id.ivBackground);
        if (isOverComplete) {
            // A radius of half the width turns the card into a circle; if the conversion yields
            // 60px for 30dp, the radius is 30px. The width is an int, so an odd pixel width rounds
            // the radius down.
            cardView.getLayoutParams().width = Utils.convertDp2Pixels(context, 30);
            cardView.getLayoutParams().height = Utils.convertDp2Pixels(context, 30);
            cardView.setRadius(cardView.getLayoutParams().width /2);
        } else {
            cardView.getLayoutParams().width = Utils.convertDp2Pixels(context, 45);
            cardView.getLayoutParams().height = Utils.convertDp2Pixels(context, 45);
            cardView.setRadius(cardView.getLayoutParams().width /2);
        }
        // getType must be non-null, because each test calls equalsIgnoreCase on it. Run, four and
        // six tiles differ only in colour; each shows ivBackground tinted like the card and clears
        // tvExtra, so a recycled tile keeps no old label.
        if (item.getType().equalsIgnoreCase("run")) {
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            ivBackground.setColorFilter(mContext.getResources().getColor(R.color.white));
            holder.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            holder.setGone(R.id.ivBackground, true);
            holder.setText(R.id.scoredcard_item_text_view, item.getText());
            holder.setText(R.id.tvExtra, "");
        } else if (item.getType().equalsIgnoreCase("four")) {
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_four));
            ivBackground.setColorFilter(mContext.getResources().getColor(R.color.ball_four));
            holder.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            holder.setGone(R.id.ivBackground, true);
            holder.setText(R.id.scoredcard_item_text_view, item.getText());
            holder.setText(R.id.tvExtra, "");
        } else if (item.getType().equalsIgnoreCase("six")) {
            cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_six));
            ivBackground.setColorFilter(mContext.getResources().getColor(R.color.ball_six));
            holder.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            holder.setGone(R.id.ivBackground, true);
            holder.setText(R.id.scoredcard_item_text_view, item.getText());
            holder.setText(R.id.tvExtra, "");
        } else if (item.getType().equalsIgnoreCase("wicket")) {
            // REH is compared ignoring case; a null text falls through to the red style.
            if(item.getText()!=null && item.getText().equalsIgnoreCase("REH")) {
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.indicator));
                ivBackground.setColorFilter(mContext.getResources().getColor(R.color.indicator));
                holder.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.black));
            }
            else{
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.red_text));
                ivBackground.setColorFilter(mContext.getResources().getColor(R.color.red_text));
                holder.setTextColor(R.id.scoredcard_item_text_view, mContext.getResources().getColor(R.color.white));
            }
            holder.setText(R.id.scoredcard_item_text_view, item.getText());
            holder.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.white));
            holder.setGone(R.id.ivBackground, true);
            // No extra run and no extra type means no label. Otherwise a non-zero run count is
            // followed by a suffix: extraRun 1 with "wide_ball" gives "1wd", and 2 with
            // "no_ball_bye" gives "2nb". A type matched by none of the tests adds nothing, so 3
            // with such a type gives "3".
            if (item.getExtraRun() == 0 && item.getExtraType() == null) {
                holder.setText(R.id.tvExtra, "");
            } else {

                if (item.getExtraRun() != 0) {
                    text = String.valueOf(item.getExtraRun());
                }
                if (item.getExtraType() != null) {
                    if (item.getExtraType().equalsIgnoreCase("wide_ball") || item.getExtraType().equalsIgnoreCase("wide_ball_bye")) {
                        text += "wd";
                    } else if (item.getExtraType().equalsIgnoreCase("no_ball")) {
                        text += "nb";

                    } else if (item.getExtraType().equalsIgnoreCase("no_ball_bye")) {
                        text += "nb";

                    } else if (item.getExtraType().equalsIgnoreCase("no_ball_leg_bye")) {
                        text += "nb";

                    } else if (item.getExtraType().equalsIgnoreCase("bye")) {
                        text += "bye";

                    } else if (item.getExtraType().equalsIgnoreCase("leg_bye")) {
                        text += "lb";

                    }
                }
                holder.setText(R.id.tvExtra, text);
            }
            // For a run-out text such as "2,RN", the main label becomes "RN", the part after the
            // first comma. "2" moves to the extra label unless an extra was already built, so
            // "2,RN" with a one-run wide shows "RN" over "1wd".
            if (item.getText() != null && item.getText().contains("RN") && item.getText().contains(",")) {
                if (Utils.isEmptyString(text)) {
                    text = item.getText().split(",")[0];
                }
                holder.setText(R.id.scoredcard_item_text_view, item.getText().split(",")[1]);
            }
            // Writes tvExtra again so that the run-out runs reach it; in the other wicket cases it
            // repeats the value set above.
            holder.setText(R.id.tvExtra, text);

        } else if (item.getType().equalsIgnoreCase("extra")) {
            holder.setGone(R.id.ivBackground, true);
            // An extra tile's text must hold a comma, since index 1 of the split is read. "1,WD"
            // shows 1 on a light_cream card with WD as its label, while "1,NB" gets the ball_extra
            // colour.
            if (item.getText().split(",")[1].equalsIgnoreCase("WD")) {
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_cream));
                ivBackground.setColorFilter(mContext.getResources().getColor(R.color.light_cream));
            } else {
                cardView.setCardBackgroundColor(mContext.getResources().getColor(R.color.ball_extra));
                ivBackground.setColorFilter(mContext.getResources().getColor(R.color.ball_extra));
            }
            holder.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.ball_extra));
            holder.setText(R.id.scoredcard_item_text_view, item.getText().split(",")[0]);
            holder.setText(R.id.tvExtra, item.getText().split(",")[1]);
        }
        // Runs after every type branch, so in a completed over it overrides the label colour
        // chosen above.
        if (isOverComplete) {
            holder.setTextColor(R.id.tvExtra, mContext.getResources().getColor(R.color.black_text));
            // setGone here takes visibility, so the label is shown only when its text is
            // non-empty.
            holder.setGone(R.id.tvExtra, !Utils.isEmptyString(((TextView)holder.getView(R.id.tvExtra)).getText().toString()));
        }

    }
    /**
     * Replaces mbuttonNames and the adapter's data and redraws every row at once, with no per-item
     * change animations.
     */
    public void addGridButtons(List<BallTypeText> gridButtons) {
        this.mbuttonNames = gridButtons;
        setNewData(gridButtons);
    }
}
