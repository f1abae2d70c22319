/*
 * Launches the tournament officials screen for tournament 77 with a canned reply of two umpires
 * and checks that both names appear among the screen's texts. The texts are joined with "|" into
 * one string, which also serves as the failure message.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tournament officials screen lists the umpires assigned to the tournament, with an add tile. */
@RunWith(RobolectricTestRunner.class)
public class TournamentOfficialsTest {

    @Test
    public void listsTournamentUmpires() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The path ends in tournament 77 and then 1; the reply is a bare array of users with an id
        // and a name. Unlike the other screens' tests, nothing waits for this path before the
        // texts are read.
        JobRun.answer("tournament/get-tournament-officials/77/1", "[{\"user_id\":501,\"name\":\"Kiran Patil\"},{\"user_id\":502,\"name\":\"Omkar Rao\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentOfficialsActivityKt.class);
        intent.putExtra("tournament_id", 77);
        TournamentOfficialsActivityKt activity = JobRun.launch(TournamentOfficialsActivityKt.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Kiran Patil"));
        assertTrue(shown, shown.contains("Omkar Rao"));
    }
}
