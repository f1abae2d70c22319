package com.norvirex.norvirex.livecontests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 81: the monthly scorer contest shows the contest the server describes. */
@RunWith(RobolectricTestRunner.class)
public class MonthlyScorerContestActivityTest {

    @Test
    public void showsTheMonthsContest() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("sqs/get-sqs-text", "{\"title\":\"Scorer of the month\",\"html\":\"<p>Score 5 matches</p>\","
                + "\"terms_condition\":\"<p>Fair play</p>\"}");
        MonthlyScorerContestActivity activity = JobRun.launch(MonthlyScorerContestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MonthlyScorerContestActivity.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Scorer of the month"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rtlMainContent).getVisibility());
    }

    /** Job 81: the live contests page shows the monthly contest's card with its title, and a tap on it opens the contest. */
    @Test
    public void theContestCardOpensTheMonthlyContest() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("livecontest/get-live-contest-data", "{\"is_sqs\":1,\"is_refer_and_earn_start\":1}");
        LiveContentsLandingActivity activity = JobRun.launch(LiveContentsLandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveContentsLandingActivity.class));
        JobRun.awaitAnswer("livecontest/get-live-contest-data");
        View card = activity.findViewById(R.id.cardMonthlyScorer);
        assertTrue(card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        JobRun.assertApart(activity.getWindow().getDecorView());
        JobRun.tap(card);
        assertEquals(MonthlyScorerContestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
