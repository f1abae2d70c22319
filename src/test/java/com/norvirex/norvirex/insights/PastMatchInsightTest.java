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

/** Job 88: a Pro user opens a finished match's insights and sees the match score card. */
@RunWith(RobolectricTestRunner.class)
public class PastMatchInsightTest {

    @Test
    public void showsMatchScoreCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/match/past/get-match-score/900", "{\"match_id\":900,\"match_inning\":1,\"match_summary\":\"Tigers won by 12 runs\","
                + "\"team_a\":{\"id\":1,\"name\":\"Tigers\",\"summary\":\"160/7\",\"overs_played\":\"20\"},"
                + "\"team_b\":{\"id\":2,\"name\":\"Lions\",\"summary\":\"148/9\",\"overs_played\":\"20\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class);
        intent.putExtra("match_id", 900);
        PastMatchInsightActivityKT activity = JobRun.launch(PastMatchInsightActivityKT.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Tigers won by 12 runs"));
        assertTrue(shown, shown.contains("160/7"));
        assertTrue(shown, shown.contains("Lions"));
    }
}
