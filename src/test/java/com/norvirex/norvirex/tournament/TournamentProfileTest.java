package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 64: the tournament profile loads the tournament and shows its name, dates and views. */
@RunWith(RobolectricTestRunner.class)
public class TournamentProfileTest {

    @Test
    public void showsTournamentFromDetail() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,"
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"total_views\":120,\"is_display_view\":1,"
                + "\"organizer_profile\":{\"total_tournaments\":3}}");
        JobRun.answer("tournament/v2/get-tournament-all-teams/77", "[]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", 77);
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        assertTrue(shown, shown.contains("01 Jun, 2026 to 20 Jun, 2026"));
        assertTrue(shown, shown.contains("120 views"));
    }
}
