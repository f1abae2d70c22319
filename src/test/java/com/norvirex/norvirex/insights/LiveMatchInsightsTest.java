/*
 * Signs in a Pro user, registers replies for match 901's live detail and target-score paths,
 * launches the live insights screen with that match id, and checks that the tournament, both team
 * names and team A's score reach the screen. The target-score reply carries a null graph_config,
 * so the match card must still show when that part comes back without its config. The test waits
 * for the target-score reply before reading the screen's texts.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A Pro user opens a limited-overs live match's insights and sees the match card from the live
 * detail, also when the target score card's settings come without their config.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMatchInsightsTest {

    @Test
    public void showsLiveMatchCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // Team B has an empty summary and neither team has innings, with overs at 0; only team A's
        // 88/2 can be checked as a score.
        JobRun.answer("insights/match/live/get-live-match-detail/901", "{\"match_id\":901,\"match_inning\":1,\"current_inning\":1,\"overs\":0,"
                + "\"tournament_name\":\"Monsoon Cup\",\"city_name\":\"Pune\",\"start_datetime\":\"2026-06-02T10:00:00\","
                + "\"team_a_score\":{\"name\":\"Tigers\",\"summary\":\"88/2\",\"innings\":[]},"
                + "\"team_b_score\":{\"name\":\"Lions\",\"summary\":\"\",\"innings\":[]}}");
        JobRun.answer("insights/match/live/get-set-target-score-insights/901", "{\"graph_config\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMatchInsightsActivityKt.class);
        intent.putExtra("match_id", 901);
        LiveMatchInsightsActivityKt activity = JobRun.launch(LiveMatchInsightsActivityKt.class, intent);
        JobRun.awaitAnswer("insights/match/live/get-set-target-score-insights/901");
        // The texts are joined with | so that a failing assertion prints everything on screen in
        // one message.
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        assertTrue(shown, shown.contains("Tigers"));
        assertTrue(shown, shown.contains("88/2"));
        assertTrue(shown, shown.contains("Lions"));
    }
}
