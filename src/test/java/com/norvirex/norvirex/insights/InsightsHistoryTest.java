/*
 * Checks the insight history screen for two kinds of user, chosen by the is_pro value sent at
 * login. With is_pro 1 the screen asks for viewed players, and a tapped row opens player insights;
 * with is_pro 0 it asks for viewed matches, and a tapped row opens the scorecard. Each test resets
 * JobRun, registers the reply for the path it expects, then signs in and launches, so waiting on
 * that path also checks which list the screen chose. Two further cases cover an empty first page
 * followed by a refresh, and leaving the screen while the first load is still pending.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvirex.android.util.AppConstants;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.player.PlayerInsighsActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * The insights a user viewed: a Pro user's viewed players open their insights again, or the
 * screen tells that there are none; a user without Pro sees the viewed matches, which open their
 * scorecards.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsHistoryTest {

    /**
     * Signs in user 101 with the given is_pro value, launches the history screen and waits until
     * apiPath has been answered; callers register the reply for apiPath before calling.
     */
    private static InsightsHistoryActivityKt open(int isPro, String apiPath) throws Exception {
        // A fresh start: no scoring screen has been left in this run (a test before may have set it).
        AppConstants.isBackFromScoring = false;
        // Login comes before launch because the is_pro flag set here is what these tests vary to
        // pick the player or the match history.
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":" + isPro + ",\"is_valid_device\":1}").getAsJsonObject());
        InsightsHistoryActivityKt activity = JobRun.launch(InsightsHistoryActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsHistoryActivityKt.class));
        JobRun.awaitAnswer(apiPath);
        return activity;
    }

    /**
     * Waits until the list shows exactly the expected number of rows and has a non-zero height, so
     * a later row tap hits a laid-out view.
     */
    private static RecyclerView shownList(InsightsHistoryActivityKt activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rvMatches);
        JobRun.await(() -> list.getChildCount() == rows && list.getHeight() > 0);
        return list;
    }

    @Test
    public void viewedPlayersReopenTheirInsights() throws Exception {
        JobRun.reset();
        // A bare array is given here, while the empty case below uses an object with data and
        // page; this path is given both shapes in this file.
        JobRun.answer("insights/get-insight-history?type=player", "[{\"player_id\":303,\"name\":\"Ravi Kale\"},{\"player_id\":404,\"name\":\"Sameer Joshi\"}]");
        InsightsHistoryActivityKt activity = open(1, "insights/get-insight-history?type=player");
        RecyclerView players = shownList(activity, 2);
        assertTrue(JobRun.texts(activity).containsAll(List.of("Ravi Kale", "Sameer Joshi")));
        // Taps row 1, the second entry, so the started intent must carry 404 rather than the first
        // row's 303.
        JobRun.tapRow(players, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerInsighsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(404, next.getIntExtra("playerId", 0));
    }

    /** A Pro user who leaves while the viewed players load finds them on coming back. */
    @Test
    public void viewedPlayersShowOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        AppConstants.isBackFromScoring = false;
        JobRun.answer("insights/get-insight-history?type=player", "[{\"player_id\":303,\"name\":\"Ravi Kale\"},{\"player_id\":404,\"name\":\"Sameer Joshi\"}]");
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1,\"is_valid_device\":1}").getAsJsonObject());
        // Built by hand instead of through JobRun.launch so the lifecycle can be driven step by
        // step; setup moves the activity through create, start and resume.
        ActivityController<InsightsHistoryActivityKt> screen = Robolectric.buildActivity(InsightsHistoryActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsHistoryActivityKt.class)).setup();
        // The first tab asks for its page 500 ms after the start; the user leaves before the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Pausing and stopping at 600 ms puts the leave after the first tab's request at 500 ms
        // but before the test lets its answer arrive.
        screen.pause().stop();
        // The 500 ms settle lets the answer come back while the screen is stopped, which is the
        // case under test.
        JobRun.settle(500);
        screen.restart().resume();
        // The check is that two laid-out rows show after the return, without a new launch.
        shownList(screen.get(), 2);
    }

    /** A Pro user who has viewed no player yet is told so, when the one page is empty; a refresh then asks again. */
    @Test
    public void noViewedPlayersShowsTheBlankState() throws Exception {
        JobRun.reset();
        // The data array is empty, with the page info alongside; an empty page is what should
        // bring up the blank-state text.
        JobRun.answer("insights/get-insight-history?type=player", "{\"data\":[],\"page\":{\"serverdatetime\":1750000000}}");
        InsightsHistoryActivityKt activity = open(1, "insights/get-insight-history?type=player");
        // A fixed settle is used here instead of shownList, since with no rows there is no row
        // count to wait for.
        JobRun.settle(300);
        assertTrue(JobRun.texts(activity).contains("You have not viewed any player insights yet."));
        ((PlayerViewedFragmentKt) ReflectionHelpers.getField(activity, "playerViewed")).onRefresh();
        // Waiting on the same path a second time shows that a refresh sends the request again
        // after an empty page.
        JobRun.awaitAnswer("insights/get-insight-history?type=player");
    }

    @Test
    public void viewedMatchesOpenTheirScorecards() throws Exception {
        JobRun.reset();
        // Each match row carries type 3 and its team ids; only the team names and match_id are
        // checked below.
        JobRun.answer("insights/match/get-match-insights-history", "[{\"match_id\":7001,\"type\":3,\"team_a\":\"Pune Panthers\","
                + "\"team_b\":\"Mumbai Mavericks\",\"team_a_id\":11,\"team_b_id\":12,\"match_result\":\"Resulted\"},{\"match_id\":7002,\"type\":3,"
                + "\"team_a\":\"Goa Gulls\",\"team_b\":\"Delhi Dons\",\"team_a_id\":13,\"team_b_id\":14,\"match_result\":\"Resulted\"}]");
        // is_pro 0 makes the screen ask for the match history instead of the viewed players.
        InsightsHistoryActivityKt activity = open(0, "insights/match/get-match-insights-history");
        RecyclerView matches = shownList(activity, 2);
        assertTrue(JobRun.texts(activity).containsAll(List.of("Pune Panthers", "Goa Gulls")));
        JobRun.tapRow(matches, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreBoardActivity.class.getName(), next.getComponent().getClassName());
        // 7002 is the second row's match_id, matching the tap on row 1.
        assertEquals(7002, next.getIntExtra("match_id", 0));
    }
}
