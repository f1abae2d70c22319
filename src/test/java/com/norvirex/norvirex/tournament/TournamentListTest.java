package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 63: the tournaments screen lists the user's tournaments, and following one tells the server. */
@RunWith(RobolectricTestRunner.class)
public class TournamentListTest {

    @Test
    public void listsMyTournamentsAndFollowsOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/get-my-tournaments", "[{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"is_favourite\":0,\"city_name\":\"Pune\"},"
                + "{\"tournament_id\":78,\"name\":\"Winter League\",\"is_favourite\":0,\"city_name\":\"Nashik\"}]");
        JobRun.answer("tournament/set-tournaments-as-favourite", "{\"message\":\"Following\"}");
        TournamentActivity activity = JobRun.launch(TournamentActivity.class, new Intent(RuntimeEnvironment.getApplication(), TournamentActivity.class));
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        assertTrue(shown, shown.contains("Winter League"));

        ((TournamentFragment) activity.tournamentListPager.getFragment(0)).setAsFavorite(1);
        JobRun.settle(1000);
        String[] follow = JobRun.posted().get(JobRun.posted().size() - 1);
        assertEquals("/api/v1/tournament/set-tournaments-as-favourite", follow[1]);
        assertEquals(JsonParser.parseString("{\"tournament_id\":78,\"is_favourite\":1}"), JsonParser.parseString(follow[2]));
    }
}
