package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.model.TournamentModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 68: editing a tournament opens the registration form filled with the tournament and its organiser. */
@RunWith(RobolectricTestRunner.class)
public class TournamentRegistrationTest {

    @Test
    public void editFormShowsTournament() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        TournamentModel tournament = new TournamentModel(new JSONObject("{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"city_id\":\"1\","
                + "\"city_name\":\"Pune\",\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"ball_type\":\"TENNIS\","
                + "\"category\":\"OPEN\",\"grounds\":[]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentRegistrationActivity.class);
        intent.putExtra("is_tournament_edit", tournament);
        intent.putExtra("extra_org_name", "Asha Verma");
        intent.putExtra("extra_org_number", "9800000101");
        TournamentRegistrationActivity activity = JobRun.launch(TournamentRegistrationActivity.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        assertTrue(shown, shown.contains("Pune"));
        assertTrue(shown, shown.contains("2026-06-01"));
        assertTrue(shown, shown.contains("2026-06-20"));
        assertTrue(shown, shown.contains("Asha Verma"));
    }
}
