/*
 * Drives the tournament rounds and groups screens under Robolectric, with canned server replies
 * set through JobRun. Each test resets JobRun, signs in, sets the replies for the paths the screen
 * will call, and launches the screen with tournament id 77 in its Intent. It then waits for the
 * relevant path to be answered before touching the views. Actions are taps on RecyclerView rows,
 * buttons and menu items. Results are read from the screen's texts, from the request bodies JobRun
 * records as posted, and from the result code and Intent the screen sets.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.Round;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The organiser's rounds list shows the tournament's rounds and deletes one on confirming;
 * the groups list shows each group's teams side by side; a match is mapped to the round and group
 * the scorer picks.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundsGroupsTest {

    /**
     * Two rounds: 31 has groups (has_group 1) and 32 has none. The tests below treat row 0 as
     * round 31 and row 1 as round 32, so the lists keep the reply's order.
     */
    private static final String ROUNDS = "[{\"round_id\":31,\"round_name\":\"League Stage\",\"has_group\":1},"
            + "{\"round_id\":32,\"round_name\":\"Final\",\"has_group\":0}]";

    @Test
    public void roundsListedAndOneDeleted() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/tournament-rounds/77", ROUNDS);
        // Only round 32 has a delete reply, so the tap on row 1 below must target the Final round.
        JobRun.answer("tournament/delete-tournament-round/32", "{\"message\":\"Deleted\"}");
        TournamentRoundsActivityKt activity = JobRun.launch(TournamentRoundsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentRoundsActivityKt.class).putExtra("tournament_id", 77));
        JobRun.awaitAnswer("tournament/tournament-rounds/77");
        RecyclerView rounds = activity.findViewById(R.id.rvMatches);
        // A height above zero shows the list was laid out, so the child count that follows counts
        // real rows, one per round.
        assertTrue(rounds.getHeight() > 0);
        assertEquals(2, rounds.getChildCount());
        assertTrue(JobRun.texts(activity).containsAll(List.of("League Stage", "Final")));

        // Taps the ivTick view in row 1, the Final round, which opens a confirmation dialog;
        // btnAction on that dialog confirms the delete.
        JobRun.tapRow(rounds, 1, R.id.ivTick);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAction).performClick();
        JobRun.awaitAnswer("tournament/delete-tournament-round/32");
        // The row goes only after the delete reply is handled, so the test polls until "Final"
        // leaves the texts instead of asserting at once; League Stage must stay.
        JobRun.await(() -> !JobRun.texts(activity).contains("Final"));
        assertTrue(JobRun.texts(activity).contains("League Stage"));
    }

    /** With league rounds alone on offer, the round the organiser picks is added. */
    @Test
    public void roundAddedWithoutKnockOutRounds() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Two round-robin rounds and an empty knockOut list, so only the round-robin list has
        // rows.
        JobRun.answer("tournament/all-rounds", "{\"roundRobin\":[{\"round_id\":1,\"round_name\":\"League Stage\",\"has_group\":1},"
                + "{\"round_id\":2,\"round_name\":\"Super Six\",\"has_group\":0}],\"knockOut\":[]}");
        JobRun.answer("tournament/add-tournament-round", "{\"message\":\"Added\"}");
        // The extra_tournament_rounds list is empty, so the screen starts with no rounds already
        // on the tournament.
        AddRoundsActivityKt activity = JobRun.launch(AddRoundsActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRoundsActivityKt.class).putExtra("tournament_id", 77).putExtra("extra_tournament_rounds", new ArrayList<Round>()));
        JobRun.awaitAnswer("tournament/all-rounds");
        RecyclerView rounds = activity.findViewById(R.id.rvRoundRobin);
        JobRun.await(() -> rounds.getChildCount() == 2);
        // Picks row 1, round 2 (Super Six); Done then posts the add request.
        JobRun.tapRow(rounds, 1, 0);
        activity.findViewById(R.id.btnDone).performClick();
        JobRun.awaitAnswer("tournament/add-tournament-round");
        // Element 2 of the first posted record is read as the request body. The check needs round
        // 2 in it and round 1 absent, so only the picked round is sent.
        String body = JobRun.posted().get(0)[2];
        assertTrue(body, body.contains("\"round_id\":2") && !body.contains("\"round_id\":1"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void matchMappedToPickedRoundAndGroup() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/tournament-rounds/77", ROUNDS);
        // The groups path carries round 31, match 7001 and tournament 77 in that order, so it is
        // answered only once round 31 is picked for match 7001.
        JobRun.answer("tournament/tournament-groups/31/7001/77", "[{\"group_id\":\"41\",\"group_name\":\"Group A\"},"
                + "{\"group_id\":\"42\",\"group_name\":\"Group B\"}]");
        JobRun.answer("match/map-match-to-tournament-group", "{\"message\":\"Mapped\"}");
        MapRoundsGroupsActivityKt activity = JobRun.launch(MapRoundsGroupsActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                MapRoundsGroupsActivityKt.class).putExtra("tournament_id", 77).putExtra("matchId", 7001));
        JobRun.awaitAnswer("tournament/tournament-rounds/77");
        RecyclerView rounds = activity.findViewById(R.id.rvRoundRobin);
        assertEquals(2, rounds.getChildCount());

        // Row 0 is round 31, a grouped round, so picking it is what triggers the groups request
        // awaited next.
        JobRun.tapRow(rounds, 0, 0);
        JobRun.awaitAnswer("tournament/tournament-groups/31/7001/77");
        RecyclerView groups = activity.findViewById(R.id.rvKnockOut);
        // The groups list fills only after the reply, so the test waits for both rows and a
        // laid-out height before tapping.
        JobRun.await(() -> groups.getChildCount() == 2 && groups.getHeight() > 0);
        // Row 1 is Group B, id 42. The body check below needs match 7001, round 31 and group 42
        // together.
        JobRun.tapRow(groups, 1, 0);
        activity.findViewById(R.id.btnDone).performClick();
        JobRun.awaitAnswer("match/map-match-to-tournament-group");
        String body = JobRun.posted().get(0)[2];
        assertTrue(body, body.contains("\"match_id\":7001") && body.contains("\"round_id\":31") && body.contains("\"group_id\":42"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result Intent carries the picked round as an int extra; the default 0 would fail the
        // check if it were missing.
        assertEquals(31, shadowOf(activity).getResultIntent().getIntExtra("tournament_round_id", 0));
    }

    /** A grouped round with no groups yet, picked after one with groups, maps the match to no group. */
    @Test
    public void matchMappedToGroupedRoundWithoutGroups() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Both rounds are grouped; round 33 gets an empty groups reply.
        JobRun.answer("tournament/tournament-rounds/77", "[{\"round_id\":31,\"round_name\":\"League Stage\",\"has_group\":1},"
                + "{\"round_id\":33,\"round_name\":\"Super Eight\",\"has_group\":1}]");
        JobRun.answer("tournament/tournament-groups/31/7001/77", "[{\"group_id\":\"41\",\"group_name\":\"Group A\"},"
                + "{\"group_id\":\"42\",\"group_name\":\"Group B\"}]");
        JobRun.answer("tournament/tournament-groups/33/7001/77", "[]");
        JobRun.answer("match/map-match-to-tournament-group", "{\"message\":\"Mapped\"}");
        MapRoundsGroupsActivityKt activity = JobRun.launch(MapRoundsGroupsActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                MapRoundsGroupsActivityKt.class).putExtra("tournament_id", 77).putExtra("matchId", 7001));
        JobRun.awaitAnswer("tournament/tournament-rounds/77");
        RecyclerView rounds = activity.findViewById(R.id.rvRoundRobin);
        JobRun.tapRow(rounds, 0, 0);
        JobRun.awaitAnswer("tournament/tournament-groups/31/7001/77");
        RecyclerView groups = activity.findViewById(R.id.rvKnockOut);
        JobRun.await(() -> groups.getChildCount() == 2);
        // Picks round 33 after round 31's groups showed, so the groups list has to be replaced by
        // an empty one.
        JobRun.tapRow(rounds, 1, 0);
        JobRun.awaitAnswer("tournament/tournament-groups/33/7001/77");
        // Group A gone shows the earlier round's groups are not left on screen.
        assertFalse(JobRun.texts(activity).contains("Group A"));
        activity.findViewById(R.id.btnDone).performClick();
        JobRun.awaitAnswer("match/map-match-to-tournament-group");
        String body = JobRun.posted().get(0)[2];
        // With no group to pick in the grouped round, the body sends group_id 0 for round 33.
        assertTrue(body, body.contains("\"round_id\":33") && body.contains("\"group_id\":0"));
        // The group id comes back as the string "0", read with getStringExtra, while the round id
        // in the test above is read as an int.
        assertEquals("0", shadowOf(activity).getResultIntent().getStringExtra("tournament_group_id"));
    }

    @Test
    public void groupsShowTheirTeamsSideBySide() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Two groups in one round, each with two teams, enough for the side-by-side check below.
        JobRun.answer("tournament/get-tournament-round-group-teams/77", "[{\"group_id\":\"41\",\"group_name\":\"Group A\",\"round_name\":\"League Stage\","
                + "\"teams\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Goa Gulls\"}]},"
                + "{\"group_id\":\"42\",\"group_name\":\"Group B\",\"round_name\":\"League Stage\","
                + "\"teams\":[{\"team_id\":3,\"team_name\":\"Nashik Lions\"},{\"team_id\":4,\"team_name\":\"Thane Hawks\"}]}]");
        TournamentGroupsActivityKt activity = JobRun.launch(TournamentGroupsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentGroupsActivityKt.class).putExtra("tournament_id", 77));
        JobRun.awaitAnswer("tournament/get-tournament-round-group-teams/77");
        RecyclerView groups = activity.findViewById(R.id.rvMatches);
        JobRun.await(() -> groups.getChildCount() == 2);
        assertTrue(JobRun.texts(activity).containsAll(List.of("Group A", "Pune Tigers", "Goa Gulls", "Group B", "Nashik Lions", "Thane Hawks")));
        // For each of the two group rows, both of the first two team views must have width. The
        // second must also start at or right of where the first ends, so the teams sit in a row
        // and are not stacked.
        for (int i = 0; i < 2; i++) {
            RecyclerView teams = groups.getChildAt(i).findViewById(R.id.rvTeams);
            View first = teams.getChildAt(0);
            View second = teams.getChildAt(1);
            assertTrue(first.getWidth() > 0 && second.getWidth() > 0 && second.getLeft() >= first.getRight());
            // assertApart is applied to each whole group row, not just to its teams list.
            JobRun.assertApart(groups.getChildAt(i));
        }
    }

    /** The add-group screen's info item explains groups in words. */
    @Test
    public void addGroupInfoExplainsInWords() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/tournament-rounds/77", ROUNDS);
        AddGroupActivityKt activity = JobRun.launch(AddGroupActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddGroupActivityKt.class).putExtra("tournament_id", 77));
        // Clicks the info menu item through the Robolectric shadow; the texts are then gathered
        // from the latest dialog's decor view.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        List<String> texts = new ArrayList<>();
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Groups", "Add groups to a round, then add teams to each group.")));
    }

    /** The rounds screen's info item explains rounds in words. */
    @Test
    public void roundsInfoExplainsInWords() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/tournament-rounds/77", ROUNDS);
        TournamentRoundsActivityKt activity = JobRun.launch(TournamentRoundsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentRoundsActivityKt.class).putExtra("tournament_id", 77));
        shadowOf(activity).clickMenuItem(R.id.action_info);
        List<String> texts = new ArrayList<>();
        JobRun.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        // The rounds reply is set but never awaited; only the info dialog's title and message are
        // checked.
        assertTrue(texts.toString(), texts.containsAll(List.of("Rounds", "No rounds yet. Add rounds to this tournament.")));
    }

    /** Opened to add a group, the groups list opens the add screen once; after a group is added it shows the list. */
    @Test
    public void addGroupScreenOpensOnceThenTheListShows() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/get-tournament-round-group-teams/77", "[{\"group_id\":\"41\",\"group_name\":\"Group A\",\"round_name\":\"League Stage\","
                + "\"teams\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\"}]},{\"group_id\":\"42\",\"group_name\":\"Group B\","
                + "\"round_name\":\"League Stage\",\"teams\":[{\"team_id\":3,\"team_name\":\"Nashik Lions\"}]}]");
        TournamentGroupsActivityKt activity = JobRun.launch(TournamentGroupsActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                TournamentGroupsActivityKt.class).putExtra("tournament_id", 77).putExtra("extra_is_add_group", true));
        JobRun.awaitAnswer("tournament/get-tournament-round-group-teams/77");
        Intent add = shadowOf(activity).getNextStartedActivity();
        // The first started activity must be AddGroupActivityKt.
        assertEquals(AddGroupActivityKt.class.getName(), add.getComponent().getClassName());

        // Hands back RESULT_OK for that Intent, as if a group had been added; the same groups path
        // is then awaited again, so the screen reloads its list.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, new Intent());
        JobRun.awaitAnswer("tournament/get-tournament-round-group-teams/77");
        // No second start: the add screen opens once only, even after the reload.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(JobRun.texts(activity).containsAll(List.of("Group A", "Group B")));
    }
}
