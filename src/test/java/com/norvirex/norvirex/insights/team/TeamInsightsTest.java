package com.norvirex.norvirex.insights.team;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 84: a Pro user opens a team's insights and sees the team header from its profile insights. */
@RunWith(RobolectricTestRunner.class)
public class TeamInsightsTest {

    @Test
    public void showsTeamHeader() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\",\"created_date\":\"2024-03-09T10:00:00\","
                + "\"total_matches\":42,\"total_tournaments\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class);
        intent.putExtra("teamId", "55");
        TeamInsighsActivity activity = JobRun.launch(TeamInsighsActivity.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Pune Tigers"));
        assertTrue(shown, shown.contains("2024-03-09"));
        assertTrue(shown, shown.contains("42"));
    }
}
