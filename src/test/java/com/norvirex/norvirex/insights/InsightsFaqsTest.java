package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 91: the insights FAQ screen lists the match-insight and Pro questions from the server. */
@RunWith(RobolectricTestRunner.class)
public class InsightsFaqsTest {

    @Test
    public void listsBothFaqSections() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("insights/match/get-match-insights-faq", "{\"match_insights\":[{\"question\":\"What is a fighting total?\",\"answer\":\"A par score.\"}],"
                + "\"norvirex_pro\":[{\"question\":\"How do I cancel Pro?\",\"answer\":\"From the Play Store.\"}]}");
        InsightsFaqsActivity activity = JobRun.launch(InsightsFaqsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsFaqsActivity.class));
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("What is a fighting total?"));
        assertTrue(shown, shown.contains("How do I cancel Pro?"));
    }
}
