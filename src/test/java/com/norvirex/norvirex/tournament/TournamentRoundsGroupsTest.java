package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 70: the organiser sees the tournament's rounds. */
@RunWith(RobolectricTestRunner.class)
public class TournamentRoundsGroupsTest {

    @Test
    public void listsRoundsOfTournament() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/tournament-rounds/77", "[{\"round_id\":5,\"master_round_id\":1,\"has_group\":1,\"round_name\":\"League Round\"},"
                + "{\"round_id\":6,\"master_round_id\":2,\"has_group\":0,\"round_name\":\"Final\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentRoundsActivityKt.class);
        intent.putExtra("tournament_id", 77);
        TournamentRoundsActivityKt activity = JobRun.launch(TournamentRoundsActivityKt.class, intent);
        JobRun.settle(5000);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("League Round"));
        assertTrue(shown, shown.contains("Final"));
    }
}
