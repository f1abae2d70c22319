/*
 * Checks the team profile screen. Both tests share one setup: a signed-in, online session where
 * the player-list request for team 41 answers with two players, and a launch that passes that team
 * as the "team_name" extra. The first test only reads the rendered texts. The second gives the
 * adapter a one-player list and checks that the other row is gone, so updateList replaces the
 * shown rows rather than appending to them.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayers;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Manage my team: the team's players are listed from the server. */
@RunWith(RobolectricTestRunner.class)
public class TeamProfileActivityTest {

    @Test
    public void listsTheTeamPlayers() throws Exception {
        // reset runs first so no state from an earlier test carries over. Sign-in and going online
        // come before the launch, because the player reply has to be in place when the screen
        // starts.
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // The path ends in 41, the id of the Team passed in the launch extra below, so this reply
        // is the one the screen's request receives.
        JobRun.answer("team/get-team-players/41", "[{\"player_id\":101,\"name\":\"Asha Verma\",\"is_admin\":1,\"is_captain\":1},"
                + "{\"player_id\":102,\"name\":\"Dev Patil\",\"player_skill\":\"Batter\"}]");

        TeamProfileActivity activity = JobRun.launch(TeamProfileActivity.class,
                new Intent().putExtra("team_name", new Team(41, "Lakeside Lions")));

        // Each assertion passes the whole text list as its failure message, so a failing run shows
        // what the screen did render.
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Asha Verma")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Dev Patil")));
    }

    @Test
    public void theListShowsTheNewPlayersItIsGiven() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("team/get-team-players/41", "[{\"player_id\":101,\"name\":\"Asha Verma\",\"is_admin\":1,\"is_captain\":1},"
                + "{\"player_id\":102,\"name\":\"Dev Patil\",\"player_skill\":\"Batter\"}]");
        TeamProfileActivity activity = JobRun.launch(TeamProfileActivity.class,
                new Intent().putExtra("team_name", new Team(41, "Lakeside Lions")));

        // The new list holds only the second player, so after the update one row must remain and
        // the first player must be gone.
        ArrayList<TeamPlayers> players = new ArrayList<>();
        players.add(new TeamPlayers(new JSONObject("{\"player_id\":102,\"name\":\"Dev Patil\",\"player_skill\":\"Batter\"}")));
        activity.teamPlayerAdapter.updateList(players);
        // settle gives the adapter change time to reach the row views before the texts are
        // collected.
        JobRun.settle(300);

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Dev Patil")));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("Asha Verma")));
    }
}
