/*
 * Robolectric tests of the invite screen's load of the referral gift from one server path. A reply
 * with null data shows a retry message, and a gift text that doesn't contain the price still shows
 * its texts. A load that was under way when the screen paused and stopped is shown once the screen
 * resumes.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The invite screen loads the signed-in user's referral gift. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest {

    /** An answer without gift data asks the user to try again. */
    @Test
    public void anAnswerWithoutGiftAsksToTryAgain() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Null data is the reply that carries no gift.
        JobRun.answer("tournament/get-invitee-data", "{\"data\":null}");
        InviteFriendsActivity invite = JobRun.launch(InviteFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        JobRun.awaitAnswer("tournament/get-invitee-data");
        assertTrue(JobRun.texts(invite).toString(), JobRun.texts(invite).contains("Please try again."));
    }

    /** A gift whose text doesn't name its price still shows the text and the price's name. */
    @Test
    public void aGiftTextWithoutItsPriceShows() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The text does not contain the price value, yet the price name is still expected among
        // the screen's texts.
        JobRun.answer("tournament/get-invitee-data", "{\"text\":\"Invite 3 friends to win\",\"price\":\"a new bat\","
                + "\"price_name\":\"Cricket bat\",\"photos\":[]}");
        InviteFriendsActivity invite = JobRun.launch(InviteFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class));
        JobRun.awaitAnswer("tournament/get-invitee-data");
        assertTrue(JobRun.texts(invite).toString(), JobRun.texts(invite).containsAll(List.of("Invite 3 friends to win", "Cricket bat")));
    }

    /** A user who leaves while the gift loads finds it on coming back. */
    @Test
    public void showsTheGiftOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/get-invitee-data", "{\"text\":\"Invite 3 friends to win\",\"price_name\":\"Cricket bat\",\"photos\":[]}");
        ActivityController<InviteFriendsActivity> screen = Robolectric.buildActivity(InviteFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteFriendsActivity.class)).create().start().resume();
        // Leaves the screen before waiting for the reply, so the reply can arrive while the screen
        // is stopped.
        screen.pause().stop();
        JobRun.settle(500);
        // Back in the foreground, the gift must show with no new reply set up.
        screen.restart().resume();
        // Polls the screen's texts until the price name appears.
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Cricket bat"));
    }
}
