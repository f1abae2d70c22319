/*
 * Drives the player insights screen for player 303 under Robolectric. Every test starts with
 * JobRun.reset and sets the replies for the paths it will wait on. It then calls open, which logs
 * in a user with the given Pro flag, sets the profile and filter replies, builds the activity
 * through the shared controller field and waits for the profile. Index 1 of the top-level pager is
 * the Bowling tab, 2 is compare and 3 is face-off. On the compare and face-off tabs, player 404 is
 * handed back as the picker's result. Cards that load on scroll are awaited only after they are
 * scrolled to.
 */
package com.norvirex.norvirex.insights.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonParser;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.CurrentFormViewAllActivity;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.insights.team.TeamInsightsTest;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.user.ActivityChooseProPlan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A player's insights show the profile header and the batting card's current form
 * (the last innings, one row each) to a Pro user, send a non-Pro user to the plan screen, and
 * compare the player with one picked on the compare tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInsightsTest {

    /**
     * Controller of the screen last built by open; each open replaces it, and the leave-and-return
     * test uses it to pause, stop, restart and resume that same activity.
     */
    private static ActivityController<PlayerInsighsActivity> screen;

    /**
     * Default filters, one team and one year, for tests that don't look at the filter choices.
     */
    private static PlayerInsighsActivity open(int isPro) throws Exception {
        return open(isPro, "{\"teams\":[{\"team_id\":1,\"team_name\":\"Pune Tigers\"}],\"years\":[\"2026\"]}");
    }

    /** Opens the player's insights with the filter choices the server lists for them. */
    private static PlayerInsighsActivity open(int isPro, String filters) throws Exception {
        // isPro goes into is_pro: 1 for a Pro user, 0 for one who should be offered the plans.
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":" + isPro + "}").getAsJsonObject());
        // Profile reply for player 303; the header test reads back its name, birth date, age and
        // batting hand.
        JobRun.answer("insights/get-player-profile-insights/303", "{\"player_id\":303,\"name\":\"Ravi Kale\",\"dob\":\"1998-04-12\",\"age\":\"28\","
                + "\"batting_hand\":\"Left hand bat\",\"playing_role\":\"Top order batter\"}");
        JobRun.answer("insights/get-player-filter-insights-new/303", filters);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerInsighsActivity.class);
        // playerId 303 must match the id in every reply path, or the screen's requests find no
        // reply.
        intent.putExtra("playerId", 303);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // first requests go out here.
        screen = Robolectric.buildActivity(PlayerInsighsActivity.class, intent).setup();
        // Settles the screen, then waits until the profile request has been answered, so the
        // header is filled when open returns.
        JobRun.settle(1500);
        JobRun.awaitAnswer("insights/get-player-profile-insights/303");
        return screen.get();
    }

    @Test
    public void proUserSeesPlayerHeader() throws Exception {
        JobRun.reset();
        PlayerInsighsActivity activity = open(1);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Ravi Kale"));
        // The birth date and the age from the reply come out in one text, the age in brackets
        // after the date.
        assertTrue(shown, shown.contains("1998-04-12 [28]"));
        assertTrue(shown, shown.contains("Left hand bat"));
        // A Pro user has no become-Pro button; it is GONE, so it takes no space.
        assertEquals(View.GONE, activity.findViewById(R.id.btnBecomePro).getVisibility());
    }

    @Test
    public void battingCardShowsTheCurrentForm() throws Exception {
        JobRun.reset();
        // Set before open because this test awaits the current form right after opening, with no
        // tab change or scroll.
        JobRun.answer("insights/player/get-player-batting-current-form/303", "{\"graph_config\":{\"name\":\"Current Form\"},"
                + "\"current_form_graph_data\":[{\"match_id\":1,\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Nashik Lions\",\"overs\":\"20\","
                + "\"player_team_name\":\"Pune Tigers\",\"match_date_time\":\"2026-05-02T10:00:00\",\"spell\":[\"54 (31)\"]},"
                + "{\"match_id\":2,\"team_a_name\":\"Goa Gulls\",\"team_b_name\":\"Pune Tigers\",\"overs\":\"20\",\"player_team_name\":\"Pune Tigers\","
                + "\"match_date_time\":\"2026-05-09T10:00:00\",\"spell\":[\"17 (12)\"]}]}");
        PlayerInsighsActivity activity = open(1);
        JobRun.awaitAnswer("insights/player/get-player-batting-current-form/303");
        RecyclerView form = activity.findViewById(R.id.rvLastMatches);
        // The list must be on screen with a size and hold one row per innings, two here.
        assertTrue(form.isShown() && form.getHeight() > 0 && form.getChildCount() == 2);
        // Each row shows both teams joined by vs and the spell from the reply.
        assertTrue(JobRun.texts(activity).containsAll(List.of("Current Form", "Pune Tigers vs Nashik Lions", "54 (31)", "Goa Gulls vs Pune Tigers", "17 (12)")));
    }

    /** With five innings the current form offers "View all", which opens every innings. */
    @Test
    public void currentFormViewAllOpensEveryInnings() throws Exception {
        JobRun.reset();
        StringBuilder innings = new StringBuilder();
        // Builds five innings, match ids 1 to 5, each against a different side, with spells 10 (9)
        // to 50 (9).
        for (int i = 1; i <= 5; i++) {
            innings.append(i > 1 ? "," : "").append("{\"match_id\":").append(i).append(",\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Side ")
                    .append(i).append("\",\"overs\":\"20\",\"player_team_name\":\"Pune Tigers\",\"match_date_time\":\"2026-05-0")
                    .append(i).append("T10:00:00\",\"spell\":[\"").append(10 * i).append(" (9)\"]}");
        }
        JobRun.answer("insights/player/get-player-batting-current-form/303", "{\"graph_config\":{\"name\":\"Current Form\"},"
                + "\"current_form_graph_data\":[" + innings + "]}");
        // A user who has seen the screen's one-time guide, which covers it on the first visit.
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putBoolean("filter_help_insights", true);
        PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF).putBoolean("pref_tab_help", true);
        PlayerInsighsActivity activity = open(1);
        JobRun.awaitAnswer("insights/player/get-player-batting-current-form/303");
        View viewAll = activity.findViewById(R.id.tvCurrentFormViewAll);
        // View all must be shown with a size, not merely present in the layout.
        assertTrue(viewAll.isShown() && viewAll.getWidth() > 0 && viewAll.getHeight() > 0);
        // Asks the parents to bring the link fully on screen at once, then settles, so the tap
        // below lands on it.
        viewAll.requestRectangleOnScreen(new Rect(0, 0, viewAll.getWidth(), viewAll.getHeight()), true);
        JobRun.settle(300);
        JobRun.tap(viewAll);
        // The tap must start the view-all screen, read from the started-activity queue.
        assertEquals(CurrentFormViewAllActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nonProUserIsOfferedThePlans() throws Exception {
        JobRun.reset();
        PlayerInsighsActivity activity = open(0);
        View becomePro = activity.findViewById(R.id.btnBecomePro);
        // A non-Pro user sees the button, and its click must start the plan chooser.
        assertEquals(View.VISIBLE, becomePro.getVisibility());
        becomePro.performClick();
        assertEquals(ActivityChooseProPlan.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comparesWithPickedPlayer() throws Exception {
        JobRun.reset();
        PlayerInsighsActivity activity = open(1);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pagerPlayer)).setCurrentItem(2, false);
        JobRun.settle(500);
        activity.findViewById(R.id.lnrSelectPlayer).performClick();
        // Keeps the picker's start intent; it is launched below and is also the request
        // receiveResult must match.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker lists the players to compare with; the second one, tapped, goes back with Done.
        JobRun.answer("insights/get-player-faceoff-insights/303", "[{\"player_id\":505,\"player_name\":\"Kiran Patil\"},"
                + "{\"player_id\":404,\"player_name\":\"Sameer Joshi\"}]");
        // Batting-position section used in the reply below: a named chart with two colours and
        // empty all lists for both players.
        String sides = "\"graph_config\":{\"name\":\"Batting position\",\"color\":[\"#AD2112\",\"#1E88E5\"]},\"player_a\":{\"all\":[]},\"player_b\":{\"all\":[]}";
        // Comparison reply for 303 against 404. Only the stats carry figures; the other sections
        // come empty or with null data, and the page must still lay out.
        JobRun.answer("insights/player/compare/get-player-compare-batting-insights/303/404", "{\"statistics\":{\"graph_config\":{\"name\":\"Batting stats\"},"
                + "\"player_a\":[{\"title\":\"Runs\",\"value\":\"880\"},{\"title\":\"Average\",\"value\":\"44\"}],\"player_b\":[{\"title\":\"Runs\",\"value\":\"612\"},"
                + "{\"title\":\"Average\",\"value\":\"38\"}]},\"playing_position_graph_data\":{" + sides + "},\"playing_style_graph_data\":{\"player_a\":null},\"last_matches\":{},"
                + "\"badges_data\":{},\"awards_details\":{},\"out_type_graph_data\":{},\"out_between_graph_data\":{\"data\":null},\"out_between_balls_graph_data\":{\"data\":null},"
                + "\"types_of_runs_graph_data\":{},\"wagon_wheel_graph_data\":{}}");
        // Launches the picker from the very intent the insights screen started.
        SelectPlayerActivity picker = JobRun.launch(SelectPlayerActivity.class, pick);
        RecyclerView players = picker.findViewById(R.id.rvTeams);
        // Waits until both players are laid out as rows, then checks the list has a height and its
        // texts lie apart.
        JobRun.await(() -> players.getChildCount() == 2);
        assertTrue(players.getHeight() > 0);
        JobRun.assertApart(players);
        // Taps row 1, the second player, which is 404.
        JobRun.tapRow(players, 1, 0);
        JobRun.tap(picker.findViewById(R.id.btnDone));
        // Done must finish the picker.
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        // The result carries the picked Player under Selected Player, with id 404 from the second
        // row.
        assertEquals(404, ((Player) picked.getParcelableExtra("Selected Player")).getPkPlayerId());
        // Hands that result back to the insights screen as the answer to the pick intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        // Waits until the picked player's name shows anywhere on screen.
        JobRun.await(() -> JobRun.texts(activity).stream().anyMatch(text -> text.contains("Sameer Joshi")));
        // The batting comparison's cards show their figures, and each icon has a size and opens what it
        // is for (the code gives the video icons of this page no action, so they don't show).
        JobRun.awaitAnswer("insights/player/compare/get-player-compare-batting-insights/303/404");
        // Finds the batting page among the compare fragment's child fragments; get() fails the
        // test if there is none.
        Fragment batting = activity.comparePlayerFragment.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof BattingComparisonFragmentKt).findFirst().get();
        assertTrue(JobRun.texts(activity).containsAll(List.of("Batting stats", "Runs", "880", "612", "Batting position")));
        // The batting page's texts must lie apart.
        JobRun.assertApart(batting.requireView());
        // Scrolled wholly on screen, the batters-against-bowling-types card asks for its data.
        View card = batting.requireView().findViewById(R.id.lnrBatsmenVsBowling);
        // The compare fragment's root view is the scroll view that moves the card.
        JobRun.scrollTo((NestedScrollView) activity.comparePlayerFragment.requireView(), card);
        JobRun.awaitAnswer("insights/player/compare/get-player-compare-performance-against-bowling-types/303/404");
        // tapCardIcons returns the entry names of the icons it tapped; these four must be among
        // them.
        List<String> tapped = TeamInsightsTest.tapCardIcons(batting);
        assertTrue(tapped.toString(), tapped.containsAll(List.of("ivInfoBattingStats", "ivShareBattingStats", "ivFilterBattingPosition", "ivFilterTypeOfRuns")));
    }

    /** A non-Pro user sees the current form locked, also when the card comes without its config. */
    @Test
    public void nonProUserSeesTheCurrentFormLocked() throws Exception {
        JobRun.reset();
        // graph_config is null and no player_team_name is given, yet the rows must still show.
        JobRun.answer("insights/player/get-player-batting-current-form/303", "{\"graph_config\":null,"
                + "\"current_form_graph_data\":[{\"match_id\":1,\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Nashik Lions\",\"overs\":\"20\","
                + "\"match_date_time\":\"2026-05-02T10:00:00\",\"spell\":[\"54 (31)\"]},{\"match_id\":2,\"team_a_name\":\"Goa Gulls\","
                + "\"team_b_name\":\"Pune Tigers\",\"overs\":\"20\",\"match_date_time\":\"2026-05-09T10:00:00\",\"spell\":[\"17 (12)\"]}]}");
        PlayerInsighsActivity activity = open(0);
        JobRun.awaitAnswer("insights/player/get-player-batting-current-form/303");
        // The innings still show under the lock.
        assertTrue(JobRun.texts(activity).containsAll(List.of("Pune Tigers vs Nashik Lions", "54 (31)")));
        // The lock overlay on the batting tab's current form is visible for a non-Pro user.
        assertEquals(View.VISIBLE, activity.battingInsightsFragment.requireView().findViewById(R.id.viewCurrentFormLock).getVisibility());
    }

    /** The comparison shows its cards also when the picked player has no batting positions. */
    @Test
    public void comparesWithPlayerWithoutBattingPositions() throws Exception {
        JobRun.reset();
        // player_b is null in the batting-position section, so the picked player has no positions.
        JobRun.answer("insights/player/compare/get-player-compare-batting-insights/303/404", "{\"statistics\":{\"graph_config\":{\"name\":\"Batting stats\"},"
                + "\"player_a\":[{\"title\":\"Runs\",\"value\":\"880\"},{\"title\":\"Average\",\"value\":\"44\"}],\"player_b\":[{\"title\":\"Runs\",\"value\":\"612\"},"
                + "{\"title\":\"Average\",\"value\":\"38\"}]},\"playing_position_graph_data\":{\"graph_config\":{\"name\":\"Batting position\"},\"player_a\":{\"all\":[]},"
                + "\"player_b\":null},\"playing_style_graph_data\":{\"player_a\":null},\"last_matches\":{},\"badges_data\":{},\"awards_details\":{},\"out_type_graph_data\":{},"
                + "\"out_between_graph_data\":{\"data\":null},\"out_between_balls_graph_data\":{\"data\":null},\"types_of_runs_graph_data\":{},\"wagon_wheel_graph_data\":{}}");
        PlayerInsighsActivity activity = open(1);
        // Page 0 is batting; comparePage waits for this batting reply.
        Fragment batting = comparePage(activity, 0, BattingComparisonFragmentKt.class, "get-player-compare-batting-insights");
        assertTrue(JobRun.texts(activity).containsAll(List.of("Batting stats", "880", "612")));
        // With one side missing, the batting-position filter icon is INVISIBLE, which keeps its
        // place in the row.
        assertEquals(View.INVISIBLE, batting.requireView().findViewById(R.id.ivFilterBattingPosition).getVisibility());
    }

    /**
     * Opens the compare tab, picks Sameer Joshi (404) as the picker hands him back, turns the
     * comparison to its page and returns that page once its comparison (the request named) has come.
     */
    private static Fragment comparePage(PlayerInsighsActivity activity, int page, Class<? extends Fragment> kind, String request) throws Exception {
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pagerPlayer)).setCurrentItem(2, false);
        // Lets the compare tab settle before its select row is clicked.
        JobRun.settle(500);
        View compare = activity.comparePlayerFragment.requireView();
        compare.findViewById(R.id.lnrSelectPlayer).performClick();
        // Builds the picked player directly instead of going through the picker; id 404 must match
        // the reply paths.
        Player other = new Player();
        other.setPkPlayerId(404);
        other.setName("Sameer Joshi");
        other.setPlayerName("Sameer Joshi");
        // Returns the player as the result for the picker intent the click just started.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("Selected Player", other));
        ((androidx.viewpager.widget.ViewPager) compare.findViewById(R.id.viewPager)).setCurrentItem(page, false);
        // A null request skips the wait, for callers that await each page's reply themselves.
        if (request != null) {
            JobRun.awaitAnswer("insights/player/compare/" + request + "/303/404");
        }
        // Returns the first child fragment of the requested class.
        return activity.comparePlayerFragment.getChildFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get();
    }

    /**
     * The compare tab's Bowling page shows each card's figures, shows its charts and asks for the
     * batters-against-bowling card as they scroll wholly on screen, and each card icon opens what it is for.
     */
    @Test
    public void comparesBowlingWithPickedPlayer() throws Exception {
        JobRun.reset();
        // Card config template: %s takes the card's name, with two colours, one per player.
        String config = "\"graph_config\":{\"name\":\"%s\",\"color\":[\"#AD2112\",\"#1E88E5\"]}";
        // Two innings taking 3 and 1 wickets, used for both players; 3 + 1 gives the 4 wickets in
        // the last 2 innings shown.
        String form = "[{\"match_id\":1,\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Goa Gulls\",\"overs\":\"4\",\"spell\":[\"4-0-22-3\"],\"wickets\":3},"
                + "{\"match_id\":2,\"team_a_name\":\"Nashik Lions\",\"team_b_name\":\"Pune Tigers\",\"overs\":\"3\",\"spell\":[\"3-0-30-1\"],\"wickets\":1}]";
        // Runs and wickets by over number; the one to four lists are left empty.
        String overs = "{\"all\":[{\"over\":1,\"runs\":8,\"total_wickets\":1,\"economy\":8,\"totover\":3},{\"over\":2,\"runs\":6,\"total_wickets\":0,"
                + "\"economy\":6,\"totover\":2}],\"one\":[],\"two\":[],\"three\":[],\"four\":[]}";
        // Types of wicket add Bowled 12 and Caught 20 into Total: 32. The first player's 310 total
        // runs and 15 total overs feed the 310 runs given line and the 15.0 overs line.
        JobRun.answer("insights/player/compare/get-player-compare-bowling-insights/303/404", "{\"statistics\":{" + String.format(config, "Bowling stats")
                + ",\"player_a\":[{\"title\":\"Wickets\",\"value\":\"42\"},{\"title\":\"Economy\",\"value\":\"6.8\"}],\"player_b\":[{\"title\":\"Wickets\",\"value\":\"35\"},"
                + "{\"title\":\"Economy\",\"value\":\"7.2\"}]},\"type_of_wicket_graph_data\":{" + String.format(config, "Types of wickets") + ",\"data\":{\"all\":["
                + "{\"dismiss_type\":\"Bowled\",\"player_a_total_count\":12,\"player_b_total_count\":9},{\"dismiss_type\":\"Caught\",\"player_a_total_count\":20,"
                + "\"player_b_total_count\":18}]}},\"wicket_match_info_graph_data\":{" + String.format(config, "Wickets in matches") + ",\"data\":[{\"wickets\":1,"
                + "\"matches_player_a\":5,\"matches_player_b\":4},{\"wickets\":2,\"matches_player_a\":3,\"matches_player_b\":6}]},\"last_matches\":{"
                + String.format(config, "Current Form") + ",\"player_a\":" + form + ",\"player_b\":" + form + ",\"player_a_innings_count\":\"2\",\"player_b_innings_count\":\"2\"},"
                + "\"badges_data\":{},\"types_of_runs_given_graph_data\":{" + String.format(config, "Types of runs") + ",\"player_a\":{\"all\":{\"per_dots\":40,"
                + "\"per_1s\":30,\"total_runs\":310}},\"player_b\":{\"all\":{\"per_dots\":35,\"per_1s\":33,\"total_runs\":290}}},\"player_over_runs_graph_data\":{"
                + String.format(config, "Bowling position") + ",\"player_a\":" + overs + ",\"player_b\":" + overs + "},\"extras_graph_data\":{" + String.format(config, "Extras")
                + ",\"player_a\":{\"all\":{\"wide\":3,\"noball\":1,\"total_overs\":15}},\"player_b\":{\"all\":{\"wide\":5,\"noball\":2,\"total_overs\":12}}},"
                + "\"wagon_wheel_graph_data\":{}}");
        // Set before open, but awaited only after its card has been scrolled fully on screen
        // below.
        JobRun.answer("insights/player/compare/get-player-compare-performance-against-batsman/303/404", "{" + String.format(config, "Against batters")
                + ",\"graph_data\":[{\"title\":\"Left-hand batters\",\"value\":\"14\"},{\"title\":\"Right-hand batters\",\"value\":\"21\"}]}");
        PlayerInsighsActivity activity = open(1);
        // Page 1 is bowling; comparePage waits for the bowling reply.
        Fragment bowling = comparePage(activity, 1, BowlingComparisonFragment.class, "get-player-compare-bowling-insights");
        View compare = activity.comparePlayerFragment.requireView();
        View page = bowling.requireView();
        List<String> shown = JobRun.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("Bowling stats", "Wickets", "42", "35", "Types of wickets", "Bowled", "Caught", "Total: 32",
                "Current Form", "4-0-22-3", "3-0-30-1", "4 wickets in the last 2 innings", "Bowling position", "Wickets in matches", "Types of runs",
                "310 runs given vs All Batter", "Extras", "Extras given in 15.0 overs (All Batter)")));
        // The page's texts must lie apart before any chart is scrolled to.
        JobRun.assertApart(page);
        // Each chart shows once scrolled wholly on screen; so does the batters-against-bowling card, which then asks for its figures.
        for (int chart : new int[]{R.id.chartOverCount, R.id.chartTotalRuns, R.id.chartTotalWickets, R.id.chartWicketsInMatches, R.id.chartTypesOfRuns, R.id.chartExtras}) {
            // Every chart starts INVISIBLE while it has not been scrolled to.
            assertEquals(View.INVISIBLE, page.findViewById(chart).getVisibility());
        }
        for (int chart : new int[]{R.id.chartOverCount, R.id.chartTotalRuns, R.id.chartTotalWickets, R.id.chartWicketsInMatches, R.id.chartTypesOfRuns, R.id.chartExtras}) {
            JobRun.scrollTo((NestedScrollView) compare, page.findViewById(chart));
            // Each chart must be VISIBLE once scrolled to; its resource entry name labels a
            // failure.
            assertEquals(page.getResources().getResourceEntryName(chart), View.VISIBLE, page.findViewById(chart).getVisibility());
        }
        // The batters-against-bowling card is scrolled to last, and only then is its reply
        // awaited.
        JobRun.scrollTo((NestedScrollView) compare, page.findViewById(R.id.lnrBowlingComparision));
        JobRun.awaitAnswer("insights/player/compare/get-player-compare-performance-against-batsman/303/404");
        assertTrue(JobRun.texts(activity).containsAll(List.of("Against batters", "Left-hand batters", "14", "Right-hand batters", "21")));
        JobRun.assertApart(page);
        // Each shown icon has a size and opens what it is for (info the card's help in a dialog, the code's
        // showInfoDialog); the video icons, which can play no video, don't show.
        List<String> tapped = TeamInsightsTest.tapCardIcons(bowling);
        // Exactly 20 icons are tapped on this page.
        assertEquals(tapped.toString(), 20, tapped.size());
        assertTrue(tapped.stream().noneMatch(icon -> icon.startsWith("ivVideo")));
    }

    /** A user who leaves while a comparison page loads finds it loaded on return, with no wait dialog left up. */
    @Test
    public void comparisonPagesLoadAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        PlayerInsighsActivity activity = open(1);
        // Opens the comparison on page 0 without waiting; the loop below awaits each page's reply
        // itself.
        comparePage(activity, 0, BattingComparisonFragmentKt.class, null);
        androidx.viewpager.widget.ViewPager pages = activity.comparePlayerFragment.requireView().findViewById(R.id.viewPager);
        String[] kinds = {"batting", "bowling", "fielding"};
        for (int page = 0; page < kinds.length; page++) {
            // Turns to the page, then stops the screen before its reply is awaited, so the reply
            // lands while the user is away.
            pages.setCurrentItem(page, false);
            screen.pause().stop();
            JobRun.awaitAnswer("insights/player/compare/get-player-compare-" + kinds[page] + "-insights/303/404");
            // Back on screen, no dialog shown so far may still be showing, checked page by page.
            screen.restart().resume();
            assertTrue(kinds[page], ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
    }

    /**
     * The face-off tab shows the player as a batter against the picked player, and as a bowler from
     * its Bowling label; each page's cards show their figures (the charts once scrolled wholly on
     * screen), and each icon has a size and opens what it is for.
     */
    @Test
    public void faceOffWithPickedPlayer() throws Exception {
        JobRun.reset();
        // Five outs: 3 caught and 2 bowled.
        String outs = "\"total_outs\":\"5\",\"outs_graph_data\":[{\"dismisstype_type\":\"Caught\",\"total_outs\":3},{\"dismisstype_type\":\"Bowled\",\"total_outs\":2}],";
        // Two balls for the wagon wheel, one in each of innings 1 and 2.
        String wheel = "[{\"run\":4,\"extra_run\":0,\"inning\":1,\"wagon_degrees\":\"45\",\"wagon_percentage\":\"90\"},{\"run\":1,\"extra_run\":0,\"inning\":2,\"wagon_degrees\":\"200\",\"wagon_percentage\":\"40\"}]";
        // Batting face-off reply; its out-between entries at 0 and 12 runs show as Ducks and 11-15
        // Runs.
        JobRun.answer("insights/get-player-faceoff-batting-insights/303/404", "{\"batting_stat\":[{\"title\":\"Runs\",\"value\":\"88\"},{\"title\":\"Balls\",\"value\":\"61\"}],"
                + outs + "\"out_between_graph_data\":[{\"runs\":0,\"out_count\":2},{\"runs\":12,\"out_count\":3}],\"wagon_wheel_graph_data\":" + wheel + "}");
        // Bowling face-off reply with other keys (outs_between_graph_data, wagon_wheel_data) and
        // Stumped in place of Bowled; its 30-run entry shows as 26-30 Runs.
        JobRun.answer("insights/get-player-faceoff-bowling-insights/303/404", "{\"batting_stat\":[{\"title\":\"Wickets\",\"value\":\"3\"},{\"title\":\"Economy\",\"value\":\"6.5\"}],"
                + outs.replace("Bowled", "Stumped") + "\"outs_between_graph_data\":[{\"runs\":0,\"out_count\":1},{\"runs\":30,\"out_count\":4}],\"wagon_wheel_data\":" + wheel + "}");
        PlayerInsighsActivity activity = open(1);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pagerPlayer)).setCurrentItem(3, false);
        JobRun.settle(500);
        View faceOff = activity.faceOffFragment.requireView();
        View select = faceOff.findViewById(R.id.lnrSelectPlayer);
        // The select row must be shown with a height before it is clicked.
        assertTrue(select.isShown() && select.getHeight() > 0);
        select.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), pick.getComponent().getClassName());
        Player other = new Player();
        other.setPkPlayerId(404);
        other.setName("Sameer Joshi");
        other.setPlayerName("Sameer Joshi");
        // Hands player 404 back for the pick intent; both face-off requests are awaited after it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("Selected Player", other));
        JobRun.awaitAnswer("insights/get-player-faceoff-batting-insights/303/404");
        JobRun.awaitAnswer("insights/get-player-faceoff-bowling-insights/303/404");
        List<String> shown = JobRun.texts(activity);
        // The stats list on the face-off tab must have a height.
        assertTrue(faceOff.findViewById(R.id.rvStates).getHeight() > 0);
        assertTrue(shown.toString(), shown.containsAll(List.of("Ravi Kale", "Sameer Joshi")));
        // Page 0 is the batting face-off, titled with the player as a batsman.
        shown = scrollThroughFaceOff(activity, 0);
        assertTrue(shown.toString(), shown.containsAll(List.of("Ravi Kale as a Batsman", "Runs", "88", "Balls", "61", "5 Outs", "Caught", "Bowled", "Ducks", "11-15 Runs")));
        // The second label turns the face-off to its bowling page.
        faceOff.findViewById(R.id.txtFielder2).performClick();
        shown = scrollThroughFaceOff(activity, 1);
        assertTrue(shown.toString(), shown.containsAll(List.of("Ravi Kale as a Bowler", "Wickets", "3", "Economy", "6.5", "Stumped", "Ducks", "26-30 Runs")));
    }

    /**
     * The compare tab's Fielding page shows the matches, types of wicket and badges of both
     * players, scrolled through, and each card icon has a size and opens its tip, chooser or video.
     */
    @Test
    public void comparesFieldingWithPickedPlayer() throws Exception {
        JobRun.reset();
        // Shared tail of each graph_config: a help text, a help video and two colours. Here every
        // card has a help video, and the icon list below includes each card's video icon.
        String config = "\"help_text\":\"How it is counted\",\"help_video\":\"v-83\",\"color\":[\"#AD2112\",\"#1E88E5\"]}";
        // Fielding reply: matches 42 against 37, catches 12 and 9, run outs 3 and 5, and two
        // badges.
        JobRun.answer("insights/player/compare/get-player-compare-fielding-insights/303/404", "{\"matches\":{\"graph_config\":{\"name\":\"Matches\","
                + config + ",\"data\":{\"player_a_count\":\"42\",\"player_b_count\":\"37\"}},\"out_types_graph\":{\"graph_config\":{\"name\":\"Types of wicket\","
                + config + ",\"data\":[{\"fielding_type\":\"Catches\",\"player_a_total_count\":12,\"player_b_total_count\":9},"
                + "{\"fielding_type\":\"Run outs\",\"player_a_total_count\":3,\"player_b_total_count\":5}]},\"badges_data\":{\"graph_config\":{\"name\":\"Fielding badges\","
                + config + ",\"data\":[{\"name\":\"Safe hands\",\"player_a_count\":\"2\",\"player_b_count\":\"1\"},{\"name\":\"Rocket arm\",\"player_a_count\":\"0\",\"player_b_count\":\"3\"}]}}");
        PlayerInsighsActivity activity = open(1);
        Fragment fielding = comparePage(activity, 2, FieldingComparisonFragment.class, "get-player-compare-fielding-insights");
        View compare = activity.comparePlayerFragment.requireView();
        // Scrolls to each card in turn before the texts are collected.
        for (int card : new int[] {R.id.cardMatches, R.id.cardTypeOfWicket, R.id.cardBowlingBadges}) {
            JobRun.scrollTo((NestedScrollView) compare, fielding.requireView().findViewById(card));
        }
        List<String> shown = new ArrayList<>();
        JobRun.collect(fielding.requireView(), shown);
        // Total: 15 is 12 + 3 for the first player, Total: 14 is 9 + 5 for the second.
        assertTrue(shown.toString(), shown.containsAll(List.of("Matches", "Ravi Kale", "42", "Sameer Joshi", "37", "Types of wicket", "Total: 15", "Total: 14",
                "Catches", "12", "9", "Run outs", "5", "Fielding badges", "Safe hands", "Rocket arm")));
        JobRun.assertApart(fielding.requireView());
        // The exact order is video, info, share for each card, top to bottom.
        assertEquals(List.of("ivVideoMatches", "ivInfoMatches", "ivShareMatches", "ivVideoTypeOfWicket", "ivInfoTypeOfWicket", "ivShareTypeOfWicket",
                "ivVideoBowlingBadges", "ivInfoBowlingBadges", "ivShareBowlingBadges"), TeamInsightsTest.tapCardIcons(fielding));
    }

    /**
     * Scrolls the face-off page shown (0 batting, 1 bowling) until each chart is wholly on screen,
     * checks that its texts lie apart and taps its icons; returns the texts it shows.
     */
    private static List<String> scrollThroughFaceOff(PlayerInsighsActivity activity, int page) throws Exception {
        androidx.viewpager.widget.ViewPager pager = activity.faceOffFragment.requireView().findViewById(R.id.viewPager);
        // The caller must already have turned to this page.
        assertEquals(page, pager.getCurrentItem());
        // Where the paging ends: Robolectric doesn't draw a pager's smooth scroll.
        pager.scrollTo(page * pager.getWidth(), 0);
        JobRun.settle(300);
        // Picks the list fragment whose batsman flag matches the page, true for 0 and false for 1;
        // the cast assumes every child is a FaceOffListFragment.
        Fragment list = activity.faceOffFragment.getChildFragmentManager().getFragments().stream()
                .filter(shown -> ((FaceOffListFragment) shown).getBatsman() == (page == 0)).findFirst().get();
        // Both charts must be VISIBLE once scrolled fully on screen.
        for (int chart : new int[] {R.id.chartOut, R.id.chartOutBetween}) {
            JobRun.scrollTo((NestedScrollView) activity.faceOffFragment.requireView(), list.requireView().findViewById(chart));
            assertEquals(View.VISIBLE, list.requireView().findViewById(chart).getVisibility());
        }
        JobRun.assertApart(list.requireView());
        // Exactly these five icons, in this order, on either face-off page.
        assertEquals(List.of("ivShareStat", "ivShareOutChart", "ivShareOutBetWeenChart", "ivFilterWagonWheel", "ivShareWagonWheel"),
                TeamInsightsTest.tapCardIcons(list));
        List<String> texts = new ArrayList<>();
        JobRun.collect(list.requireView(), texts);
        return texts;
    }

    /**
     * The Bowling tab shows its current form; its filters are listed meanwhile (the pitch types
     * from the server's pitch types, not its ball types), and the wagon wheel's ball-type spinner
     * takes its first selection before the wheel has any data.
     */
    @Test
    public void bowlingTabShowsItsCurrentForm() throws Exception {
        JobRun.reset();
        // Bowling current form, awaited once the Bowling tab is turned to.
        JobRun.answer("insights/player/get-player-bowling-current-form/303", "{\"graph_config\":{\"name\":\"Current Form\"},"
                + "\"current_form_graph_data\":[{\"match_id\":1,\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Nashik Lions\",\"overs\":\"20\","
                + "\"player_team_name\":\"Pune Tigers\",\"match_date_time\":\"2026-05-02T10:00:00\",\"spell\":[\"4-0-22-3\"]},"
                + "{\"match_id\":2,\"team_a_name\":\"Goa Gulls\",\"team_b_name\":\"Pune Tigers\",\"overs\":\"20\",\"player_team_name\":\"Pune Tigers\","
                + "\"match_date_time\":\"2026-05-09T10:00:00\",\"spell\":[\"3-0-30-1\"]}]}");
        // The filters list one ball type and one pitch type; the pitch spinner must be filled from
        // pitch_type.
        PlayerInsighsActivity activity = open(1, "{\"ball_type\":[\"LEATHER\"],\"pitch_type\":[\"TURNING\"]}");
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pagerPlayer)).setCurrentItem(1, false);
        JobRun.awaitAnswer("insights/player/get-player-bowling-current-form/303");
        JobRun.settle(500);
        android.widget.Spinner ballType = activity.bowlingInsightsFragment.requireView().findViewById(R.id.spinnerWagonBallType);
        // The ball-type spinner keeps position 0 even though the wheel has no data yet.
        assertEquals(0, ballType.getSelectedItemPosition());
        com.chivorn.smartmaterialspinner.SmartMaterialSpinner<?> pitch = activity.bowlingInsightsFragment.requireView()
                .findViewById(R.id.spinnerPerformanceByMatchInningPitchType);
        // An All pitches entry comes first, then TURNING shown as Turning.
        assertEquals(List.of("All pitches", "Turning"), pitch.getItem());
        assertTrue(JobRun.texts(activity).containsAll(List.of("Current Form", "Pune Tigers vs Nashik Lions", "4-0-22-3", "3-0-30-1")));
    }

    /**
     * Scrolls a tab's page until the view stands at its top, the app bar collapsed as a finger's
     * scroll collapses it first.
     */
    private static void scrollTo(View page, int viewId) {
        ((AppBarLayout) page.getRootView().findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // Runs the main looper for 100 ms so the collapse takes effect before scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolls the tab's own scroll view, found inside the page.
        JobRun.scrollTo(page.findViewById(R.id.nestedScrollView), page.findViewById(viewId));
    }

    /**
     * Scrolled down, the Batting tab loads the playing-style card that comes on screen and shows its
     * figures, then, further down, the wagon wheel once its ground is wholly on screen.
     */
    @Test
    public void battingCardLoadsAsItScrollsIntoView() throws Exception {
        JobRun.reset();
        JobRun.answer("insights/player/get-player-batting-current-form/303", "{\"graph_config\":{\"name\":\"Current Form\"},"
                + "\"current_form_graph_data\":[{\"match_id\":1,\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Nashik Lions\",\"overs\":\"20\","
                + "\"match_date_time\":\"2026-05-02T10:00:00\",\"spell\":[\"54 (31)\"]},{\"match_id\":2,\"team_a_name\":\"Goa Gulls\","
                + "\"team_b_name\":\"Pune Tigers\",\"overs\":\"20\",\"match_date_time\":\"2026-05-09T10:00:00\",\"spell\":[\"17 (12)\"]}]}");
        // Playing-style reply, awaited only once its card is scrolled to.
        JobRun.answer("insights/player/get-player-batting-playing-style-data/303", "{\"graph_config\":{\"name\":\"Playing Style\"},"
                + "\"playing_style_graph_data\":{\"all\":[{\"ball\":10,\"runs\":12},{\"ball\":20,\"runs\":31}]},"
                + "\"statements\":[{\"text\":\"Strike rate\",\"value\":\"155\"},{\"text\":\"Dot balls\",\"value\":\"21%\"}]}");
        // Wagon-wheel reply with one boundary four and one single.
        JobRun.answer("insights/player/get-player-batting-wagon-wheel-data/303", "{\"graph_config\":{\"name\":\"Wagon Wheel\"},"
                + "\"wagon_wheel_graph_data\":[{\"run\":4,\"extra_run\":0,\"is_boundary\":1,\"is_out\":0,\"wagon_degrees\":\"45\",\"wagon_percentage\":\"90\"},"
                + "{\"run\":1,\"extra_run\":0,\"is_boundary\":0,\"is_out\":0,\"wagon_degrees\":\"200\",\"wagon_percentage\":\"40\"}],"
                + "\"statements\":[{\"text\":\"Boundaries\",\"value\":\"62%\"}]}");
        PlayerInsighsActivity activity = open(1);
        JobRun.awaitAnswer("insights/player/get-player-batting-current-form/303");
        View page = activity.battingInsightsFragment.requireView();
        // Scrolling the playing-style title to the top brings its card on screen.
        scrollTo(page, R.id.tvPlayingStyle);
        JobRun.awaitAnswer("insights/player/get-player-batting-playing-style-data/303");
        List<String> shown = JobRun.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("Playing Style", "Strike rate", "155", "Dot balls", "21%")));
        scrollTo(page, R.id.rawWagonWheel);
        JobRun.awaitAnswer("insights/player/get-player-batting-wagon-wheel-data/303");
        shown = JobRun.texts(activity);
        // 4's and 6's are not in the reply, so they come from the card's own labels.
        assertTrue(shown.toString(), shown.containsAll(List.of("Wagon Wheel", "4's", "6's", "Boundaries", "62%")));
        // The ground image must have a height.
        assertTrue(page.findViewById(R.id.ivGround).getHeight() > 0);
        // The texts of both cards must lie apart.
        JobRun.assertApart(page.findViewById(R.id.cardWagonWheel));
        JobRun.assertApart(page.findViewById(R.id.cardPlayingStyle));
    }

    /** Scrolled down, the Bowling tab loads the bowling-position card that comes on screen and shows its figures. */
    @Test
    public void bowlingCardLoadsAsItScrollsIntoView() throws Exception {
        JobRun.reset();
        JobRun.answer("insights/player/get-player-bowling-current-form/303", "{\"graph_config\":{\"name\":\"Current Form\"},"
                + "\"current_form_graph_data\":[{\"match_id\":1,\"team_a_name\":\"Pune Tigers\",\"team_b_name\":\"Nashik Lions\",\"overs\":\"20\","
                + "\"match_date_time\":\"2026-05-02T10:00:00\",\"spell\":[\"4-0-22-3\"]},{\"match_id\":2,\"team_a_name\":\"Goa Gulls\","
                + "\"team_b_name\":\"Pune Tigers\",\"overs\":\"20\",\"match_date_time\":\"2026-05-09T10:00:00\",\"spell\":[\"3-0-30-1\"]}]}");
        // Bowling-position reply carrying only its statements.
        JobRun.answer("insights/player/get-player-bowling-position-wise-stats/303", "{\"graph_config\":{\"name\":\"Bowling Position\"},"
                + "\"statements\":[{\"text\":\"Economy at the death\",\"value\":\"7.4\"},{\"text\":\"Wickets in powerplay\",\"value\":\"9\"}]}");
        PlayerInsighsActivity activity = open(1);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pagerPlayer)).setCurrentItem(1, false);
        JobRun.awaitAnswer("insights/player/get-player-bowling-current-form/303");
        View page = activity.bowlingInsightsFragment.requireView();
        // Scrolling the bowling-position card to the top makes it ask for its figures.
        scrollTo(page, R.id.cardBowlingPosition);
        JobRun.awaitAnswer("insights/player/get-player-bowling-position-wise-stats/303");
        List<String> shown = JobRun.texts(activity);
        assertTrue(shown.toString(), shown.containsAll(List.of("Bowling Position", "Economy at the death", "7.4", "Wickets in powerplay", "9")));
        JobRun.assertApart(page.findViewById(R.id.cardBowlingPosition));
    }
}
