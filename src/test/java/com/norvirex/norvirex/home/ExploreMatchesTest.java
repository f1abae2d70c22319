/*
 * Checks that the explore screen, opened with the matches content type, lists a live match from
 * the server's answer by its two team names.
 */
package com.norvirex.norvirex.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The explore screen's live matches tab lists the live matches of the user's city. */
@RunWith(RobolectricTestRunner.class)
public class ExploreMatchesTest {

    @Test
    public void liveTabListsLiveMatches() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The single live match in this answer is the only source of the two team names looked for
        // below.
        JobRun.answer("match/get-matches/1/-1/-1", "[{\"match_id\":90,\"type\":1,\"match_type\":\"Limited Overs\",\"overs\":20,"
                + "\"team_a_id\":1,\"team_b_id\":2,\"team_a\":\"Falcons\",\"team_b\":\"Hawks\",\"status\":\"live\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        ExploreHomeActivityKt activity = JobRun.launch(ExploreHomeActivityKt.class, intent);
        JobRun.settle(1500);
        List<String> texts = JobRun.texts(activity);
        // anyMatch with contains lets each team name sit inside a longer text, such as one line
        // naming both teams.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Falcons")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Hawks")));
    }
}
