package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 22-25: a finished match's scoreboard and its tabs, opened from a match row. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {

    private ScoreBoardActivity openPastMatch() throws Exception {
        JobRun.answer("match/get-match-type/77", "{\"type\":3,\"is_highlight_available\":0}");
        JobRun.answer("scorecard/get-summary-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"overs\":20,\"match_notes\":[],"
                + "\"match_summary\":{\"summary\":\"Falcons won by 12 runs\"},"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 77)
                .putExtra("showHeroes", true).putExtra("fromMatch", true);
        return JobRun.launch(ScoreBoardActivity.class, intent);
    }

    @Test
    public void summaryShowsTheResultOfTheMatch() throws Exception {
        JobRun.reset();
        JobRun.online();
        List<String> texts = JobRun.texts(openPastMatch());
        assertTrue(texts.toString(), texts.contains("Falcons won by 12 runs"));
    }
}
