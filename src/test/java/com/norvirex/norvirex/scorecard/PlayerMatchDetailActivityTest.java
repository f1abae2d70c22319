/*
 * Checks the player match detail screen for a batter and for a bowler, and the wagon-wheel legend
 * adapter on its own. Each screen test queues the replies, launches the activity and awaits the
 * first data request. It then scrolls the fragment's focusAwareView so that lower cards come into
 * view and make their own chart requests, which are awaited before their texts are read. The
 * batting and bowling pages are reached through getBattingInsights and getBowlingInsights; the
 * bowler case slides the pager first. The legend test puts a bare RecyclerView in a plain
 * AppCompatActivity and scrolls it to force view-holder reuse.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.FilterDialogFragmentKt;
import com.norvirex.norvirex.insights.team.TeamInsightsTest;
import com.norvirex.norvirex.model.StatesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A batter row of a scorecard opens that batter's innings in the match, with the bowlers faced. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMatchDetailActivityTest {

    @Test
    public void batterRowShowsTheInnings() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Every chart path shares this prefix, but the segment order differs by endpoint. The
        // batter data path is match/innings/player (77/1/11), while the chart paths are
        // match/player/innings (77/11/1), so each canned path must match exactly.
        String charts = "insights/scorecard/get-";
        // The two head-to-head bowlers gave 20 and 25 runs, adding up to the innings' 45 — the
        // same split the off-side and on-side areas use.
        JobRun.answer(charts + "match-scorecard-insights-batsman-data/77/1/11",
                "{\"player_name\":\"Ravi Nair\",\"runs\":45,\"balls\":30,\"ball_summary\":\"4 fours, 2 sixes\",\"wagon_wheel\":{"
                        + "\"statistics\":[{\"title\":\"Strike rate\",\"value\":\"150.00\"},{\"title\":\"Dots\",\"value\":\"8\"},{\"title\":\"Boundaries\",\"value\":\"6\"}],"
                        + "\"wagon_wheel_statistics\":[{\"title\":\"4's\",\"value\":\"4\",\"type\":\"R\"},{\"title\":\"6's\",\"value\":\"2\",\"type\":\"R\"}],"
                        + "\"wagon_wheel_area\":{\"all_side\":{\"runs\":45,\"area\":[{\"title\":\"Cover\",\"value\":\"20\"},{\"title\":\"Midwicket\",\"value\":\"25\"}]},"
                        + "\"off_side\":{\"runs\":20,\"area\":[{\"title\":\"Cover\",\"value\":\"20\"}]},\"on_side\":{\"runs\":25,\"area\":[{\"title\":\"Midwicket\",\"value\":\"25\"}]}}},"
                        + "\"head_to_head\":["
                        + "{\"id\":21,\"name\":\"Sunil Das\",\"bowling_style\":\"RAF\",\"runs\":20,\"balls\":12,\"dots\":5},"
                        + "{\"id\":22,\"name\":\"Imran Ali\",\"bowling_style\":\"SLA\",\"runs\":25,\"balls\":18,\"dots\":6}]}");
        JobRun.answer(charts + "playing-style-chart/77/11/1", "{\"graph_config\":{\"name\":\"Playing style\",\"help_text\":\"Runs ball by ball\","
                + "\"x_axis_text\":\"Balls\",\"y_axis_text\":\"Runs\"},\"graph_data\":[{\"ball\":1,\"runs\":0,\"cruns\":0},{\"ball\":2,\"runs\":4,\"cruns\":4}],"
                + "\"statements\":[{\"text\":\"Quickest over\",\"value\":\"14 runs\",\"item_type\":2,\"span_size\":2}]}");
        JobRun.answer(charts + "performance-against-bowling-types-chart/77/11/1", "{\"graph_config\":{\"name\":\"Against bowling types\",\"help_text\":\"By type\"},"
                + "\"graph_data\":[{\"bowling_type\":\"Right-arm fast\",\"average\":\"20.0\",\"strike_rate\":\"166.7\",\"wicket\":\"0\"},"
                + "{\"bowling_type\":\"Left-arm spin\",\"average\":\"25.0\",\"strike_rate\":\"138.9\",\"wicket\":\"1\"}]}");
        JobRun.answer(charts + "performance-against-spin-pace-chart/77/11/1", "{\"graph_config\":{\"name\":\"Spin vs pace\",\"help_text\":\"By pace\"},"
                + "\"graph_data\":[{\"bowling_type\":\"Pace\",\"runs\":20,\"average\":20.0,\"strike_rate\":166.7,\"4s\":3,\"6s\":1,\"outs\":0},"
                + "{\"bowling_type\":\"Spin\",\"runs\":25,\"average\":25.0,\"strike_rate\":138.9,\"4s\":1,\"6s\":1,\"outs\":1}]}");
        // isBatsman true picks the batting page, and extra_match_innings 1 supplies the innings
        // segment of every path above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerMatchDetailActivity.class)
                .putExtra("playerId", 11).putExtra("match_id", 77).putExtra("extra_match_innings", 1)
                .putExtra("isBatsman", true).putExtra("match", "Falcons vs Hawks");
        PlayerMatchDetailActivity activity = JobRun.launch(PlayerMatchDetailActivity.class, intent);
        // Only the first two requests are awaited here; the two lower charts are answered ahead of
        // time but only requested after scrolling.
        JobRun.awaitAnswer(charts + "match-scorecard-insights-batsman-data/77/1/11");
        JobRun.awaitAnswer(charts + "playing-style-chart/77/11/1");
        List<String> texts = JobRun.texts(activity);
        // "45 (30)" joins runs and balls, and "20 runs, 12 balls, 5 dots" spells out the first
        // head-to-head row.
        assertTrue(texts.toString(), texts.containsAll(List.of("Ravi Nair", "45 (30)", "4 fours, 2 sixes", "View profile", "Playing style", "Quickest over",
                "Wagon wheel", "Strike rate", "150.00", "45 runs", "Cover", "Head to head", "Sunil Das", "20 runs, 12 balls, 5 dots", "Imran Ali")));
        // The toolbar is an action bar high, so the tabs and the innings under them have room.
        View pager = activity.findViewById(R.id.pager);
        // Nonzero heights show that the pager and the tab strip were laid out with room under the
        // toolbar.
        assertTrue(pager.getHeight() > 0 && activity.findViewById(R.id.tabLayout).getHeight() > 0);

        // Scrolled down, the cards below ask for their figures as each comes wholly on screen.
        PlayerMatchDetailFragment batting = activity.getBattingInsights();
        ViewGroup scroll = batting.requireView().findViewById(R.id.focusAwareView);
        // Bringing the bowling-type card fully into view makes its request; it is awaited before
        // the next card is scrolled to.
        JobRun.scrollTo(scroll, scroll.findViewById(R.id.cardPerformanceAgainstBowlingType));
        JobRun.awaitAnswer(charts + "performance-against-bowling-types-chart/77/11/1");
        JobRun.scrollTo(scroll, scroll.findViewById(R.id.cardPerformanceAgainst));
        JobRun.awaitAnswer(charts + "performance-against-spin-pace-chart/77/11/1");
        texts = JobRun.texts(activity);
        // Column titles such as Wkts, Avg and Out appear only once the two lower charts are
        // filled, so they prove both scrolled requests were drawn.
        assertTrue(texts.toString(), texts.containsAll(List.of("Against bowling types", "Bowling type", "Wkts", "Left-arm spin", "138.9",
                "Spin vs pace", "Type", "Avg", "Out", "Spin", "25.0")));
        // assertApart runs over the whole batting page once every card holds its figures.
        JobRun.assertApart(batting.requireView());
        assertTrue(batting.requireView().findViewById(R.id.imgPlayer).getWidth() > 0);
        // The tapped icon ids must cover info, filter and share icons across several cards, not
        // just one.
        List<String> tapped = TeamInsightsTest.tapCardIcons(batting);
        assertTrue(tapped.toString(), tapped.containsAll(List.of("ivInfoPlayingStyle", "ivFilterWagonWheel", "ivShareWagonWheel", "ivShareHeadToHead",
                "ivInfoPerformanceAgainstBowlingType", "ivSharePerformanceAgainst")));
        // The wagon wheel's On side shows the runs scored there.
        View onSide = scroll.findViewById(R.id.rbOnSide);
        JobRun.scrollTo(scroll, onSide);
        // The On side option is scrolled to and then tapped within the scroll view; afterwards the
        // on side's 25 runs must show.
        JobRun.tapIn(scroll, onSide);
        assertTrue(JobRun.texts(activity).contains("25 runs"));
    }

    /** The wagon wheel's legends, scrolled along and back, show "All" on a plain white card, not in the colour of a legend its card showed meanwhile. */
    @Test
    public void aReusedLegendCardDropsItsOldColour() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Position 0 is the All row with no title; the 40 rows after it carry the "4's" title, so
        // they are the ones that can give a card a legend colour.
        List<StatesModel> rows = new ArrayList<>(List.of(new StatesModel("All")));
        for (int i = 1; i <= 40; i++) {
            StatesModel fours = new StatesModel(String.valueOf(i));
            fours.setTitle("4's");
            rows.add(fours);
        }
        RecyclerView legends = new RecyclerView(host);
        legends.setLayoutManager(new LinearLayoutManager(host, RecyclerView.HORIZONTAL, false));
        legends.setAdapter(new RunTypeAdapter(host, R.layout.raw_wagon_legends, rows, true));
        host.setContentView(legends);
        JobRun.settle(100);

        // Swiped along and back, finger by finger, so cards leave on one side and are reused on the other.
        for (int step = 0; step < 100; step++) {
            // Fifty steps of 40 px forward and fifty back move 2000 px each way, enough for the
            // All card's view to leave the screen and be rebound from reused holders.
            legends.scrollBy(step < 50 ? 40 : -40, 0);
        }
        JobRun.settle(100);
        // Position 0 must be back on the white card colour, not a colour left on a view holder by
        // a "4's" row.
        CardView all = legends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView);
        assertEquals(ContextCompat.getColor(host, R.color.white), all.getCardBackgroundColor().getDefaultColor());
    }

    /** A bowler row opens the bowling page: the spell's figures, and its types of runs with their batter filter. */
    @Test
    public void bowlerRowShowsTheSpell() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        String charts = "insights/scorecard/get-";
        // Overs 4, maidens 1, runs 23 and wickets 2 are expected to show joined as 4-1-23-2; the
        // empty wagon wheel and head to head still let the page draw.
        JobRun.answer(charts + "match-scorecard-insights-bowler-data/77/2/31", "{\"player_name\":\"Sunil Das\",\"overs\":\"4\",\"maidens\":1,"
                + "\"runs\":23,\"wickets\":2,\"wagon_wheel\":{},\"head_to_head\":[]}");
        // The types-of-runs percentages 40, 30, 10, 0, 10 and 10 add up to 100, with 23 total
        // runs. The data path here is match/innings/player (77/2/31), while the chart path is
        // match/player/innings (77/31/2).
        JobRun.answer(charts + "types-of-runs-chart/77/31/2", "{\"graph_config\":{\"name\":\"Types of runs\",\"help_text\":\"Runs given\"},"
                + "\"graph_data\":{\"all\":{\"per_dots\":40,\"per_1s\":30,\"per_2s\":10,\"per_3s\":0,\"per_4s\":10,\"per_6s\":10,\"total_runs\":23}}}");
        // extra_inning_bowl 2 is the innings segment the bowler paths use; isBatsman false selects
        // the bowling page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerMatchDetailActivity.class)
                .putExtra("playerId", 31).putExtra("match_id", 77).putExtra("extra_inning_bowl", 2).putExtra("extra_match_innings", 1)
                .putExtra("isBatsman", false).putExtra("match", "Falcons vs Hawks");
        PlayerMatchDetailActivity activity = JobRun.launch(PlayerMatchDetailActivity.class, intent);
        JobRun.awaitAnswer(charts + "match-scorecard-insights-bowler-data/77/2/31");
        // The bowling page is reached by sliding the pager before its fragment is read.
        JobRun.slide(activity.findViewById(R.id.pager));
        PlayerMatchDetailFragment bowling = activity.getBowlingInsights();
        ViewGroup scroll = bowling.requireView().findViewById(R.id.focusAwareView);
        JobRun.scrollTo(scroll, scroll.findViewById(R.id.cardTypeOfRuns));
        JobRun.awaitAnswer(charts + "types-of-runs-chart/77/31/2");
        List<String> texts = new ArrayList<>();
        JobRun.collect(bowling.requireView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Sunil Das", "4-1-23-2", "Wagon wheel", "Types of runs", "Total runs", "23")));
        // Playing style is a batter card and must not appear on the bowling page.
        assertFalse(texts.toString(), texts.contains("Playing style"));
        JobRun.assertApart(bowling.requireView());
        // The filter picks the batters' hand in its dialog.
        View filter = scroll.findViewById(R.id.ivFilterTypeOfRuns);
        assertTrue(filter.getWidth() > 0 && filter.getHeight() > 0);
        JobRun.tapIn(scroll, filter);
        // The filter dialog is looked for among the bowling fragment's child fragments, not the
        // activity's.
        assertTrue(bowling.getChildFragmentManager().getFragments().stream().anyMatch(FilterDialogFragmentKt.class::isInstance));
    }
}
