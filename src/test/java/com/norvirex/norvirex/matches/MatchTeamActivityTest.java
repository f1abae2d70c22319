package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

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
}
