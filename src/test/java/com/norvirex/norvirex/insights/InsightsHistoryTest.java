package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 90: a non-Pro user's insights history shows only the matches viewed, without the player and team tabs. */
@RunWith(RobolectricTestRunner.class)
public class InsightsHistoryTest {

    @Test
    public void nonProSeesViewedMatchesOnly() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":0}").getAsJsonObject());
        JobRun.answer("insights/match/get-match-insights-history", "[{\"match_id\":900,\"type\":3,\"overs\":20,\"team_a\":\"Tigers\",\"team_b\":\"Lions\","
                + "\"team_a_summary\":\"160/7\",\"team_b_summary\":\"148/9\",\"match_summary\":\"Tigers won by 12 runs\",\"ground_name\":\"Deccan Gymkhana\","
                + "\"city_name\":\"Pune\",\"match_start_time\":\"2026-06-01T10:00:00\"}]");
        InsightsHistoryActivityKt activity = JobRun.launch(InsightsHistoryActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsHistoryActivityKt.class));
        assertEquals(View.GONE, activity.findViewById(R.id.tabLayout).getVisibility());
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Tigers"));
        assertTrue(shown, shown.contains("Tigers won by 12 runs"));
    }
}
