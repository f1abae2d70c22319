package com.norvirex.norvirex.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 58: refer & earn shows the steps and the signed-in user's referral code. */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnActivityTest {

    @Test
    public void showsStepsAndReferralCode() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("referandearn/refer-and-earn-page/101", "{\"description\":\"Invite friends, earn Pro\","
                + "\"steps\":[{\"title\":\"Share your code\"}],"
                + "\"footer_content\":{\"text\":\"Your code\",\"code\":\"ASHA101\",\"button_text\":\"Share\",\"share_message\":\"Join me\"}}");
        ReferAndEarnActivityKt activity = JobRun.launch(ReferAndEarnActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ReferAndEarnActivityKt.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Your code ASHA101"));
        assertTrue(JobRun.texts(activity).contains("Invite friends, earn Pro"));
    }
}
