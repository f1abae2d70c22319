/*
 * Robolectric tests that drive the tournament profile screen and the scorer, organiser, NRR,
 * heroes and sponsor screens around it. Each test clears shared state first, then registers a
 * canned reply for every API path the screen will call, and only then launches the screen. Most
 * tab tests go through openTab, which answers the tournament detail and team list and then waits
 * on the one path that the chosen tab loads. Tests that need the user to be the organiser or
 * scorer build the intent themselves, because openTab's detail reply carries a different creator.
 * Posted request bodies are read back from JobRun.posted(), where element 2 of each entry is the
 * body.
 */
package com.norvirex.norvirex.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.TournamentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of a tournament's profile, each opened by name as the links
 * and cards do, show that tab's rows: points table, leaderboard, boundary tracker, heroes (endorsed
 * with a tap), teams and sponsors; a saved sponsor uploads its banner.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTabsTest {

    /** Opens the tournament on the named tab and waits for the tab's own data. */
    private static TournamentMatchesActivity openTab(String tabName, String apiPath) throws Exception {
        // Signed in before launch so the screen opens for a user. Only the detail reply decides
        // whether that user is the organiser or scorer.
        JobRun.signIn();
        // The organiser tests below reply with creator_id 101 and user_is_tournament_scores 1.
        // This reply has neither, so the tabs here open in the plain viewer's form.
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":9,"
                + "\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\",\"organizer_profile\":{\"total_tournaments\":3}}");
        // The teams tab test registers no reply of its own and relies on this one.
        JobRun.answer("tournament/v2/get-tournament-all-teams/77", "[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentMatchesActivity.class);
        intent.putExtra("tournamentId", 77);
        // The screen picks the starting tab from this name. The media test passes an empty name
        // and moves the pager itself afterwards.
        intent.putExtra("extra_selected_tab_name", tabName);
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, intent);
        // The detail reply arriving does not mean the tab's rows are there. So each caller passes
        // the path its own tab loads, and assertions run only after that reply.
        JobRun.awaitAnswer(apiPath);
        return activity;
    }

    private static void assertShows(TournamentMatchesActivity activity, String... texts) {
        // The failure message prints every text on screen. containsAll ignores order and any extra
        // texts, so only the listed strings must appear.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of(texts)));
    }

    private static void assertRows(RecyclerView list, int rows) {
        // A height above zero shows the list is laid out and visible, not just filled.
        assertTrue(list.getHeight() > 0);
        // getChildCount counts row views that are attached. It equals the data size only while
        // every row fits on screen, so keep the row counts in these tests small.
        assertEquals(rows, list.getChildCount());
    }

    @Test
    public void pointsTableListsGroupStandings() throws Exception {
        // Clears replies, posts and the signed-in user left over from earlier tests. It must come
        // before any answer call.
        JobRun.reset();
        // A returning user, who has seen the card guide already.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("key_standing_card_detail", true);
        // Counts and points are served as strings. One group holds two teams whose net run rates
        // mirror each other.
        JobRun.answer("tournament/get-tournament-standing/77", "[{\"group\":\"Group A\",\"standing\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\","
                + "\"matches\":\"2\",\"won\":\"2\",\"lost\":\"0\",\"drawn\":\"0\",\"points\":\"4\",\"net_rr\":\"+1.250\"},{\"team_id\":2,"
                + "\"team_name\":\"Nashik Lions\",\"matches\":\"2\",\"won\":\"0\",\"lost\":\"2\",\"drawn\":\"0\",\"points\":\"0\",\"net_rr\":\"-1.250\"}]}]");
        TournamentMatchesActivity activity = openTab("pointsTable", "tournament/get-tournament-standing/77");
        // The net run rates are expected back exactly as served, sign included, so the table must
        // not reformat "+1.250".
        assertShows(activity, "Group A", "Pune Tigers", "+1.250", "Nashik Lions", "-1.250");
    }

    /** The scorer's bonus-point switch turns back when the server refuses the change. */
    @Test
    public void refusedBonusPointSwitchTurnsBack() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Same preference as the first test, set here directly because this test does not go
        // through it.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("key_standing_card_detail", true);
        // creator_id 101 with the scorer flag set is what makes this user see the bonus-point
        // switch.
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":101,"
                + "\"user_is_tournament_scores\":1,\"organizer_profile\":{\"total_tournaments\":3},\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\"}");
        JobRun.answer("tournament/get-tournament-standing/77", "[{\"group\":\"Group A\",\"standing\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\","
                + "\"matches\":\"0\",\"won\":\"0\",\"lost\":\"0\",\"drawn\":\"0\",\"points\":\"0\",\"net_rr\":\"0\"}]}]");
        // Launched by hand instead of through openTab, since openTab registers its own detail
        // reply with creator 9 and no scorer flag.
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TournamentMatchesActivity.class).putExtra("tournamentId", 77).putExtra("extra_selected_tab_name", "pointsTable"));
        JobRun.awaitAnswer("tournament/get-tournament-standing/77");
        CompoundButton bonus = activity.findViewById(R.id.switchBonusPoint);
        // The switch need not be visible as soon as the standings arrive, so the test waits for it
        // before clicking.
        JobRun.await(bonus::isShown);
        bonus.performClick();
        // No reply is registered for this path. The test relies on that to have the change
        // refused.
        JobRun.awaitAnswer("tournament/enable-disable-tournament-bonus-point/77/1");
        // The click flips the switch, so an unchecked switch here means the screen put it back
        // after the refusal.
        assertFalse(bonus.isChecked());
    }

    @Test
    public void leaderboardListsTopBatters() throws Exception {
        JobRun.reset();
        // This path carries no tournament id. Two batters are served, so the list must show
        // exactly two rows.
        JobRun.answer("leaderboard/get-batting-leaderboard", "[{\"player_id\":5,\"name\":\"Ravi Kale\",\"total_runs\":\"212\",\"innings\":\"4\"},"
                + "{\"player_id\":6,\"name\":\"Sameer Joshi\",\"total_runs\":\"150\",\"innings\":\"4\"}]");
        TournamentMatchesActivity activity = openTab("leaderboard", "leaderboard/get-batting-leaderboard");
        // Reaches the fragment's list through its fields directly, so those field names are part
        // of what this test depends on.
        assertRows(activity.leaderBoardFragment.frgBatsmanList.recyclerBatsmen, 2);
        assertShows(activity, "Ravi Kale", "Sameer Joshi");
    }

    @Test
    public void boundaryTrackerListsSixHitters() throws Exception {
        JobRun.reset();
        // The tracker loads two paths. openTab waits only on the detail one below, which holds
        // both the totals and the six-hitters' leaderboard.
        JobRun.answer("special/get-tournament-team-boundary-tracker/77", "[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\"}]");
        JobRun.answer("special/get-tournament-boundary-tracker-detail/77", "{\"total_boundary\":{\"total_four\":\"8\",\"total_six\":\"7\"},"
                + "\"team\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\"}],\"six_counter\":{\"leaderboard\":["
                + "{\"player_id\":5,\"player_name\":\"Ravi Kale\",\"team_name\":\"Pune Tigers\",\"total_six\":4},"
                + "{\"player_id\":6,\"player_name\":\"Sameer Joshi\",\"team_name\":\"Nashik Lions\",\"total_six\":3}]}}");
        // The boundary tracker is opened by the tab name "stats".
        TournamentMatchesActivity activity = openTab("stats", "special/get-tournament-boundary-tracker-detail/77");
        // The last string is the second hitter's team name, read from the leaderboard entry.
        assertShows(activity, "Ravi Kale", "Sameer Joshi", "Nashik Lions");
    }

    @Test
    public void heroesShowsAwardedPlayersAndTakesAnEndorsement() throws Exception {
        JobRun.reset();
        // The first hero has player_id 303. The endorsement below must target that player.
        JobRun.answer("tournament/get-tournament-heroes-new/77", "[{\"name\":\"Best Batter\",\"player_id\":303,\"player_name\":\"Ravi Kale\","
                + "\"team_name\":\"Pune Tigers\",\"total_runs\":\"212\"},{\"name\":\"Best Bowler\",\"player_id\":404,\"player_name\":\"Sameer Joshi\","
                + "\"team_name\":\"Nashik Lions\"}]");
        JobRun.answer("player/endorse-player", "{\"total_endorse_count\":1,\"is_loggedin_endorse\":1}");
        TournamentMatchesActivity activity = openTab("heroes", "tournament/get-tournament-heroes-new/77");
        assertShows(activity, "Best Batter", "Ravi Kale", "Best Bowler", "Sameer Joshi");
        // findViewById returns the first matching view in the hierarchy, here the first hero row's
        // endorse area, so the endorsement goes to player 303.
        activity.findViewById(R.id.layEndorseRaw).performClick();
        JobRun.awaitAnswer("player/endorse-player");
        // The endorsement is expected to be the first post in this test, hence index 0.
        String body = JobRun.posted().get(0)[2];
        // Worked case: tapping the first hero must post its player_id 303 along with is_endorse
        // set to 1.
        assertTrue(body, body.contains("\"player_id\":303") && body.contains("\"is_endorse\":1"));
    }

    @Test
    public void teamsTabListsTournamentTeams() throws Exception {
        JobRun.reset();
        // No reply of its own, so the rows come from the team list that openTab answers.
        TournamentMatchesActivity activity = openTab("team", "tournament/v2/get-tournament-all-teams/77");
        // Waits for bound rows, since the reply arriving earlier does not guarantee they are
        // drawn.
        JobRun.await(() -> ((RecyclerView) activity.findViewById(R.id.rvTournamentTeams)).getChildCount() > 0);
        assertShows(activity, "Pune Tigers", "Nashik Lions");
    }

    /** The tournament's scorer taps the teams tab's "+" and gets the add-team options for the tournament. */
    @Test
    public void teamsTabAddButtonOpensTheAddTeamOptions() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Creator 101 plus the scorer flag lets this user see the add-team button.
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":101,"
                + "\"user_is_tournament_scores\":1,\"organizer_profile\":{\"total_tournaments\":3},\"from_date\":\"2026-06-01T00:00:00\",\"to_date\":\"2026-06-20T00:00:00\"}");
        // Answered again because this test launches the screen itself instead of through openTab.
        JobRun.answer("tournament/v2/get-tournament-all-teams/77", "[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\"}]");
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TournamentMatchesActivity.class).putExtra("tournamentId", 77).putExtra("extra_selected_tab_name", "team"));
        JobRun.awaitAnswer("tournament/v2/get-tournament-all-teams/77");
        View add = activity.findViewById(R.id.fabAddTeam);
        // The button need not be visible as soon as the teams arrive.
        JobRun.await(add::isShown);
        JobRun.tap(add);
        // Robolectric records started activities instead of starting them. This reads the one the
        // tap asked for.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddTeamInTournamentOptionsActivityKt.class.getName(), next.getComponent().getClassName());
        // The next screen reads the id under "tournament_id", not the "tournamentId" key used to
        // open this one.
        assertEquals(77, next.getIntExtra("tournament_id", 0));
    }

    /**
     * The NRR calculator asks for the tournament and team in named fields, then the group's
     * table and choices, with Generate NRR last; a filled form sends the calculation.
     */
    @Test
    public void nrrCalculatorSendsTheFilledForm() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The path ends with the tournament id 77 and the team id 1 of the team picked below.
        JobRun.answer("tournament/get-group-standing-by-tournament-and-team/77/1", "[{\"team_id\":1,\"team_name\":\"Pune Tigers\","
                + "\"points\":\"4\",\"net_rr\":\"+1.2\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\",\"points\":\"2\",\"net_rr\":\"-0.4\"}]");
        JobRun.answer("tournament/generate-nrr", "{\"statement\":\"Win by 20 runs\",\"is_share\":1}");
        // The tournament travels as an intent extra, while the teams travel as a JSON string.
        TournamentModel tournament = new TournamentModel();
        tournament.setTournamentId(77);
        tournament.setName("Monsoon Cup");
        CalculateNRRActivityKt screen = JobRun.launch(CalculateNRRActivityKt.class, new Intent(RuntimeEnvironment.getApplication(),
                CalculateNRRActivityKt.class).putExtra("tournaments", tournament)
                .putExtra("teams", "[{\"team_id\":1,\"team_name\":\"Pune Tigers\"},{\"team_id\":2,\"team_name\":\"Nashik Lions\"}]"));
        TextInputLayout tournamentField = screen.findViewById(R.id.ilTournamentName);
        TextInputLayout teamField = screen.findViewById(R.id.ilTeamName);
        // Each input layout must wrap the edit text with the matching id, so the hint and the
        // field stay paired.
        assertEquals(screen.findViewById(R.id.etTournamentName), tournamentField.getEditText());
        assertEquals(screen.findViewById(R.id.etTeamName), teamField.getEditText());
        // Generate stays hidden until a team is picked.
        assertEquals(View.GONE, screen.findViewById(R.id.btnGenerateNRR).getVisibility());

        AutoCompleteTextView team = screen.findViewById(R.id.etTeamName);
        // Calls the dropdown's item listener directly with position 0. That is the first team
        // served, id 1, which triggers the standing request for 77/1 awaited next.
        team.getOnItemClickListener().onItemClick(null, team, 0, 0);
        JobRun.awaitAnswer("tournament/get-group-standing-by-tournament-and-team/77/1");
        View generate = screen.findViewById(R.id.btnGenerateNRR);
        // Once the table loads, Generate must be shown and sit below the detail layout, not
        // overlapping it.
        assertTrue(generate.isShown() && screen.findViewById(R.id.layDetail).getBottom() <= generate.getTop());
        ((Spinner) screen.findViewById(R.id.spinTeamNameB)).setSelection(2);
        ((EditText) screen.findViewById(R.id.edtRuns)).setText("160");
        ((EditText) screen.findViewById(R.id.edtOvers)).setText("20");
        // Scrolls the button into view and lets layout settle, so the tap lands on it.
        generate.requestRectangleOnScreen(new Rect(0, 0, generate.getWidth(), generate.getHeight()), true);
        JobRun.settle(200);
        JobRun.tap(generate);
        JobRun.awaitAnswer("tournament/generate-nrr");
        // Takes the last post so that any earlier posts on this screen do not matter.
        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // The body must carry the runs of 160 and the overs of 20 entered above.
        assertTrue(body, body.contains("160") && body.contains("20"));
    }

    /**
     * The organiser's heroes screen names its slots; the best batter's slot takes a tap to
     * pick a player, and each extra award shows its edit and delete, edit opening the award.
     */
    @Test
    public void heroesSlotsAndAwardsTakeTheirTaps() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // All three slots are unset, so each shows its tap-to-select prompt.
        JobRun.answer("tournament/get-tournament-leaderboard-heroes/77", "{\"player_of_tournament\":{\"is_set\":0},"
                + "\"player_of_tournament_batsman\":{\"is_set\":0},\"player_of_tournament_bowler\":{\"is_set\":0}}");
        JobRun.answer("tournament/get-tournament-awards/77", "[{\"tournament_award_mapping_id\":5,\"award_text\":\"Best fielder\","
                + "\"player_id\":303,\"player_name\":\"Ravi Kale\",\"team_name\":\"Pune Tigers\"},{\"tournament_award_mapping_id\":6,"
                + "\"award_text\":\"Best catch\",\"player_id\":404,\"player_name\":\"Sameer Joshi\",\"team_name\":\"Nashik Lions\"}]");
        TournamentHeroesChangeActivityKt screen = JobRun.launch(TournamentHeroesChangeActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentHeroesChangeActivityKt.class).putExtra("tournament_id", 77));
        RecyclerView awards = screen.findViewById(R.id.rvGetTournamentAwards);
        // Both awards must be bound as rows before texts are read.
        JobRun.await(() -> awards.getChildCount() == 2);
        assertTrue(JobRun.texts(screen).containsAll(List.of("Player of the tournament", "Best batter", "Best bowler",
                "Tap to select the best batter", "Best fielder", "Ravi Kale")));
        JobRun.assertApart(awards);

        // The batter slot is an included layout. The tap target is its content view inside, whose
        // size is checked next.
        View batter = screen.findViewById(R.id.viewBatsman).findViewById(R.id.lnrPlayerConetnt);
        assertTrue(batter.getWidth() > 0 && batter.getHeight() > 0);
        JobRun.tap(batter);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(TournamentHeroesSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // The batter's slot is expected to pass position 1 to the selection screen.
        assertEquals(1, pick.getIntExtra("position", -1));

        // Row index 1 is the second award. Both its edit and its delete must have width, not just
        // exist.
        View edit = awards.getChildAt(1).findViewById(R.id.ivEdit);
        assertTrue(edit.isShown() && edit.getWidth() > 0 && awards.getChildAt(1).findViewById(R.id.ivDelete).getWidth() > 0);
        JobRun.tapRow(awards, 1, R.id.ivEdit);
        // Editing an award opens the add-more-awards screen.
        assertEquals(TournamentAddMoreAwardsActivityKt.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** With no best batter or bowler generated yet, the heroes screen still lists the extra awards. */
    @Test
    public void heroesScreenListsAwardsWithoutBatterAndBowler() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The batter and bowler keys are missing entirely, not just unset, and the awards list
        // must still load.
        JobRun.answer("tournament/get-tournament-leaderboard-heroes/77", "{\"player_of_tournament\":{\"is_set\":0}}");
        JobRun.answer("tournament/get-tournament-awards/77", "[{\"tournament_award_mapping_id\":5,\"award_text\":\"Best fielder\","
                + "\"player_id\":303,\"player_name\":\"Ravi Kale\",\"team_name\":\"Pune Tigers\"},{\"tournament_award_mapping_id\":6,"
                + "\"award_text\":\"Best catch\",\"player_id\":404,\"player_name\":\"Sameer Joshi\",\"team_name\":\"Nashik Lions\"}]");
        TournamentHeroesChangeActivityKt screen = JobRun.launch(TournamentHeroesChangeActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentHeroesChangeActivityKt.class).putExtra("tournament_id", 77));
        JobRun.awaitAnswer("tournament/get-tournament-awards/77");
        RecyclerView awards = screen.findViewById(R.id.rvGetTournamentAwards);
        // Lets the rows bind after the reply before counting them exactly.
        JobRun.settle(200);
        assertEquals(2, awards.getChildCount());
        assertTrue(JobRun.texts(screen).toString(), JobRun.texts(screen).containsAll(List.of("Best fielder", "Ravi Kale", "Best catch", "Sameer Joshi")));
    }

    @Test
    public void mediaTabShowsThePhotosWithoutTheEmptyState() throws Exception {
        JobRun.reset();
        // Two photo items are served, so the grid must show two cells and no empty state.
        JobRun.answer("tournament/get-tournament-matches-media/77", "[{\"media_id\":41,\"media_type\":\"image\",\"media\":\"https://cdn.example/a.jpg\",\"is_photo\":1},"
                + "{\"media_id\":42,\"media_type\":\"image\",\"media\":\"https://cdn.example/b.jpg\",\"is_photo\":1}]");
        // The empty tab name leaves the tab to the screen, so the only path to wait on is the
        // detail.
        TournamentMatchesActivity activity = openTab("", "tournament/v2/get-tournament-detail/77");
        // Moves to page index 7. The test then waits for the media request, so that page must be
        // the one that loads media.
        activity.viewPager.setCurrentItem(7);
        JobRun.awaitAnswer("tournament/get-tournament-matches-media/77");
        RecyclerView photos = activity.findViewById(R.id.rvTournamentMedia);
        JobRun.await(() -> photos.getChildCount() == 2);
        assertTrue(photos.getHeight() > 0);
        // The empty-state text must be absent once photos exist.
        assertFalse(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("No photos or videos yet."));
    }

    @Test
    public void sponsorsTabListsSponsorsByCategory() throws Exception {
        JobRun.reset();
        // One category with two published sponsors.
        JobRun.answer("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/77", "[{\"key\":\"Title Sponsor\",\"values\":["
                + "{\"tournament_sponsor_id\":8,\"sponsor_name\":\"Deccan Motors\",\"is_published\":1},"
                + "{\"tournament_sponsor_id\":9,\"sponsor_name\":\"Konkan Foods\",\"is_published\":1}]}]");
        // The tab name is spelled "sponsered", as the screen matches it.
        TournamentMatchesActivity activity = openTab("sponsered", "tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/77");
        assertShows(activity, "Title Sponsor");
        // The category's header and its two sponsors' logos.
        assertRows(activity.findViewById(R.id.rvSponsor), 3);
    }

    @Test
    public void organiserSeesDeleteOnAnUnpublishedSponsor() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Creator 101 without the scorer flag is enough for the organiser controls checked below.
        JobRun.answer("tournament/v2/get-tournament-detail/77", "{\"tournament_id\":77,\"name\":\"Monsoon Cup\",\"type\":1,\"creator_id\":101,"
                + "\"organizer_profile\":{\"total_tournaments\":3}}");
        JobRun.answer("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/77", "[{\"key\":\"Title Sponsor\",\"values\":["
                + "{\"tournament_sponsor_id\":8,\"sponsor_name\":\"Deccan Motors\",\"is_published\":1},"
                + "{\"tournament_sponsor_id\":9,\"sponsor_name\":\"Konkan Foods\",\"is_published\":0}]}]");
        TournamentMatchesActivity activity = JobRun.launch(TournamentMatchesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TournamentMatchesActivity.class).putExtra("tournamentId", 77).putExtra("extra_selected_tab_name", "sponsered"));
        JobRun.awaitAnswer("tournament/sponsor/get-tournament-sponsor-data-by-tournament-id/77");

        RecyclerView sponsors = activity.findViewById(R.id.rvSponsor);
        // Child 0 is the category header. Child 1 is the published sponsor, without delete, and
        // child 2 is the unpublished one, with delete.
        assertFalse(sponsors.getChildAt(1).findViewById(R.id.ivDelete).isShown());
        assertTrue(sponsors.getChildAt(2).findViewById(R.id.ivDelete).isShown());
        List<String> unpublished = new ArrayList<>();
        // Gathers the texts inside the unpublished row only, so the label is checked on that row.
        JobRun.collect(sponsors.getChildAt(2), unpublished);
        assertTrue(unpublished.toString(), unpublished.contains("Unpublished"));
    }

    @Test
    public void savedSponsorUploadsItsBanner() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/sponsor/get-tournament-sponsor-form-data", "{\"data\":{\"sponsor_category_data\":["
                + "{\"sponsor_category_id\":3,\"name\":\"Title Sponsor\"},{\"sponsor_category_id\":4,\"name\":\"Kit Sponsor\"}]}}");
        // The save reply returns a sponsor id, and the banner upload follows it.
        JobRun.answer("tournament/sponsor/add-update-tournament-sponsor", "{\"data\":{\"sponsor_id\":55}}");
        JobRun.answer("other/upload", "{\"data\":{}}");
        AddTournamentSponsorActivityKt activity = JobRun.launch(AddTournamentSponsorActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), AddTournamentSponsorActivityKt.class).putExtra("tournament_id", 77));
        ((Spinner) activity.findViewById(R.id.spinnerSponsorCategory)).setSelection(2);
        // An empty temp file is enough to stand as the chosen logo.
        java.io.File logo = java.io.File.createTempFile("logo", ".png");
        // Sets the private logo path by reflection so the save has a logo to upload without going
        // through an image picker.
        java.lang.reflect.Field path = AddTournamentSponsorActivityKt.class.getDeclaredField("logoImagePath");
        path.setAccessible(true);
        path.set(activity, logo.getPath());
        activity.findViewById(R.id.btnAdd).performClick();
        JobRun.await(activity::isFinishing);
        // Three posts are expected. Index 0 is the save, carrying the category, and index 2 is the
        // upload, carrying "adsponsor".
        assertEquals(3, JobRun.posted().size());
        // Spinner position 2 is expected to map to category id 4, the second of the two categories
        // served.
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"sponsor_category\":4"));
        assertTrue(JobRun.posted().get(2)[2].contains("adsponsor"));
    }
}
