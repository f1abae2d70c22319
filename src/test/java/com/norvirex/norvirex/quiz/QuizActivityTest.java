/*
 * Robolectric tests of quizzes and polls. The first test stages the quiz list, quiz 8's details
 * and the submit reply. It starts quiz 8 from the list, answers one question right and one wrong,
 * and then checks the posted body and the result screen. The second test checks that a voted
 * poll's answers and percentages do not overlap. The third binds a quiz answers adapter directly
 * to check that a reused row's mark follows the answer now bound.
 */
package com.norvirex.norvirex.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.QuizAnswer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * From the quizzes list the user starts a quiz, answers its two questions and submits; the
 * answers and the score are posted and the result screen shows how the user did.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Test
    public void playAndSubmitAQuizFromTheList() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Two unattempted quizzes, ids 7 and 8. The test plays the second, so its row must be
        // scrolled into view first.
        JobRun.answer("survey/get-poll-quiz-data/quiz/nonattempted", "[{\"user_enagagement_id\":7,\"title\":\"Rules round\"},"
                + "{\"user_enagagement_id\":8,\"title\":\"Cup trivia\"}]");
        // In quiz 8 the correct answers are "Tigers", at position 1 of question 81, and "Six", at
        // position 0 of question 82. results_data holds two result titles.
        JobRun.answer("survey/get-survey-detail-by-id/8", "{\"user_enagagement_id\":8,\"title\":\"Cup trivia\",\"already_applied\":0,"
                + "\"questions\":[{\"question_id\":81,\"question\":\"Who won the 2011 final?\",\"answers\":["
                + "{\"answer_id\":1,\"answer\":\"Lions\",\"isCorrect\":0},{\"answer_id\":2,\"answer\":\"Tigers\",\"isCorrect\":1}]},"
                + "{\"question_id\":82,\"question\":\"How many balls in an over?\",\"answers\":["
                + "{\"answer_id\":3,\"answer\":\"Six\",\"isCorrect\":1},{\"answer_id\":4,\"answer\":\"Eight\",\"isCorrect\":0}]}],"
                + "\"results_data\":[{\"title\":\"Keep practising\"},{\"title\":\"Cricket brain\"}]}");
        JobRun.answer("survey/complete-survey-factor-data", "{\"newsfeed_id\":\"900\"}");
        AllQuizPollActivityKt quizzes = JobRun.launch(AllQuizPollActivityKt.class, new Intent().putExtra("extra_is_quiz", true));
        JobRun.awaitAnswer("survey/get-poll-quiz-data/quiz/nonattempted");
        RecyclerView list = quizzes.findViewById(R.id.rvMatches);
        assertTrue(JobRun.texts(quizzes).toString(), JobRun.texts(quizzes).contains("Rules round"));
        // Scrolling to position 1 makes sure its view holder exists before
        // findViewHolderForAdapterPosition(1) is called below.
        list.scrollToPosition(1);
        JobRun.await(() -> JobRun.texts(quizzes).contains("Cup trivia"));

        // tapRow takes the row's child index inside the RecyclerView, which need not equal its
        // adapter position, so the index is looked up from the holder's itemView.
        JobRun.tapRow(list, list.indexOfChild(list.findViewHolderForAdapterPosition(1).itemView), R.id.btnStartQuiz);
        // Robolectric only records the started intent, so the quiz screen is launched by hand from
        // it.
        QuizActivity quiz = JobRun.launch(QuizActivity.class, shadowOf(quizzes).getNextStartedActivity());
        JobRun.awaitAnswer("survey/get-survey-detail-by-id/8");
        JobRun.await(() -> JobRun.texts(quiz).contains("Tigers"));
        assertTrue(JobRun.texts(quiz).toString(), JobRun.texts(quiz).contains("Who won the 2011 final?"));
        for (int i = 0; i < quiz.recycleAnswers.getChildCount(); i++) {
            JobRun.assertApart(quiz.recycleAnswers.getChildAt(i));
        }
        // Position 1 of the first question is "Tigers", the correct answer. The button then reads
        // "Next question".
        JobRun.tapRow(quiz.recycleAnswers, quiz.recycleAnswers.indexOfChild(quiz.recycleAnswers.findViewHolderForAdapterPosition(1).itemView), 0);
        assertEquals("Next question", quiz.btnNextQue.getText().toString());
        quiz.btnNextQue.performClick();
        JobRun.await(() -> JobRun.texts(quiz).contains("Eight"));
        assertTrue(JobRun.texts(quiz).toString(), JobRun.texts(quiz).contains("How many balls in an over?"));
        // Position 1 of the second question is "Eight", a wrong answer. This makes the score 1 of
        // 2, which the posted body must report.
        JobRun.tapRow(quiz.recycleAnswers, quiz.recycleAnswers.indexOfChild(quiz.recycleAnswers.findViewHolderForAdapterPosition(1).itemView), 0);
        // Next on the last question submits the answers, and the test waits for the submit reply.
        quiz.btnNextQue.performClick();
        JobRun.awaitAnswer("survey/complete-survey-factor-data");

        List<String[]> posted = JobRun.posted();
        assertEquals(1, posted.size());
        // Element 2 of a posted entry is its body. user_survey_id is the quiz's
        // user_enagagement_id, 8.
        JSONObject sent = new JSONObject(posted.get(0)[2]);
        assertEquals(8, sent.getInt("user_survey_id"));
        assertEquals(2, sent.getInt("total_question"));
        assertEquals(1, sent.getInt("total_correct_question"));
        // This reads the second question's answers. The entry at index 1, "Eight", must be flagged
        // isAnswered 1.
        JSONArray second = sent.getJSONArray("answers").getJSONObject(1).getJSONArray("answers");
        assertEquals(1, second.getJSONObject(1).getInt("isAnswered"));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(QuizResultActivity.class.getName(), result.getComponent().getClassName());
        // The result intent is launched by hand. With 1 of 2 correct, the screen is expected to
        // show "Keep practising", the first of the two result titles.
        QuizResultActivity shown = JobRun.launch(QuizResultActivity.class, result);
        assertTrue(JobRun.texts(shown).toString(), JobRun.texts(shown).contains("Keep practising"));
    }

    /** A poll the user has voted in shows each answer with its percentage beside it and its bar under it, not printed over the answer. */
    @Test
    public void aVotedPollShowsEachAnswerApartFromItsPercentage() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // already_applied 1 makes this a poll already voted in. The percentages arrive as strings
        // "35" and "65" and are expected on screen as "35%" and "65%".
        JobRun.answer("survey/get-survey-detail-by-id/5", "{\"user_enagagement_id\":5,\"title\":\"Best format\",\"already_applied\":1,\"total_votes\":40,"
                + "\"questions\":[{\"question_id\":51,\"question\":\"Which format do you like?\",\"answers\":["
                + "{\"answer_id\":1,\"answer\":\"Test cricket\",\"percentage\":\"35\",\"isAnswered\":1},"
                + "{\"answer_id\":2,\"answer\":\"Twenty20\",\"percentage\":\"65\"}]}]}");
        PollActivity poll = JobRun.launch(PollActivity.class, new Intent().putExtra("extra_poll_id", 5));
        JobRun.awaitAnswer("survey/get-survey-detail-by-id/5");
        JobRun.await(() -> JobRun.texts(poll).contains("Twenty20"));
        assertTrue(JobRun.texts(poll).toString(), JobRun.texts(poll).containsAll(List.of("Test cricket", "35%", "65%")));
        JobRun.assertApart(poll.recycleAnswersResult);
    }

    /** In an attempted quiz's answers, a row that showed the user's wrong answer and is reused for the correct one shows the tick, not the cross. */
    @Test
    public void aReusedRowShowsTheCorrectAnswersTick() throws Exception {
        // The adapter is built directly. The first answer is the user's wrong pick (isAnswered 1,
        // isCorrect 0), and the second is the correct one.
        List<QuizAnswer> answers = new ArrayList<>();
        answers.add(new QuizAnswer(new JSONObject("{\"answer_id\":1,\"answer\":\"Lions\",\"isCorrect\":0,\"isAnswered\":1}")));
        answers.add(new QuizAnswer(new JSONObject("{\"answer_id\":2,\"answer\":\"Tigers\",\"isCorrect\":1}")));
        QuizAnswersAdapter adapter = new QuizAnswersAdapter(RuntimeEnvironment.getApplication(), answers);
        adapter.isReadMode = true;
        // The FrameLayout serves only as the parent for inflating the row. The same holder is
        // bound to answer 0 and then to answer 1, as a recycled row would be.
        BaseViewHolder row = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);

        ImageView mark = row.getView(R.id.imgSelected);
        // The mark's drawable must come from the tick resource. A cross left over from the first
        // bind fails this check.
        assertEquals(R.drawable.ic_tick_white, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }
}
