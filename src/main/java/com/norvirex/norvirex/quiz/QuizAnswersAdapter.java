/*
 * Binds each quiz answer to a card row and styles it in one of three states: selected green with a
 * tick, wrong red with a cross, or plain white. In answering mode the state follows selectedPos,
 * which onQuestionSelect updates before forcing every row to rebind. In read mode it follows the
 * answer's own correct and answered flags. Each styling method sets the card colour, both icon
 * views and the elevation, so a recycled row never keeps an earlier state.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

public class QuizAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {

    public List<QuizAnswer> answerList;
    public Context context;
    /**
     * -1 matches no layout position, so no row is highlighted until onQuestionSelect is called.
     */
    public int selectedPos = -1;
    /**
     * When true, convert ignores selectedPos and colours rows from each answer's flags instead.
     */
    public boolean isReadMode;
    public QuizAnswer selectedAnswer;

    public QuizAnswersAdapter(Context context, List<QuizAnswer> answerList) {
        super(R.layout.raw_quiz_answer, answerList);
        this.answerList = answerList;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, QuizAnswer item) {
        holder.setText(R.id.tvAnswer, item.getAnswer());
        // The second label comes from the row's layout position through Utils, so it follows the
        // row's place in the list, not the answer data.
        holder.setText(R.id.tvLater, Utils.getAnswerLater(holder.getLayoutPosition()));

        // In read mode the correct answer is green and a wrong answered one is red. A row that is
        // neither is deselected.
        if (isReadMode) {
            if (item.getIsCorrect() == 1) {
                selectTeamView(holder.convertView);
            } else if (item.getIsAnswered() == 1) {
                selectTeamViewWrong(holder.convertView);
            } else {
                deselectTeamView(holder.convertView);
            }
        } else {
            // Only the row whose position equals selectedPos is highlighted. Every other row is
            // reset, so an earlier highlight does not linger after the selection moves.
            if (selectedPos == holder.getLayoutPosition()) {
                selectTeamView(holder.convertView);
            } else {
                deselectTeamView(holder.convertView);
            }
        }
    }

    public final void selectTeamViewWrong(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.red_link));

        // show a cross icon on a red background
        ImageView imgView = itemView.findViewById(R.id.imgSelected);
        imgView.setVisibility(View.VISIBLE);
        imgView.setImageResource(R.drawable.close_tick);
        CircleImageView cvBg = itemView.findViewById(R.id.cvSelectedBackground);
        cvBg.setVisibility(View.VISIBLE);
        cvBg.setImageResource(R.color.red_link);
        // Elevation 10 lifts selected and wrong rows, and deselectTeamView drops it back to 4.
        cardView.setCardElevation(10.0f);
    }

    public final void selectTeamView(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.green_background_color));

        // set a tick icon on a green background, replacing a cross a recycled row may still show
        ImageView imgView = itemView.findViewById(R.id.imgSelected);
        imgView.setVisibility(View.VISIBLE);
        imgView.setImageResource(R.drawable.ic_tick_white);
        CircleImageView cvBg = itemView.findViewById(R.id.cvSelectedBackground);
        cvBg.setVisibility(View.VISIBLE);
        cvBg.setImageResource(R.color.green_color);
        cardView.setCardElevation(10.0f);
    }

    public final void deselectTeamView(View itemView) {
        CardView cardView = itemView.findViewById(R.id.card_view);
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, android.R.color.white));
        // Hiding both icon views undoes what either select method made visible.
        itemView.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        itemView.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        cardView.setCardElevation(4.0f);
    }

    public void onQuestionSelect(int pos, QuizAnswer quizAnswer) {
        selectedPos = pos;
        // The full rebind makes both the old and the new selected row restyle. selectedAnswer is
        // only stored for callers and is not read by convert.
        notifyDataSetChanged();
        selectedAnswer = quizAnswer;
    }
}
