/*
 * Checks the screen where a super sponsor picks a tournament to add a sponsor to. The test stages
 * a single-tournament list and launches the screen. It checks the name and the formatted date
 * range, selects row 0 through the adapter, and taps the button. The next started intent must name
 * the add-sponsor screen and carry the tournament id 77 from the staged row.
 */
package com.norvirex.norvirex.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.AddTournamentSponsorActivityKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A super sponsor picks one of the listed tournaments and goes on to add a sponsor to it. */
@RunWith(RobolectricTestRunner.class)
public class SelectTournamentForAddSponsorTest {

    @Test
    public void picksTournamentForSponsor() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // The dates come as ISO timestamps. The screen is expected to show them as "01 Jun, 2026
        // to 20 Jun, 2026": a two-digit day, a short month name, a comma before the year, and "to"
        // between the two dates.
        JobRun.answer("tournament/get-tournaments-list-for-add-sponsors", "[{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"city_name\":\"Pune\","
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\"}]");
        SelectTournamentForAddSponsorActivityKt activity = JobRun.launch(SelectTournamentForAddSponsorActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectTournamentForAddSponsorActivityKt.class));
        // The texts are joined with "|" so that a single substring check finds the name or the
        // date range even inside a longer text.
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Monsoon Cup"));
        assertTrue(shown, shown.contains("01 Jun, 2026 to 20 Jun, 2026"));

        // The row is selected on the adapter directly, not by a tap. The button then forwards the
        // selected tournament. getIntExtra defaults to 0, so a missing extra fails against 77.
        activity.getSelectTournamentForAddSponsorAdapter().setTournamentSelect(0);
        activity.findViewById(R.id.btnAddTeam).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTournamentSponsorActivityKt.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("tournament_id", 0));
    }
}
