package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 95: a Pro member opens the Pro landing screen and sees the membership the server reports. */
@RunWith(RobolectricTestRunner.class)
public class ProMembershipJobTest {

    @Test
    public void showsTheMemberAndTheirSavedReview() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("insights/get-pro-user-landing-screen-data", "{\"name\":\"Asha Pro\",\"plan_id\":3,"
                + "\"is_user_already_given_review\":1,\"review_text\":\"Loved the insights\",\"pro_plan_type\":\"yearly\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class)
                .putExtra("pro_from_tag", "drawer");

        List<String> texts = JobRun.texts(JobRun.launch(ProLandingScreenActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Asha Pro"));
        assertTrue(texts.toString(), texts.contains("Loved the insights"));
    }
}
