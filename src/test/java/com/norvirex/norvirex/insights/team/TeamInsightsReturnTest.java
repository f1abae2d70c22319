/*
 * Opens the team insights screen for a Pro user and stops it before the header's answer reaches
 * the screen, then lets JobRun settle and restarts it. The test passes once the team name appears
 * after the return.
 */
package com.norvirex.norvirex.insights.team;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The team's insights screen, left while its header loads, loads the header on return. */
@RunWith(RobolectricTestRunner.class)
public class TeamInsightsReturnTest {

    @Test
    public void loadsHeaderAgainOnReturn() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // The path ends in the same team id, 55, that the intent carries as its string "teamId"
        // extra.
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class).putExtra("teamId", "55");
        // The user leaves before the header's answer is handed to the screen.
        ActivityController<TeamInsighsActivity> screen = Robolectric.buildActivity(TeamInsighsActivity.class, intent)
                .create().start().postCreate(null).resume().pause().stop();
        // The wait runs while the screen is stopped, so the header's work can finish with nothing
        // in the foreground to receive it.
        JobRun.settle(1500);
        // Brings the stopped screen back through restart and resume, then makes it visible, as a
        // user returning to it would.
        screen.restart().resume().visible();
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Pune Tigers"));
    }
}
