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

/** Job 89: a Pro user opens a tournament's insights and sees its total-boundaries card. */
@RunWith(RobolectricTestRunner.class)
public class TournamentInsightsTest {

    @Test
    public void showsTotalBoundariesCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/tournament/get-tournament-ground-insights-data/77/-1", "{\"total_boundaries\":{\"graph_config\":{\"name\":\"Total Boundaries\"},"
                + "\"data\":[{\"title\":\"Sixes\",\"value\":\"64\"},{\"title\":\"Fours\",\"value\":\"210\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentInsightsActivityKt.class);
        intent.putExtra("tournament_id", 77);
        intent.putExtra("title", "Monsoon Cup");
        TournamentInsightsActivityKt activity = JobRun.launch(TournamentInsightsActivityKt.class, intent);
        JobRun.settle(1000);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Total Boundaries"));
        assertTrue(shown, shown.contains("Sixes|64"));
    }
}
