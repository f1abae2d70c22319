/*
 * Renders poll results: each row shows an answer's text, its percentage with a % suffix, and a
 * progress bar animated to that percentage. The answer marked by getIsAnswered() == 1 gets styled
 * text at the sp_16 size. Because rows are recycled, each answer TextView keeps its original size
 * in a tag so other rows can be restored.
 */
package com.norvirex.norvirex.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.android.util.ProgressBarAnimation;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import java.util.List;

public class PollAnswersResultAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {
    public List<QuizAnswer> answerList;
    public Context context;


    public PollAnswersResultAdapter(Context context, List<QuizAnswer> answerList) {
        super(R.layout.raw_poll_answer, answerList);
        this.answerList = answerList;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, QuizAnswer quizAnswer) {
        baseViewHolder.setText(R.id.tvAnswer, quizAnswer.getAnswer());
        baseViewHolder.setText(R.id.tvPercent, quizAnswer.getPercentage()+"%");
        // "45" shows "45%" and animates the bar to 45; an empty string gives 0.
        setProgress((ProgressBar) baseViewHolder.getView(R.id.progressBar), Utils.isEmptyString(quizAnswer.getPercentage()) ? 0 : Integer.parseInt(quizAnswer.getPercentage()));
        TextView tvAnswer = baseViewHolder.getView(R.id.tvAnswer);
        // Only the first bind stores the size, so it records the layout's size before any
        // enlargement; otherwise a recycled row that showed the picked answer would keep the
        // larger size.
        if (tvAnswer.getTag(R.id.tvAnswer) == null) {
            tvAnswer.setTag(R.id.tvAnswer, tvAnswer.getTextSize());
        }
        if (quizAnswer.getIsAnswered() == 1) {
            // Replaces the plain text set above with the span from Utils.getSpanTextSingle for the
            // whole answer.
            baseViewHolder.setText(R.id.tvAnswer, Utils.getSpanTextSingle(context, quizAnswer.getAnswer(), quizAnswer.getAnswer()));
            ((TextView) baseViewHolder.getView(R.id.tvAnswer)).setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.sp_16));

        } else {
            baseViewHolder.setText(R.id.tvAnswer, quizAnswer.getAnswer());
            // The tag is always set earlier in this call, so this cast finds a value.
            tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) tvAnswer.getTag(R.id.tvAnswer));

        }

    }

    // Animates the bar from 0 up to the given progress over one second
    public final void setProgress(ProgressBar progressBar, int progress) {
        // Starting from 0 on every call means a row rebound while scrolling replays the animation
        // from empty.
        Animation anim = new ProgressBarAnimation(progressBar, 0, progress);
        anim.setDuration(1000);
        progressBar.startAnimation(anim);
    }
}
