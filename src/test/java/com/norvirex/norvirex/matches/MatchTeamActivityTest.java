package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 28: the squads of a match, opened from a match-detail link, show both teams and their players. */
@RunWith(RobolectricTestRunner.class)
public class MatchTeamActivityTest {

    @Test
    public void showsBothSquads() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("scorecard/get-upcoming-scorecard/61", "{\"tournament_id\":0,\"type\":2,"
                + "\"team_a_name\":\"Falcons\",\"team_b_name\":\"Hawks\","
                + "\"team_a_squad\":[{\"player_id\":11,\"player_name\":\"Ravi Nair\",\"is_captain\":1}],"
                + "\"team_b_squad\":[{\"player_id\":21,\"player_name\":\"Omar Khan\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchTeamActivity.class)
                .putExtra("matchId", 61).putExtra("from_notification", true);
        // The screen hands the squads to the pages that the pager makes on its first layout; on the
        // phone that layout comes before the answer, here the local answer comes first, so the
        // squads are loaded again once the pages stand.
        MatchTeamActivity activity = JobRun.launch(MatchTeamActivity.class, intent);
        activity.getMatchPlayersAll();
        JobRun.settle(1500);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("FALCONS"));
        assertTrue(texts.toString(), texts.contains("HAWKS"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Ravi Nair")));
    }

    /** Job 28: changing a match hero, a picked player shows Done, and Done hands the player back. */
    @Test
    public void changedHeroIsSavedWithDone() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("match/get-match-playing-squad/61", "[{\"team_a_id\":1,\"team_a_name\":\"Falcons\",\"team_a_players\":["
                + "{\"player_id\":11,\"player_name\":\"Ravi Nair\"},{\"player_id\":12,\"player_name\":\"Dev Rao\"}]},"
                + "{\"team_b_id\":2,\"team_b_name\":\"Hawks\",\"team_b_players\":[{\"player_id\":21,\"player_name\":\"Omar Khan\"}]}]");
        MatchTeamActivity activity = JobRun.launch(MatchTeamActivity.class, new Intent(RuntimeEnvironment.getApplication(), MatchTeamActivity.class)
                .putExtra("matchId", 61).putExtra("changeHero", true));
        // As above: the squads again once the pages stand.
        activity.getMatchPlayers();
        JobRun.awaitAnswer("match/get-match-playing-squad/61");
        RecyclerView players = activity.adapter.getFragment(0).requireView().findViewById(R.id.rvMatches);
        JobRun.await(() -> players.getChildCount() == 2);
        JobRun.tapRow(players, 1, 0);

        View done = activity.findViewById(R.id.btnDonePlayingSquad);
        assertTrue(done.isShown() && done.getHeight() > 0);
        JobRun.tap(done);
        assertTrue(activity.isFinishing());
        Player hero = shadowOf(activity).getResultIntent().getParcelableExtra("Selected Player");
        assertEquals(12, hero.getPkPlayerId());
    }
}
