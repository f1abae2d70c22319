package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 92: a signed-in player opens Go Pro and sees the plans and FAQs the server offers. */
@RunWith(RobolectricTestRunner.class)
public class GoProJobTest {

    @Test
    public void showsThePlansAndFaqsOfTheOffer() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("insights/landingscreen/get-pro-landing-screen-version-five/101", "{\"title\":\"Go Pro\","
                + "\"plans\":[{\"title\":\"Monthly\",\"plan_id\":1,\"price\":99,\"currency\":\"INR\",\"note\":\"Billed monthly\"}],"
                + "\"faq_section\":{\"title\":\"Questions answered\",\"data\":[{\"question\":\"Can I cancel?\",\"answer\":\"Any time\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoProActivityKt.class)
                .putExtra("isProFromType", "player").putExtra("isProFromTypeId", 101).putExtra("pro_from_tag", "menu");

        List<String> texts = JobRun.texts(JobRun.launch(GoProActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Questions answered"));
        assertTrue(texts.toString(), texts.contains("Billed monthly"));
    }
}
