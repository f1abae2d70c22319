package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 26: a batter row of a scorecard opens that batter's innings in the match, with the bowlers faced. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMatchDetailActivityTest {

    @Test
    public void batterRowShowsTheInnings() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("insights/scorecard/get-match-scorecard-insights-batsman-data/77/1/11",
                "{\"player_name\":\"Ravi Nair\",\"runs\":45,\"balls\":30,\"ball_summary\":\"4 fours, 2 sixes\",\"wagon_wheel\":{},\"head_to_head\":["
                        + "{\"id\":21,\"name\":\"Sunil Das\",\"bowling_style\":\"RAF\",\"runs\":20,\"balls\":12},"
                        + "{\"id\":22,\"name\":\"Imran Ali\",\"bowling_style\":\"SLA\",\"runs\":25,\"balls\":18}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerMatchDetailActivity.class)
                .putExtra("playerId", 11).putExtra("match_id", 77).putExtra("extra_match_innings", 1)
                .putExtra("isBatsman", true).putExtra("match", "Falcons vs Hawks");
        PlayerMatchDetailActivity activity = JobRun.launch(PlayerMatchDetailActivity.class, intent);
        JobRun.awaitAnswer("insights/scorecard/get-match-scorecard-insights-batsman-data/77/1/11");
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Ravi Nair"));
        assertTrue(texts.toString(), texts.contains("45 (30)"));
        assertTrue(texts.toString(), texts.contains("Sunil Das") && texts.contains("Imran Ali"));
        // The toolbar is an action bar high, so the tabs and the innings under them have room.
        View pager = activity.findViewById(R.id.pager);
        assertTrue(pager.getHeight() > 0 && activity.findViewById(R.id.tabLayout).getHeight() > 0);
    }
}
