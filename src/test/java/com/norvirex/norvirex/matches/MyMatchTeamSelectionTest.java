/*
 * Robolectric tests that walk a new team from naming to squad picking, and that re-check a similar
 * team's roster after the screen comes back. The first test seeds Pune as city 2 and sets replies
 * for the similar-teams lookup and add-team. It types a name and city and expects Add to start
 * SimilarTeamsActivity, which it launches itself. That screen's result goes back to the host,
 * which must then post the new team and offer to add players. The second test taps a similar team,
 * stops and restarts the screen, and waits for the verify fragment.
 */
package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.SimilarTeamsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A team named while setting up a match is first checked against the teams like it; when
 * none is taken the team is created and its players can be picked next.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchTeamSelectionTest {

    @Test
    public void aNewTeamIsCreatedAfterTheSimilarTeamsAreShown() throws Exception {
        // Reset comes before any reply or seeded row, so nothing left by an earlier test reaches
        // this one.
        JobRun.reset();
        JobRun.signIn();
        // The similar-teams path below ends in /2, so the city typed as "Pune" must resolve to
        // this seeded row's id 2.
        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, new ContentValues[]{new City(new JSONObject(
                "{\"city_id\":2,\"city_name\":\"Pune\",\"country_id\":1,\"state_id\":3,\"is_active\":1}")).getContentValue()});
        JobRun.answer("team/get-similar-teams-exists/Riverside/2", "[{\"team_id\":81,\"team_name\":\"Riverside XI\"},{\"team_id\":82,\"team_name\":\"Riverside Rovers\"}]");
        // Team id 83 in this reply is the id the squad screen must receive at the end.
        JobRun.answer("team/add-team", "{\"team_id\":83,\"team_name\":\"Riverside\",\"city_id\":2}");
        MyMatchTeamSelection host = JobRun.launch(MyMatchTeamSelection.class, new Intent());

        // Each box sits in the field that names it, the team's name above its city.
        TextInputLayout name = host.findViewById(R.id.ilName);
        TextInputLayout city = host.findViewById(R.id.ilLocation);
        assertEquals(host.findViewById(R.id.etSearchName), name.getEditText());
        assertEquals(host.findViewById(R.id.atCityTown), city.getEditText());
        assertEquals("Team name", name.getHint().toString());
        // The name field must end at or above the city field's top, so the two never overlap.
        assertTrue(name.getBottom() <= city.getTop());
        ((EditText) host.findViewById(R.id.etSearchName)).setText("Riverside");
        ((EditText) host.findViewById(R.id.atCityTown)).setText("Pune");
        host.findViewById(R.id.btnAdd).performClick();
        Intent similar = shadowOf(host).getNextStartedActivity();
        assertEquals(SimilarTeamsActivity.class.getName(), similar.getComponent().getClassName());

        // The host's started intent is only recorded, not run, so the test opens the similar-teams
        // screen itself from that same intent.
        SimilarTeamsActivity teams = JobRun.launch(SimilarTeamsActivity.class, similar);
        JobRun.awaitAnswer("team/get-similar-teams-exists/Riverside/2");
        RecyclerView rows = teams.findViewById(R.id.rvList);
        // At least two rows must be laid out before reading texts, one for each team in the reply.
        JobRun.await(() -> rows.getChildCount() >= 2);
        assertTrue(JobRun.texts(teams).containsAll(List.of("Riverside XI", "Riverside Rovers")));
        teams.findViewById(R.id.btnAddTeam).performClick();
        // The similar screen's result intent is handed back to the host as if the user had
        // returned to it, and this is what makes the host post add-team.
        shadowOf(host).receiveResult(similar, Activity.RESULT_OK, shadowOf(teams).getResultIntent());
        JobRun.awaitAnswer("team/add-team");

        // The body is element 2 of the last posted entry, the add-team request just answered.
        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(body, body.contains("\"city_id\":2") && body.contains("\"name\":\"Riverside\""));
        Dialog addPlayers = ShadowDialog.getLatestDialog();
        addPlayers.findViewById(R.id.btnAction).performClick();
        Intent squad = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayingSquadActivityNew.class.getName(), squad.getComponent().getClassName());
        // 83 is the team_id from the add-team reply, so the squad screen gets the created team and
        // not one of the similar ones.
        assertEquals(83, ((Team) squad.getParcelableExtra("selected_team_name")).getPk_teamID());
    }

    /** A similar team picked just before leaving the screen has its roster checked once the user is back. */
    @Test
    public void aTeamPickedBeforeLeavingIsCheckedOnReturn() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-similar-teams-exists/Riverside/2", "[{\"team_id\":81,\"team_name\":\"Riverside XI\"},{\"team_id\":82,\"team_name\":\"Riverside Rovers\"}]");
        JobRun.answer("team/get-team-players/81", "[{\"player_id\":5,\"name\":\"Ravi Patil\"}]");
        // ActivityController is used instead of JobRun.launch so the lifecycle can be stepped by
        // hand below.
        ActivityController<SimilarTeamsActivity> screen = Robolectric.buildActivity(SimilarTeamsActivity.class,
                new Intent().putExtra("team_name", "Riverside").putExtra("city_id", 2)).setup();
        JobRun.awaitAnswer("team/get-similar-teams-exists/Riverside/2");
        RecyclerView rows = screen.get().findViewById(R.id.rvList);
        JobRun.await(() -> rows.getChildCount() >= 2);
        // The tap on row 1 picks "Riverside Rovers", the second team in the reply, just before the
        // screen is left.
        JobRun.tapRow(rows, 1, 0);

        // Pausing and stopping stands for leaving the screen, and the settle lets posted work run
        // while it is stopped.
        screen.pause().stop();
        JobRun.settle(1500);
        screen.restart().start().resume();
        // The check counts as done once a fragment tagged with the verify string exists after the
        // restart.
        JobRun.await(() -> screen.get().getSupportFragmentManager().findFragmentByTag(screen.get().getString(R.string.verify)) != null);
    }
}
