package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The invite screen loads the signed-in user's referral gift. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    /** An answer without gift data asks the user to try again. */
    @Test
    public void anAnswerWithoutGiftAsksToTryAgain() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/get-invitee-data", "{\"data\":null}");
        InviteFriendsActivity invite = JobRun.launch(InviteFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        JobRun.awaitAnswer("tournament/get-invitee-data");
        assertTrue(JobRun.texts(invite).toString(), JobRun.texts(invite).contains("Please try again."));
    }
}
