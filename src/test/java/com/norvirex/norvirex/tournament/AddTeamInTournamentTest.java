package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 69: the organiser's add-team options hand the tournament on to the new-teams screen. */
@RunWith(RobolectricTestRunner.class)
public class AddTeamInTournamentTest {

    @Test
    public void addNewTeamsOpensFormForTournament() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTeamInTournamentOptionsActivityKt.class);
        intent.putExtra("tournament_id", 77);
        intent.putExtra("extra_tournament_name", "Monsoon Cup");
        intent.putExtra("extra_is_toernament_scorer", true);
        AddTeamInTournamentOptionsActivityKt activity = JobRun.launch(AddTeamInTournamentOptionsActivityKt.class, intent);
        // The options show their names apart, the toolbar offers search alone, and the team search opens only when asked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(JobRun.texts(activity).containsAll(List.of("Add new team", "Add via QR code", "Search")));
        assertFalse(JobRun.texts(activity).contains("Multilang"));
        JobRun.assertApart(activity.getWindow().getDecorView());
        JobRun.tap(activity.findViewById(R.id.lnrAddNewTeams));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOneOrMoreNewTeamsInTournamentActivityKt.class.getName(), next.getComponent().getClassName());
        assertEquals(77, next.getIntExtra("tournament_id", 0));
    }
}
