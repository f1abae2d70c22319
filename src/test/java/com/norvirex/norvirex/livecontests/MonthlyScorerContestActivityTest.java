package com.norvirex.norvirex.livecontests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
}
