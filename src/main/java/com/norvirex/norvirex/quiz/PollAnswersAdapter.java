/*
 * Shows each QuizAnswer as a radio-style row with its text and a check icon, where only the row
 * whose adapter position equals selectedPos gets the active icon.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

public class PollAnswersAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {
    public List<QuizAnswer> answerList;
    /**
     * -1 matches no row, so every check starts inactive until onQuestionSelect is called.
     */
    public int selectedPos = -1;
    public Context context;
    public boolean isReadMode;


    public PollAnswersAdapter(Context context, List<QuizAnswer> answerList) {
        super(R.layout.raw_filter_radio_new, answerList);
        this.answerList = answerList;
        this.context = context;

    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, QuizAnswer quizAnswer) {
        baseViewHolder.setText(R.id.txt_filter_title, quizAnswer.getAnswer());
        if (selectedPos == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setImageResource(R.id.txt_filter_check, R.drawable.poll_radio_active);
        } else {
            baseViewHolder.setImageResource(R.id.txt_filter_check, R.drawable.poll_radio_inactive);
        }
    }

    /**
     * Rebinding every row is what resets the old choice: selecting 2 then 0 redraws row 2 inactive
     * and row 0 active.
     */
    public void onQuestionSelect(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }
}
