package com.norvirex.norvirex.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.OnlinePhone;
import com.norvirex.norvirex.model.QuizAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 19: a quiz opened by id shows its question; answering and submitting sends the answers and opens the result. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Test
    public void playAndSubmitAQuiz() throws Exception {
        JobRun.reset();
        OnlinePhone.online();
        JobRun.signIn();
        JobRun.answer("survey/get-survey-detail-by-id/8", "{\"user_enagagement_id\":8,\"title\":\"Cup trivia\",\"already_applied\":0,"
                + "\"questions\":[{\"question_id\":81,\"question\":\"Who won the 2011 final?\",\"answers\":["
                + "{\"answer_id\":1,\"answer\":\"Lions\",\"isCorrect\":0},{\"answer_id\":2,\"answer\":\"Tigers\",\"isCorrect\":1}]}]}");
        JobRun.answer("survey/complete-survey-factor-data", "{\"newsfeed_id\":\"900\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class).putExtra("extra_quiz_id", 8);
        QuizActivity quiz = JobRun.launch(QuizActivity.class, intent);
        List<String> texts = JobRun.texts(quiz);
        assertTrue(texts.toString(), texts.contains("Who won the 2011 final?"));
        assertTrue(texts.toString(), texts.contains("Tigers"));

        quiz.answersAdapter.onQuestionSelect(1, (QuizAnswer) quiz.answersAdapter.getData().get(1));
        quiz.btnNextQue.performClick();
        JobRun.settle(1000);

        List<String[]> posted = JobRun.posted();
        assertEquals(1, posted.size());
        assertTrue(posted.get(0)[2], posted.get(0)[2].contains("\"total_correct_question\":1"));
        assertEquals(QuizResultActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
