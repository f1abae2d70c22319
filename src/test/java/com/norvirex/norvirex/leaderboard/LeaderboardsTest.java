/*
 * Drives the leaderboard screens under Robolectric, using answers set up through JobRun. Each test
 * resets JobRun and usually signs in. It then sets the JSON for every API path the screen will
 * request, opens the screen with open, and checks the texts it shows. The open helper launches the
 * activity and waits until one named path has been answered, so the assertions run on a loaded
 * screen. The default entries in the filter answers decide which list path the screen must ask for
 * next; the tests match on that path.
 */
package com.norvirex.norvirex.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Each leaderboard loads its filters, then lists the players or teams they select. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest {

    /**
     * Returns only once the given path has been answered, so callers pass the last path the screen
     * loads, such as the list path rather than its filter path.
     */
    private static <A extends Activity> A open(Class<A> screen, String apiPath) throws Exception {
        A activity = JobRun.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        JobRun.awaitAnswer(apiPath);
        return activity;
    }

    /**
     * The full list of shown texts is the failure message, so a missing name is reported together
     * with what the screen actually held.
     */
    private static void assertShows(Activity activity, String... texts) {
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of(texts)));
    }

    @Test
    public void globalLeaderboardListsTopBatters() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("leaderboard/get-global-batting-leaderboard",
                "[{\"player_id\":55,\"name\":\"Ravi Kumar\",\"rank\":1,\"total_runs\":\"812\",\"innings\":\"20\",\"city_name\":\"Pune\"},"
                        + "{\"player_id\":56,\"name\":\"Imran Shaikh\",\"rank\":2,\"total_runs\":\"790\",\"innings\":\"22\",\"city_name\":\"Goa\"}]");
        // Only the list path is answered and awaited here; no filter answer is set for this
        // screen.
        assertShows(open(GlobalLeaderBoardActivityKt.class, "leaderboard/get-global-batting-leaderboard"), "Ravi Kumar", "Imran Shaikh");
    }

    /** A filter tap when the filter answer holds no lists asks once more, not again and again. */
    @Test
    public void globalLeaderboardFilterTapOnEmptyFiltersAsksOnce() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        String filters = "leaderboard/get-global-leaderboard-filter";
        JobRun.answer(filters, "{}");
        // The count is taken relative to this figure so that earlier requests to the same path do
        // not enter the check.
        long before = JobRun.served(filters);
        GlobalLeaderBoardActivityKt board = open(GlobalLeaderBoardActivityKt.class, filters);
        shadowOf(board).clickMenuItem(R.id.action_filter_simple);
        JobRun.awaitAnswer(filters);
        // The pause gives any further repeated filter requests time to be made before the count is
        // read.
        JobRun.settle(2000);
        // Two requests are expected, one on opening and one for the tap; a higher count would mean
        // the empty answer started a repeat.
        assertEquals(2, JobRun.served(filters) - before);
    }

    @Test
    public void tableToppersListTeams() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter",
                "{\"type\":[{\"text\":\"Most wins\",\"value\":\"MW\",\"is_default\":1}],"
                        + "\"time\":[{\"text\":\"All Time\",\"value\":\"-1\",\"is_default\":1}]}");
        // The last segment MW is the value of the type marked is_default, and the -1 before the
        // ball type matches the All Time preset's value.
        String toppers = "leaderboard/tabletopper/get-team-table-topper-leaderboard/-1/-1/LEATHER/null/-1/-1/-1/MW";
        JobRun.answer(toppers, "[{\"team_id\":3,\"team_name\":\"Deccan Strikers\",\"rank\":1},{\"team_id\":4,\"team_name\":\"Malwa Kings\",\"rank\":2}]");
        assertShows(open(TableToppersActivityKt.class, toppers), "Deccan Strikers", "Malwa Kings");
    }

    /** A filter list with no time preset still lists the teams, for all time. */
    @Test
    public void tableToppersListTeamsWithNoTimePreset() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter",
                "{\"type\":[{\"text\":\"Most wins\",\"value\":\"MW\",\"is_default\":1}]}");
        // The path is the same as in the test with the All Time preset, so with no time list the
        // screen must still send the same -1 segments.
        String toppers = "leaderboard/tabletopper/get-team-table-topper-leaderboard/-1/-1/LEATHER/null/-1/-1/-1/MW";
        JobRun.answer(toppers, "[{\"team_id\":3,\"team_name\":\"Deccan Strikers\",\"rank\":1},{\"team_id\":4,\"team_name\":\"Malwa Kings\",\"rank\":2}]");
        assertShows(open(TableToppersActivityKt.class, toppers), "Deccan Strikers", "Malwa Kings");
    }

    @Test
    public void badgeLeaderboardListsItsDefaultBadgesHolders() throws Exception {
        // No sign-in here, unlike the other leaderboards.
        JobRun.reset();
        JobRun.answer("leaderboard/badge/get-badge-leaderboard-filter",
                "[{\"id\":8,\"badge_name\":\"Wall\",\"badge_type\":\"batting\",\"is_default\":0},"
                        + "{\"id\":9,\"badge_name\":\"Run Machine\",\"badge_type\":\"batting\",\"match_type\":\"T20\",\"is_default\":1}]");
        // The last segment 9 is the id of the badge marked is_default 1, not of the first badge,
        // 8, so taking the first entry would ask for the wrong path.
        String holders = "leaderboard/badge/get-badge-leaderboard/-1/-1/-1/9";
        JobRun.answer(holders, "{\"message\":\"Updated today\",\"data\":[{\"rank\":1,\"player_id\":55,\"name\":\"Ravi Kumar\",\"total_value\":\"7\","
                + "\"city_name\":\"Pune\"},{\"rank\":2,\"player_id\":56,\"name\":\"Imran Shaikh\",\"total_value\":\"5\",\"city_name\":\"Goa\"}]}");
        BadgesLeaderBoardActivityKt activity = open(BadgesLeaderBoardActivityKt.class, holders);
        // The badge title is matched with contains because the shown text joins badge_name with
        // badge_type in parentheses and may hold more around it.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).stream().anyMatch(t -> t.contains("Run Machine (batting)")));
        assertShows(activity, "Ravi Kumar", "Imran Shaikh");
    }

    /** A list that comes without an update note still shows its rows. */
    @Test
    public void badgeHoldersShowWithoutAnUpdateNote() throws Exception {
        JobRun.reset();
        JobRun.answer("leaderboard/badge/get-badge-leaderboard-filter",
                "[{\"id\":9,\"badge_name\":\"Run Machine\",\"badge_type\":\"batting\",\"match_type\":\"T20\",\"is_default\":1}]");
        String holders = "leaderboard/badge/get-badge-leaderboard/-1/-1/-1/9";
        // The answer is a bare array instead of an object with message and data, the form used by
        // the previous test.
        JobRun.answer(holders, "[{\"rank\":1,\"player_id\":55,\"name\":\"Ravi Kumar\",\"total_value\":\"7\"},"
                + "{\"rank\":2,\"player_id\":56,\"name\":\"Imran Shaikh\",\"total_value\":\"5\"}]");
        assertShows(open(BadgesLeaderBoardActivityKt.class, holders), "Ravi Kumar", "Imran Shaikh");
    }
}
