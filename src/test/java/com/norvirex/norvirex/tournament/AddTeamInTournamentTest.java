/*
 * Robolectric tests of the organiser's add-team screens for tournament 77 and of the add-player
 * screen for team 71. Leaving the options with back asks the server for reasons, which appear in a
 * bottom sheet found by the tag fragment_alert. Picking a reason and pressing Done posts it, and
 * two tests check that the sheet still lists its reasons after the activity is recreated. The
 * remaining tests cover opening the new-teams form with the tournament id and the message shown
 * when my-teams is empty.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.AddPlayerOptionsActivityKt;
import com.norvirex.norvirex.scorecard.MatchScoreCardActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The organiser's add-team options hand the tournament on to the new-teams screen. */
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
        // Reads the intent that the tap started from the activity's shadow, then checks its target
        // class and its int extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOneOrMoreNewTeamsInTournamentActivityKt.class.getName(), next.getComponent().getClassName());
        // With a default of 0, a missing extra fails the comparison instead of throwing.
        assertEquals(77, next.getIntExtra("tournament_id", 0));
    }

    /**
     * The organiser who leaves the options without adding a team is asked why: the sheet shows
     * title, description, the reasons, the WhatsApp contact line, Cancel and Done apart; Done sends
     * the reason picked and closes the options.
     */
    @Test
    public void leavingWithoutATeamSendsTheReason() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Two reasons with values 1 and 2. The first value is what Done must send as reason_id.
        JobRun.answer("team/get-reason-for-not-adding-team/77", "{\"header_title\":\"No teams yet?\",\"header_description\":\"Tell us why\","
                + "\"footer_title\":\"Need help? Write to us\",\"footer_contact_no\":\"+919800000000\","
                + "\"reasons\":[{\"title\":\"Teams will join later\",\"value\":1},{\"title\":\"Something else\",\"value\":2}]}");
        // An empty object is enough as the reply to posting the reason.
        JobRun.answer("team/set-reason-for-not-adding-team", "{}");
        AddTeamInTournamentOptionsActivityKt activity = JobRun.launch(AddTeamInTournamentOptionsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTeamInTournamentOptionsActivityKt.class).putExtra("tournament_id", 77));
        // Back, with no team added, is what triggers the reasons request awaited next.
        activity.onBackPressed();
        JobRun.awaitAnswer("team/get-reason-for-not-adding-team/77");
        // The sheet is looked up by its tag. A different tag would leave sheet null, and the wait
        // below would fail on it.
        ReasonNotAddingTeamBottomSheetFragmentKt sheet = (ReasonNotAddingTeamBottomSheetFragmentKt) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        // Waits until the view binding exists and both reason rows are laid out, because the sheet
        // fills its list only after the reply arrives.
        JobRun.await(() -> sheet.getBinding() != null && sheet.getBinding().rvFilters.getChildCount() == 2);
        // Picks the first reason row, the one with value 1.
        JobRun.tapRow(sheet.getBinding().rvFilters, 0, 0);
        JobRun.settle(500);
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet.getBinding().getRoot(), texts);
        // The exact order is checked: the two header texts, the two reasons, the footer title and
        // its contact label, then Cancel and Done.
        assertEquals(List.of("No teams yet?", "Tell us why", "Teams will join later", "Something else", "Need help? Write to us", "WhatsApp",
                "Cancel", "Done"), texts);
        JobRun.assertApart(sheet.getBinding().getRoot());
        View done = sheet.getBinding().btnDone;
        // Asks the parent views to bring Done's whole rectangle on screen immediately, so the
        // shown check that follows can pass.
        done.requestRectangleOnScreen(new Rect(0, 0, done.getWidth(), done.getHeight()), true);
        JobRun.settle(300);
        MatchScoreCardActivityTest.assertShown(done);
        JobRun.tap(done);
        JobRun.awaitAnswer("team/set-reason-for-not-adding-team");
        // Takes the last posted request; its element at index 2 is the body, read as text.
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // reason_id 1 and the title come from the tapped first row, and tournament_id 77 comes
        // from the launch extra.
        assertTrue(sent, sent.contains("\"reason_id\":1") && sent.contains("\"reason\":\"Teams will join later\"") && sent.contains("\"tournament_id\":77"));
        // Done finishes the options screen as well as closing the sheet.
        assertTrue(activity.isFinishing());
    }

    /** The add-team options' reason sheet, recreated with the screen, lists its reasons again and sends the pick for its tournament. */
    @Test
    public void theNoTeamsReasonsOutliveARecreation() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("team/get-reason-for-not-adding-team/77", "{\"header_title\":\"No teams yet?\","
                + "\"reasons\":[{\"title\":\"Teams will join later\",\"value\":1},{\"title\":\"Something else\",\"value\":2}]}");
        JobRun.answer("team/set-reason-for-not-adding-team", "{}");
        // Built with a controller rather than JobRun.launch, so the same activity can be recreated
        // below.
        ActivityController<AddTeamInTournamentOptionsActivityKt> options = Robolectric.buildActivity(AddTeamInTournamentOptionsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTeamInTournamentOptionsActivityKt.class).putExtra("tournament_id", 77)).setup();
        options.get().onBackPressed();
        JobRun.awaitAnswer("team/get-reason-for-not-adding-team/77");

        // Recreate destroys and rebuilds the activity. The sheet has to come back from the
        // restored fragment state, so it is looked up in the new instance through options.get().
        options.recreate();
        // Gives the restored sheet time to reload and lay out its reasons.
        JobRun.settle(1500);
        ReasonNotAddingTeamBottomSheetFragmentKt sheet = (ReasonNotAddingTeamBottomSheetFragmentKt) options.get().getSupportFragmentManager().findFragmentByTag("fragment_alert");
        JobRun.await(() -> sheet.getBinding() != null && sheet.getBinding().rvFilters.getChildCount() == 2);
        JobRun.tapRow(sheet.getBinding().rvFilters, 0, 0);
        JobRun.settle(500);
        View done = sheet.getBinding().btnDone;
        done.requestRectangleOnScreen(new Rect(0, 0, done.getWidth(), done.getHeight()), true);
        JobRun.settle(300);
        JobRun.tap(done);
        JobRun.awaitAnswer("team/set-reason-for-not-adding-team");
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // The tournament id still reaches the posted body after recreation.
        assertTrue(sent, sent.contains("\"reason_id\":1") && sent.contains("\"tournament_id\":77"));
    }

    /** The add-player options' reason sheet, recreated with the screen as on turning the phone, lists its reasons again. */
    @Test
    public void theNoPlayersReasonsOutliveARecreation() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-reason-for-not-adding-player/71", "{\"header_title\":\"No players yet?\","
                + "\"reasons\":[{\"title\":\"Players will join later\",\"value\":1},{\"title\":\"Something else\",\"value\":2}]}");
        ActivityController<AddPlayerOptionsActivityKt> options = Robolectric.buildActivity(AddPlayerOptionsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddPlayerOptionsActivityKt.class).putExtra("team_name", new Team(71, "Riverside XI"))).setup();
        options.get().onBackPressed();
        JobRun.awaitAnswer("player/get-reason-for-not-adding-player/71");

        options.recreate();
        JobRun.settle(1500);
        // requireView throws if the restored fragment has no view, so a sheet lost on recreation
        // fails here.
        View sheet = options.get().getSupportFragmentManager().findFragmentByTag("fragment_alert").requireView();
        RecyclerView reasons = sheet.findViewById(R.id.rvFilters);
        JobRun.await(() -> reasons.getChildCount() == 2);
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet, texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("No players yet?", "Players will join later", "Something else")));
    }

    /** An organiser with no teams of their own who opens "my teams" is told there is none. */
    @Test
    public void myTeamsWithoutTeamsSaysSo() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // An empty array is the reply for a signed-in organiser with no teams.
        JobRun.answer("team/get-my-teams", "[]");
        AddTeamInTournamentFromMyTeamsActivityKt activity = JobRun.launch(AddTeamInTournamentFromMyTeamsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTeamInTournamentFromMyTeamsActivityKt.class).putExtra("tournament_id", 77));
        JobRun.awaitAnswer("team/get-my-teams");
        // The empty message must be among the screen's texts once the reply has landed.
        assertTrue(JobRun.texts(activity).contains("No team found"));
    }
}
