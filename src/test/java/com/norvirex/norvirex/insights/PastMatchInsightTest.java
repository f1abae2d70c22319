/*
 * Drives the finished-match insights screen for match 900, with every card's reply registered
 * before launch. The first test checks the score card and the top-batters list, and that the
 * list's video and share icons start the video with the configured id and a chooser carrying an
 * image stream. The second moves the pager to the Bowling tab and then to the Fielding tab,
 * scrolls each further card on screen and waits for that card's own request, so a card that never
 * asks fails its wait. It then collects each tab's texts, checks layout with assertApart and
 * compares the count of sized icons with the number TeamInsightsTest.tapCardIcons taps.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.team.TeamInsightsTest;
import com.norvirex.norvirex.model.AppConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Pro user opens a finished match's insights and sees the match score card, and the
 * batting card's top batters with each batter's photo, name, team, figures and shot apart; each
 * card's icons have a size, and the top batters' video and share icons open the video and share the
 * card's picture; on the Bowling and Fielding tabs each card loads as it comes on screen and shows
 * its figures, and each shown icon opens what it is for.
 */
@RunWith(RobolectricTestRunner.class)
public class PastMatchInsightTest {

    @Test
    public void showsMatchScoreCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // Stored before launch, since the share check below expects a picture attached to the
        // shared intent.
        NorviRex.getApp().storeAppConfig(new Gson().fromJson("{\"is_share_insights_with_image\":1}", AppConfigModel.class));
        // The summary, the 160/7 score and the Lions name asserted below all come from this reply.
        JobRun.answer("insights/match/past/get-match-score/900", "{\"match_id\":900,\"match_inning\":1,\"match_summary\":\"Tigers won by 12 runs\","
                + "\"team_a\":{\"id\":1,\"name\":\"Tigers\",\"summary\":\"160/7\",\"overs_played\":\"20\"},"
                + "\"team_b\":{\"id\":2,\"name\":\"Lions\",\"summary\":\"148/9\",\"overs_played\":\"20\"}}");
        // help_video vid-88 is the id the video icon must send; each batter carries runs, balls,
        // fours, sixes and a most productive shot.
        JobRun.answer("insights/match/past/get-match-top-batters/900", "{\"graph_config\":{\"name\":\"Top batters\",\"help_video\":\"vid-88\"},\"statement\":[],\"graph_data\":["
                + "{\"player_id\":5,\"player_name\":\"Kiran\",\"team_name\":\"Tigers\",\"total_runs\":64,\"balls\":40,\"4s\":6,\"6s\":2,\"most_productive_shot\":\"Pull\"},"
                + "{\"player_id\":6,\"player_name\":\"Ravi\",\"team_name\":\"Lions\",\"total_runs\":51,\"balls\":38,\"4s\":4,\"6s\":1,\"most_productive_shot\":\"Drive\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class);
        intent.putExtra("match_id", 900);
        PastMatchInsightActivityKT activity = JobRun.launch(PastMatchInsightActivityKT.class, intent);
        // The score card is read right after launch without waiting on its path, unlike the
        // batters below.
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Tigers won by 12 runs"));
        assertTrue(shown, shown.contains("160/7"));
        assertTrue(shown, shown.contains("Lions"));

        // The batters list is checked only after its own reply is in; the score card checks above
        // do not wait on it.
        JobRun.awaitAnswer("insights/match/past/get-match-top-batters/900");
        RecyclerView batters = activity.findViewById(R.id.recycleBestBatters);
        JobRun.await(() -> batters.getChildCount() == 2);
        // Team names are shown in brackets, so the test looks for (Tigers) and (Lions) rather than
        // the bare names.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Kiran", "(Tigers)", "Ravi", "(Lions)")));
        JobRun.assertApart(batters.getChildAt(0));
        JobRun.assertApart(batters.getChildAt(1));

        // Every counted icon in the insight area must have a size; the bound here is only a floor
        // of more than 20, not an exact count.
        assertTrue(iconsHaveSize(activity.findViewById(R.id.lnrInsightData)) > 20);
        JobRun.tap(activity.findViewById(R.id.ivVideoBestBatsman));
        assertEquals("vid-88", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_video_id"));
        JobRun.tap(activity.findViewById(R.id.ivShareBestBatsman));
        // The share sheet goes straight on to the phone's chooser, with the card's picture attached.
        Intent sent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the presence of the stream is checked, not what it points to.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The Bowling and Fielding tabs, opened as the user swipes to them: the top bowlers and the
     * dropped catches load with their tab, every other card as it is scrolled wholly on screen; each
     * card shows its figures, apart, and each icon shown has a size and opens what it is for.
     */
    @Test
    public void bowlingAndFieldingTabsLoadEachCardAsItComesOnScreen() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        NorviRex.getApp().storeAppConfig(new Gson().fromJson("{\"is_share_insights_with_image\":1}", AppConfigModel.class));
        // match is the match_info object reused by several cards: team 1 Tigers, team 2 Lions,
        // inning 2.
        String past = "insights/match/past/", match = "{\"team_a_id\":1,\"team_a_name\":\"Tigers\",\"team_b_id\":2,\"team_b_name\":\"Lions\",\"inning\":2}";
        // two is a two-player list (ids 11 and 12) reused for both teams in the face-off and the
        // captaincy grid.
        String two = "[{\"player_id\":11,\"player_name\":\"Asif\"},{\"player_id\":12,\"player_name\":\"Imran\"}]";
        JobRun.answer(past + "get-match-score/900", "{\"match_id\":900,\"match_inning\":2,\"team_a\":{\"name\":\"Tigers\"},\"team_b\":{\"name\":\"Lions\"}}");
        // Asif took 3 for 24 in 4 overs for team 1 and Bilal 2 for 30 in 4 for team 2; the card
        // must show these as 3-24 (4) and 2-30 (4), with For Lions among the texts.
        JobRun.answer(past + "get-best-bowling-performance-in-an-innings/900", "{\"match_info\":" + match + ",\"graph_config\":{\"name\":\"Top bowlers\","
                + "\"help_text\":\"Best spells\"},\"statement\":[\"Asif took 3\"],\"graph_data\":[{\"team_id\":1,\"inning\":1,\"player_name\":\"Asif\","
                + "\"wickets\":\"3\",\"total_runs\":24,\"overs\":\"4\"},{\"team_id\":2,\"inning\":2,\"player_name\":\"Bilal\",\"wickets\":\"2\",\"total_runs\":30,\"overs\":\"4\"}]}");
        // Team 1 gave 7 wides, which is the value later read from the chart's first entry;
        // axis_text lists Wd, Nb, B, Lb, P in the same order as the fields wides, no_balls, byes,
        // leg_byes and penalty.
        JobRun.answer("insights/match/get-extra-run-given-bowling-insight/900", "{\"match_info\":" + match + ",\"graph_config\":{\"name\":\"Extras given\","
                + "\"help_text\":\"Extras\",\"help_video\":\"vid-extras\",\"x_axis_text\":\"Extra type\",\"axis_text\":[\"Wd\",\"Nb\",\"B\",\"Lb\",\"P\"],\"color\":[\"#AD2112\",\"#1E88E5\"]},"
                + "\"statement\":[],\"graph_data\":[{\"team_id\":1,\"wides\":7,\"no_balls\":2,\"byes\":1,\"leg_byes\":3,\"penalty\":0},"
                + "{\"team_id\":2,\"wides\":5,\"no_balls\":1,\"byes\":0,\"leg_byes\":2,\"penalty\":5}]}");
        // The %d slots take the over number and its runs, the %s the score after it; for example
        // 18, 19, 150/5 gives over 18 worth 19 runs, ending on 150/5.
        String over = "{\"current_over\":%d,\"total_run\":%d,\"score\":\"%s\",\"batters\":[\"Kiran\"],\"bowlers\":[\"Bilal\"]}";
        // Team B's 98/3 is not in the asserted bowling texts; it is checked only after the team B
        // radio is tapped below.
        JobRun.answer(past + "game-changing-overs/900/bowling", "{\"graph_config\":{\"name\":\"Game changing overs\",\"help_text\":\"Turns\"},\"graph_data\":{"
                + "\"team_a_data\":{\"team_name\":\"Tigers\",\"overs\":[" + String.format(over, 18, 19, "150/5") + "," + String.format(over, 6, 15, "52/1") + "]},"
                + "\"team_b_data\":{\"team_name\":\"Lions\",\"overs\":[" + String.format(over, 12, 17, "98/3") + "," + String.format(over, 3, 14, "30/0") + "]}}}");
        // Players 11 and 12 face off for each team; the face-off card then asks for player 11's
        // record against batters, which is why its awaited path ends in /11.
        JobRun.answer(past + "get-bowling-face-off-players/900", "{\"graph_config\":{\"name\":\"Face off\",\"help_text\":\"Spells\"},\"match_info\":" + match
                + ",\"graph_data\":{\"team_a\":" + two + ",\"team_b\":" + two + "}}");
        // Ravi made 12 off 9 and Sunil 4 off 7 at economy 3.4; these strings are among the
        // asserted texts.
        JobRun.answer(past + "get-player-against-batters/900/11", "{\"graph_data\":[{\"name\":\"Ravi\",\"runs\":\"12\",\"balls\":\"9\",\"0s\":\"3\","
                + "\"boundaries\":\"2\",\"eco\":\"8.0\"},{\"name\":\"Sunil\",\"runs\":\"4\",\"balls\":\"7\",\"0s\":\"4\",\"boundaries\":\"0\",\"eco\":\"3.4\"}]}");
        String cells = "[{\"bowler_id\":11,\"batsman_id\":11,\"color\":\"#AD2112\"},{\"bowler_id\":12,\"batsman_id\":12,\"color\":\"#1E88E5\"}]";
        // Each team gets two bowlers, two batters and the same two cells, so a grid row holds the
        // bowler cell plus one cell per batter.
        JobRun.answer(past + "get-match-captaincy-grid-data/900", "{\"graph_config\":{\"name\":\"Captaincy grid\",\"help_text\":\"Who bowled to whom\","
                + "\"option_config\":[{\"title\":\"Wicket\"},{\"title\":\"Dot ball\"}]},\"graph_data\":{\"team_a_name\":\"Tigers\",\"captain_a_name\":\"Kiran\","
                + "\"team_b_name\":\"Lions\",\"captain_b_name\":\"Dev\",\"team_a_bowler_data\":" + two + ",\"team_b_batsman_data\":" + two + ",\"team_b_data\":" + cells
                + ",\"team_b_bowler_data\":" + two + ",\"team_a_batsman_data\":" + two + ",\"team_a_data\":" + cells + "}}");
        // The first %s is the phase title and the second team A's runs; Powerplay gives team A 52
        // runs against team B's 44.
        String phase = "{\"title\":\"%s\",\"data\":[{\"title\":\"Runs\",\"team_a_stats\":\"%s\",\"team_b_stats\":\"44\"},{\"title\":\"Wickets\",\"team_a_stats\":\"1\",\"team_b_stats\":\"3\"}]}";
        JobRun.answer(past + "phases-of-matches/900/bowling", "{\"match_info\":" + match + ",\"graph_config\":{\"name\":\"Phases of play\",\"help_text\":\"Phases\","
                + "\"help_video\":\"vid-phases\"},\"graph_data\":{\"head_to_head\":[" + String.format(phase, "Powerplay", "52") + "," + String.format(phase, "Death", "61")
                + "],\"phases_of_play\":{\"title\":\"Phases won\",\"statistics\":[{\"title\":\"Tigers won\",\"value\":\"2\"},{\"title\":\"Lions won\",\"value\":\"1\"}]}}}");
        // The four fielding card paths under insights/match; only the first has no past/ prefix.
        // Each reply's title and player names embed the path, so every card's texts are unique.
        String[] fielding = {"get-dropped-catch", "past/get-brilliant-catch", "past/get-missed-runs", "past/get-saved-runs"};
        for (String card : fielding) {
            JobRun.answer("insights/match/" + card + "/900", "{\"title\":\"" + card + " card\",\"help_text\":\"How\",\"help_video\":\"vid-fielding\","
                    + "\"inning\":[{\"title\":\"1st innings\",\"insights_data\":[{\"player_name\":\"" + card + " Kiran\",\"region\":\"Mid on\",\"statement\":\"Cost 20\"},"
                    + "{\"player_name\":\"" + card + " Ravi\",\"region\":\"Point\",\"statement\":\"Cost 4\"}]}]}");
        }
        // Two innings filters, two statistics (Drops 2, Saves 5) and one wagon-wheel point for
        // each innings.
        JobRun.answer("insights/match/get-fielding-wagon-wheel-data/900", "{\"title\":\"Fielding\",\"help_text\":\"Where\",\"wagon_wheel_filter\":["
                + "{\"id\":\"1\",\"name\":\"1st innings\"},{\"id\":\"2\",\"name\":\"2nd innings\"}],\"wagon_wheel_statistics\":[{\"title\":\"Drops\",\"value\":\"2\","
                + "\"type\":\"DC\"},{\"title\":\"Saves\",\"value\":\"5\",\"type\":\"RS\"}],\"wagon_wheel_data\":[{\"inning\":1,\"dc_player_id\":31,\"run\":4,\"extra_run\":0,"
                + "\"wagon_degrees\":\"45\",\"wagon_percentage\":\"60\"},{\"inning\":2,\"rs_player_id\":32,\"run\":1,\"extra_run\":0,\"wagon_degrees\":\"200\",\"wagon_percentage\":\"80\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PastMatchInsightActivityKT.class);
        intent.putExtra("match_id", 900);
        PastMatchInsightActivityKT activity = JobRun.launch(PastMatchInsightActivityKT.class, intent);
        ViewPager pager = activity.findViewById(R.id.pagerNews);

        // Moves straight to item 1, the Bowling tab, without a smooth scroll; the top bowlers load
        // with the tab, so that reply is awaited before any scrolling.
        pager.setCurrentItem(1, false);
        JobRun.awaitAnswer(past + "get-best-bowling-performance-in-an-innings/900");
        // The page is found by type among the manager's fragments; get throws if no bowling
        // fragment has been created.
        Fragment bowlingPage = activity.getSupportFragmentManager().getFragments().stream().filter(MatchBowlingInsightFragment.class::isInstance).findFirst().get();
        ViewGroup scroll = bowlingPage.requireView().findViewById(R.id.nestedScrollView);
        int[] cards = {R.id.layExtraGiven, R.id.layGameChangingOvers, R.id.layFaceOff, R.id.layCaptaincyGrid, R.id.layPhasesOfPlay};
        // asked[i] is the request card cards[i] must send once scrolled on screen.
        String[] asked = {"insights/match/get-extra-run-given-bowling-insight/900", past + "game-changing-overs/900/bowling",
                past + "get-player-against-batters/900/11", past + "get-match-captaincy-grid-data/900", past + "phases-of-matches/900/bowling"};
        // Scrolling to one card at a time and waiting for its reply before the next shows each
        // card loads as it comes on screen.
        for (int i = 0; i < cards.length; i++) {
            JobRun.scrollTo(scroll, scroll.findViewById(cards[i]));
            JobRun.awaitAnswer(asked[i]);
        }
        List<String> shown = new ArrayList<>();
        // Texts are collected only from the bowling page's view, so other pages' texts cannot meet
        // the check.
        JobRun.collect(bowlingPage.requireView(), shown);
        assertTrue(shown.toString(), shown.containsAll(List.of("Top bowlers", "3-24 (4)", "For Lions", "2-30 (4)", "Asif took 3", "Extras given", "Extra type",
                "Game changing overs", "150/5", "52/1", "Face off", "Imran", "Ravi", "12", "Sunil", "3.4", "Captaincy grid", "Kiran", "Dev", "Wicket",
                "Phases of play", "Powerplay", "52", "Phases won", "Lions won")));
        // A grid row is the bowler's cell, then one cell per batter, side by side.
        ViewGroup row = ((RecyclerView) scroll.findViewById(R.id.recycleTeamACaptaincyGrid)).getChildAt(0).findViewById(R.id.lnrItem);
        // Three children: the bowler cell and one cell for each of the two batters.
        assertEquals(3, row.getChildCount());
        // Each cell's left edge must not come before the previous cell's right edge, which is what
        // side by side means here.
        assertTrue(row.getChildAt(2).getLeft() >= row.getChildAt(1).getRight() && row.getChildAt(1).getLeft() >= row.getChildAt(0).getRight());
        // Data set 0, entry 0 is team 1's wides, 7.
        assertEquals(7f, ((BarChart) scroll.findViewById(R.id.chartExtraRunGiven)).getBarData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        JobRun.assertApart(scroll);
        // The bowling page must hold exactly 19 sized icons, and tapCardIcons must tap the same
        // number.
        assertEquals(19, iconsHaveSize(scroll));
        assertEquals(19, TeamInsightsTest.tapCardIcons(bowlingPage).size());
        // Sharing shows the video icon again only where the card has a video.
        assertEquals(View.GONE, scroll.findViewById(R.id.ivVideoBestBatsman).getVisibility());
        // Brought into sight and tapped inside the scroll view; afterwards 98/3, the score of team
        // B's first listed over, must be on screen.
        JobRun.scrollTo(scroll, scroll.findViewById(R.id.radioGameChangingOversTeamB));
        JobRun.tapIn(scroll, scroll.findViewById(R.id.radioGameChangingOversTeamB));
        assertTrue(JobRun.texts(activity).contains("98/3"));

        // Item 2 is the Fielding tab; the dropped catch card loads with the tab, and each other
        // card as it is scrolled to.
        pager.setCurrentItem(2, false);
        JobRun.awaitAnswer("insights/match/get-dropped-catch/900");
        Fragment fieldingPage = activity.getSupportFragmentManager().getFragments().stream().filter(MatchFieldingInsightFragment.class::isInstance).findFirst().get();
        // The fielding page's root view is itself the container that is scrolled.
        scroll = (ViewGroup) fieldingPage.requireView();
        cards = new int[] {R.id.layBrilliantCatch, R.id.layRunsLost, R.id.layRunsSaved, R.id.layWagonWheel};
        for (int i = 0; i < cards.length; i++) {
            JobRun.scrollTo(scroll, scroll.findViewById(cards[i]));
            // The first three cards map to fielding[1] to fielding[3] and the fourth to the
            // wagon-wheel path; fielding[0], the dropped catch, was awaited with the tab.
            JobRun.awaitAnswer(i < 3 ? "insights/match/" + fielding[i + 1] + "/900" : "insights/match/get-fielding-wagon-wheel-data/900");
        }
        // A fixed 1200 ms settle after the last reply, before the fielding texts are read.
        JobRun.settle(1200);
        shown.clear();
        JobRun.collect(scroll, shown);
        for (String card : fielding) {
            assertTrue(shown.toString(), shown.containsAll(List.of(card + " card", card + " Kiran", card + " Ravi")));
        }
        // Drops and Saves are the statistics titles, and 5 is the Saves value.
        assertTrue(shown.toString(), shown.containsAll(List.of("Drops", "Saves", "5")));
        JobRun.assertApart(scroll);
        // The fielding page must hold exactly 11 sized icons, matched by the 11 taps below.
        assertEquals(11, iconsHaveSize(scroll));
        List<String> tapped = TeamInsightsTest.tapCardIcons(fieldingPage);
        assertEquals(11, tapped.size());
        // The tapped names must include a video icon, the runs-saved info and the wagon wheel's
        // filter and share icons.
        assertTrue(tapped.toString(), tapped.containsAll(List.of("ivVideo", "ivInfoRunsSaved", "ivFilterWagonWheel", "ivShareWagonWheel")));
    }

    /**
     * Fails unless each of the cards' filter, video, info and share icons (the code gives them
     * listeners) has a size, but those in a gone part; returns how many there are.
     */
    static int iconsHaveSize(View view) {
        int icons = 0;
        // A GONE view ends the walk for its whole subtree, so icons under a gone part are neither
        // checked nor counted.
        if (view.getVisibility() != View.GONE) {
            // Only a SquaredImageView that has a click listener counts; other images are skipped.
            if (view instanceof SquaredImageView && view.hasOnClickListeners()) {
                // The message is the icon's resource entry name, so a failure names the icon that
                // has no size.
                assertTrue(view.getResources().getResourceEntryName(view.getId()), view.getWidth() > 0 && view.getHeight() > 0);
                icons++;
            }
            // The ViewGroup test is part of the loop condition, so a view that is not a group runs
            // no passes.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                icons += iconsHaveSize(((ViewGroup) view).getChildAt(i));
            }
        }
        // The count includes icons at every depth below the given view, so callers compare totals
        // for a whole card area.
        return icons;
    }
}
