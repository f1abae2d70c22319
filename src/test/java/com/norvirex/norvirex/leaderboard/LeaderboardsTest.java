package com.norvirex.norvirex.leaderboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 78-80: each leaderboard loads its filters, then shows what they select. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardsTest {

    private static <A extends Activity> A open(Class<A> screen) throws Exception {
        A activity = JobRun.launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        JobRun.settle(1500);
        return activity;
    }

    private static void assertShows(Activity activity, String text) {
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains(text));
    }

    @Test
    public void globalLeaderboardListsTopBatters() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("leaderboard/get-global-batting-leaderboard",
                "[{\"player_id\":55,\"name\":\"Ravi Kumar\",\"rank\":1,\"total_runs\":\"812\",\"innings\":\"20\",\"city_name\":\"Pune\"}]");
        assertShows(open(GlobalLeaderBoardActivityKt.class), "Ravi Kumar");
    }

    @Test
    public void tableToppersListTeams() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard-filter",
                "{\"type\":[{\"text\":\"Most wins\",\"value\":\"MW\",\"is_default\":1}],"
                        + "\"time\":[{\"text\":\"All Time\",\"value\":\"-1\",\"is_default\":1}]}");
        JobRun.answer("leaderboard/tabletopper/get-team-table-topper-leaderboard/-1/-1/LEATHER/null/-1/-1/-1/MW",
                "[{\"team_id\":3,\"team_name\":\"Deccan Strikers\",\"rank\":1}]");
        assertShows(open(TableToppersActivityKt.class), "Deccan Strikers");
    }

    @Test
    public void badgeLeaderboardHeadsItsDefaultBadge() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("leaderboard/badge/get-badge-leaderboard-filter",
                "[{\"id\":8,\"badge_name\":\"Wall\",\"badge_type\":\"batting\",\"is_default\":0},"
                        + "{\"id\":9,\"badge_name\":\"Run Machine\",\"badge_type\":\"batting\",\"match_type\":\"T20\",\"is_default\":1}]");
        BadgesLeaderBoardActivityKt activity = open(BadgesLeaderBoardActivityKt.class);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).stream().anyMatch(t -> t.contains("Run Machine (batting)")));
    }
}
