/*
 * Tests the daily top performers screen and the century of the day screen that a story card opens.
 * Each screen first loads a filter or a help text and then a players list. Both share the two-row
 * PLAYERS answer and the assertShowsBoth check. Two tests drive the lifecycle by hand: they stop
 * the screen right after resume and bring it back, to prove that a load cut off by leaving still
 * ends with the list shown. The first test also checks that the date picker appears only on a tap,
 * and that a row's view-match tap starts the scoreboard with that row's match_id.
 */
package com.norvirex.norvirex.leaderboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.StoryHome;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

/**
 * The side menu's top performers list the day's best players of the city, each row opening
 * its match; the century of the day story card opens the day's centurions.
 */
@RunWith(RobolectricTestRunner.class)
public class TopPerformersJobTest {

    /**
     * The two rows carry distinct match_id values; 77, on the first row, is the one the match tap
     * must pass on.
     */
    private static final String PLAYERS = "[{\"player_id\":5,\"rank\":1,\"name\":\"Kiran Rao\",\"team_name\":\"Falcons\",\"match_id\":77,\"total\":\"120\"},"
            + "{\"player_id\":6,\"rank\":2,\"name\":\"Omar Khan\",\"team_name\":\"Hawks\",\"match_id\":78,\"total\":\"98\"}]";

    @Test
    public void listsTheDaysTopPerformersAndOpensTheirMatch() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The filter path ends in the current year read from the device clock, so it matches
        // whatever year the test runs in.
        JobRun.answer("leaderboard/get-top-performers-filter/" + Calendar.getInstance().get(Calendar.YEAR),
                "{\"leather\":[{\"text\":\"All\",\"value\":\"-1\",\"is_default\":1}],\"tennis\":[{\"text\":\"All\",\"value\":\"-1\",\"is_default\":1}]}");
        // Both ball types default to -1 in the filter answer, and the list path asks for the
        // leather ball type.
        JobRun.answer("leaderboard/get-daily-top-performers?ballType=LEATHER", PLAYERS);
        // A user who has seen the one-time location guide, which covers the screen on the first visit.
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putBoolean("pref_kay_top_performers_locations_help", true);
        DailyTopPerformersActivityKt screen = JobRun.launch(DailyTopPerformersActivityKt.class, new Intent());
        JobRun.awaitAnswer("leaderboard/get-daily-top-performers");

        RecyclerView list = assertShowsBoth(screen);
        // No date picker opens by itself over the list; a tapped date opens it.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("Date Picker"));
        JobRun.tap(screen.findViewById(R.id.tvDate));
        JobRun.settle(200);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("Date Picker"));
        // Row 0 is Kiran Rao, whose match_id is 77.
        JobRun.tapRow(list, 0, R.id.tvViewMatch);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the fallback value, so a missing match_id extra fails this check as well.
        assertEquals(77, next.getIntExtra("match_id", 0));
    }

    /** A user who leaves while the filters load finds the day's list on coming back. */
    @Test
    public void listsTheDaysTopPerformersOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("leaderboard/get-top-performers-filter/" + Calendar.getInstance().get(Calendar.YEAR),
                "{\"leather\":[{\"text\":\"All\",\"value\":\"-1\",\"is_default\":1}],\"tennis\":[{\"text\":\"All\",\"value\":\"-1\",\"is_default\":1}]}");
        JobRun.answer("leaderboard/get-daily-top-performers?ballType=LEATHER", PLAYERS);
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putBoolean("pref_kay_top_performers_locations_help", true);
        // Building the controller by hand, rather than with JobRun.launch, lets the test stop the
        // screen right after resume while its requests may still be under way.
        ActivityController<DailyTopPerformersActivityKt> screen = Robolectric.buildActivity(DailyTopPerformersActivityKt.class, new Intent())
                .create().start().resume();
        screen.pause().stop();
        // The pause lets pending answers arrive while the screen is stopped.
        JobRun.settle(500);
        // visible() attaches the window so the rows can be laid out and counted.
        screen.restart().resume().visible();
        JobRun.awaitAnswer("leaderboard/get-daily-top-performers");
        JobRun.settle(500);
        assertShowsBoth(screen.get());
    }

    @Test
    public void theCenturyStoryCardListsTheDaysCenturions() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The 25 in this path is the same number as the second StoryHome argument given below.
        JobRun.answer("leaderboard/get-daily-top-performers-award-help-text/-1/25", "{\"title\":\"Century of the day\"}");
        // The date in the query is the extra_init_date passed below.
        JobRun.answer("leaderboard/get-daily-badges-performers/25?ballType=TENNIS&date=2024-05-02", PLAYERS);
        Intent intent = new Intent().putExtra("extra_init_date", "2024-05-02").putExtra("overs", "20").putExtra("position", 0)
                .putExtra("extra_story", new StoryHome(9, 25));
        CenturyFiftyFiferLeaderBoardActivityKt screen = JobRun.launch(CenturyFiftyFiferLeaderBoardActivityKt.class, intent);
        JobRun.awaitAnswer("leaderboard/get-daily-badges-performers/25");

        assertShowsBoth(screen);
        // The help text's title shows in capitals as the action bar title.
        assertEquals("CENTURY OF THE DAY", screen.getSupportActionBar().getTitle().toString());
    }

    /** A user who leaves while the century card's help text loads finds the day's centurions on coming back. */
    @Test
    public void theCenturyStoryCardListsTheDaysCenturionsOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("leaderboard/get-daily-top-performers-award-help-text/-1/25", "{\"title\":\"Century of the day\"}");
        JobRun.answer("leaderboard/get-daily-badges-performers/25?ballType=TENNIS&date=2024-05-02", PLAYERS);
        Intent intent = new Intent().putExtra("extra_init_date", "2024-05-02").putExtra("overs", "20").putExtra("position", 0)
                .putExtra("extra_story", new StoryHome(9, 25));
        ActivityController<CenturyFiftyFiferLeaderBoardActivityKt> screen = Robolectric.buildActivity(CenturyFiftyFiferLeaderBoardActivityKt.class, intent)
                .create().start().resume();
        screen.pause().stop();
        JobRun.settle(500);
        screen.restart().resume().visible();
        // The wait is on the second row's name rather than on a request, because the list may have
        // been answered at any point around the stop.
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Omar Khan"));
        assertShowsBoth(screen.get());
    }

    /** Both players' rows show, at the default screen size. */
    private static RecyclerView assertShowsBoth(Activity screen) {
        // The texts are read once and used for both name checks.
        List<String> texts = JobRun.texts(screen);
        assertTrue(texts.toString(), texts.contains("Kiran Rao") && texts.contains("Omar Khan"));
        RecyclerView list = screen.findViewById(R.id.rvDashboard);
        // The child count covers laid-out rows, so exactly two means each player got one row and
        // no extra row was added.
        assertEquals(2, list.getChildCount());
        return list;
    }
}
