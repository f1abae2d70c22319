/*
 * Exercises match 77's scoreboard: its summary, info, scorecard, commentary, analysis, MVP, heroes
 * and media tabs, and its rating and report sheets. It also covers recreation, the sponsor banner
 * and the audio-service binding. Most tests queue replies for the paths the screen requests, then
 * open it through openPastMatch, which answers the match type and summary. They then tap a tab by
 * index and await that tab's own request before reading texts or checking layout. The helper
 * awaitSheet finds a resumed fragment of a class, and list finds a RecyclerView by its adapter's
 * class.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.YourAppConfig;
import com.norvirex.norvirex.tournament.ReportMatchReasonBottomSheetFragmentKt;
import com.norvirex.streaming.service.IAudioPlayerService;
import com.norvirex.streaming.service.ServiceIntentBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A finished match's scoreboard and its tabs, opened from a match row. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBoardActivityTest {

    private ScoreBoardActivity openPastMatch() throws Exception {
        // No extra summary fields, so the summary holds only the teams, result and innings.
        return openPastMatch("");
    }

    /** A finished match's scoreboard, its summary holding these further fields too. */
    private ScoreBoardActivity openPastMatch(String summaryFields) throws Exception {
        // Type 3 with no highlight is the match type every openPastMatch test starts from.
        JobRun.answer("match/get-match-type/77", "{\"type\":3,\"is_highlight_available\":0}");
        // summaryFields is spliced in right after match_summary, so a caller's text must end with
        // a comma to keep the JSON valid, as each caller's argument does.
        JobRun.answer("scorecard/get-summary-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"overs\":20,\"match_notes\":[],"
                + "\"match_summary\":{\"summary\":\"Falcons won by 12 runs\"}," + summaryFields
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"team_id\":1,\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\","
                + "\"summary\":{\"score\":\"150/6\",\"over\":\"(20.0 Ov)\"}}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"team_id\":2,\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\","
                + "\"summary\":{\"score\":\"138/9\",\"over\":\"(20.0 Ov)\"}}]}}");
        // showHeroes and fromMatch are set on every openPastMatch launch; the recreation test
        // launches without them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 77)
                .putExtra("showHeroes", true).putExtra("fromMatch", true);
        return JobRun.launch(ScoreBoardActivity.class, intent);
    }

    /**
     * The summary shows the tournament, each team's name beside its score and overs, the
     * result, and the best batters and bowlers under their column titles, all apart; a bowler's row
     * opens his figures in the match.
     */
    @Test
    public void summaryShowsTheResultOfTheMatch() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        ScoreBoardActivity board = openPastMatch("\"tournament_name\":\"City Cup\",\"best_performances\":{\"batting\":["
                + "{\"player_id\":5,\"player_name\":\"Kiran\",\"team_name\":\"Falcons\",\"inning\":1,\"runs\":45,\"balls\":30,\"4s\":4,\"6s\":2,\"strike_rate\":150.0,\"is_out\":1},"
                + "{\"player_id\":7,\"player_name\":\"Das\",\"team_name\":\"Hawks\",\"inning\":2,\"runs\":38,\"balls\":29,\"4s\":3,\"6s\":1,\"strike_rate\":131.03,\"is_out\":1}],"
                + "\"bowling\":[{\"player_id\":6,\"player_name\":\"Ravi\",\"team_name\":\"Falcons\",\"inning\":2,\"overs\":\"4\",\"maidens\":1,\"runs\":22,\"wickets\":3,\"economy\":5.5},"
                + "{\"player_id\":8,\"player_name\":\"Sunil\",\"team_name\":\"Hawks\",\"inning\":1,\"overs\":\"4\",\"maidens\":0,\"runs\":41,\"wickets\":2,\"economy\":10.25}]},");
        // Page 1 of the pager is the summary; both best-performance lists are awaited until each
        // holds two rows.
        SummaryFragment summary = (SummaryFragment) board.pagerAdapter.getFragment(1);
        RecyclerView bowlers = summary.binding.recyclerViewBowler;
        JobRun.await(() -> bowlers.getChildCount() == 2 && summary.binding.recyclerViewBatsman.getChildCount() == 2);
        List<String> texts = JobRun.texts(board);
        // "150.00" and "5.50" are the strike rate 150.0 and economy 5.5 printed with two decimals.
        assertTrue(texts.toString(), texts.containsAll(List.of("RESULT", "City Cup", "Falcons", "150/6", "Hawks", "138/9",
                "Falcons won by 12 runs", "Batter", "SR", "Kiran", "45", "150.00", "Das", "Bowler", "O", "M", "W", "Eco", "Ravi", "5.50", "Sunil")));
        // The generic error text must be absent, so the summary parsed with the extra fields
        // spliced in.
        assertFalse(texts.toString(), texts.contains(board.getString(R.string.something_wrong)));
        assertBeside(summary.binding.tvTeamAName, summary.binding.tvTeamAScore);
        assertBeside(summary.binding.tvTeamBName, summary.binding.tvTeamBScore);
        JobRun.assertApart(summary.binding.getRoot());
        View economy = bowlers.getChildAt(0).findViewById(R.id.txt_eco);
        View title = summary.binding.viewBowlingHeaderBestBowler.tvBowlingHeaderBestBowlerEconomy;
        // The economy title must sit wholly above the first bowler row and be centred over that
        // row's economy value within 2 px.
        assertTrue(JobRun.onScreen(title).bottom <= JobRun.onScreen(bowlers.getChildAt(0)).top);
        assertEquals(JobRun.onScreen(title).centerX(), JobRun.onScreen(economy).centerX(), 2);

        JobRun.tapRow(bowlers, 0, 0);
        Intent next = shadowOf(board).getNextStartedActivity();
        assertEquals(PlayerMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // Bowler row 0 is player 6, so tapping it starts the detail screen with playerId 6.
        assertEquals(6, next.getIntExtra("playerId", 0));
    }

    /** The name stands left of the score, on its line. */
    private static void assertBeside(View name, View score) {
        Rect left = JobRun.onScreen(name);
        Rect right = JobRun.onScreen(score);
        // The name must end at or before the score's left edge, and the two rects must overlap
        // vertically, so they share a line.
        assertTrue(left + " " + right, left.right <= right.left && left.top < right.bottom && right.top < left.bottom);
    }

    /** The Commentary tab, tapped straight from the summary, lists the balls of the last over. */
    @Test
    public void commentaryListsTheBalls() throws Exception {
        JobRun.reset();
        // A scorecard reply is queued because the commentary tab's checks here run with it in
        // place.
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"current_inning\":2,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"team_id\":1,\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"team_id\":2,\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}}");
        // Balls are listed newest first, 19.6 before 19.5, and both commentary lines must appear.
        JobRun.answer("scorecard/get-commentary/77", "{\"commentary_with_extended_summary\":["
                + "{\"type\":\"ball\",\"data\":{\"current_over\":19,\"ball\":\"19.6\",\"run\":6,\"is_boundry\":1,\"commentary\":\"Rao lofts it for six\"}},"
                + "{\"type\":\"ball\",\"data\":{\"current_over\":19,\"ball\":\"19.5\",\"run\":1,\"commentary\":\"Khan pushes a single\"}}]}");
        ScoreBoardActivity board = openPastMatch();

        ((TabLayout) board.findViewById(R.id.tabLayoutScoreBoard)).getTabAt(3).view.performClick();
        JobRun.awaitAnswer("scorecard/get-commentary/77");
        List<String> texts = JobRun.texts(board);
        assertTrue(texts.toString(), texts.contains("Rao lofts it for six") && texts.contains("Khan pushes a single"));
    }

    /** In a live first innings, before the other side has batted, the commentary's team list names the batting side. */
    @Test
    public void commentaryOfAFirstInningsNamesTheBattingSide() throws Exception {
        JobRun.reset();
        // Team B's innings list is empty and current_inning is 1, so the spinner below must offer
        // only the batting side.
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"current_inning\":1,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"team_id\":1,\"inning\":1,\"total_run\":82,\"total_wicket\":3,\"overs_played\":\"11.2\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[]}}");
        JobRun.answer("scorecard/get-commentary/77", "{\"commentary_with_extended_summary\":[]}");
        ScoreBoardActivity board = openPastMatch();

        ((TabLayout) board.findViewById(R.id.tabLayoutScoreBoard)).getTabAt(3).view.performClick();
        JobRun.awaitAnswer("scorecard/get-commentary/77");
        Spinner teams = board.commentaryFragment.spinnerTeamName;
        // One spinner entry, the batting side's name, and it is the one selected.
        assertEquals(1, teams.getCount());
        assertEquals("Falcons", teams.getSelectedItem());
    }

    /** Over by over, the commentary lists each over with its runs, summary and balls apart, not drawn at one spot. */
    @Test
    public void overByOverCommentaryShowsEachOverApart() throws Exception {
        JobRun.reset();
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"current_inning\":2,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"team_id\":1,\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"team_id\":2,\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}}");
        JobRun.answer("scorecard/get-commentary/77", "{\"commentary_with_extended_summary\":[]}");
        // The over-commentary reply is registered for 77/2/2, so the switch below must lead the
        // screen to request exactly that path.
        JobRun.answer("scorecard/get-over-commentary/77/2/2", "[{\"over\":\"20\",\"runs\":7,\"commentary\":\"Das to Rao and Khan\","
                + "\"balls\":[{\"ball\":\"6\",\"current_over\":19},{\"ball\":\"1\",\"current_over\":19}]},"
                + "{\"over\":\"19\",\"runs\":4,\"commentary\":\"Ali to Khan\",\"balls\":[{\"ball\":\"4\",\"current_over\":18}]}]");
        ScoreBoardActivity board = openPastMatch();
        ((TabLayout) board.findViewById(R.id.tabLayoutScoreBoard)).getTabAt(3).view.performClick();
        JobRun.awaitAnswer("scorecard/get-commentary/77");

        ((Spinner) board.findViewById(R.id.spinnerCommentaryType)).setSelection(1);
        // Selecting the second commentary type switches to over by over and fires the over request
        // awaited here.
        JobRun.awaitAnswer("scorecard/get-over-commentary/77/2/2");
        JobRun.await(() -> JobRun.texts(board).contains("Ali to Khan"));
        // Over "20" shows as "Ov 20" and runs 7 as "7 Runs".
        assertTrue(JobRun.texts(board).toString(), JobRun.texts(board).containsAll(List.of("Ov 20", "7 Runs", "Das to Rao and Khan", "Ov 19")));
        ArrayList<View> found = new ArrayList<>();
        board.getWindow().getDecorView().findViewsWithText(found, "Ov 20", View.FIND_VIEWS_WITH_TEXT);
        View overs = found.get(0);
        // Climbing from the "Ov 20" label to its enclosing RecyclerView lets assertApart check
        // every over row together, not one label.
        while (!(overs instanceof RecyclerView)) {
            overs = (View) overs.getParent();
        }
        JobRun.assertApart(overs);
    }

    /** The heroes show and one is endorsed from the LIKE of its card; both photos show and the user's own is deleted from its tile. */
    @Test
    public void heroesAreEndorsedAndOwnPhotosDeleted() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Player of the match, id 5, is listed before the best batsman, so row 0 is the one
        // endorsed below.
        JobRun.answer("match/get-match-heroes/77", "{\"player_of_the_match\":{\"player_id\":5,\"player_name\":\"Kiran\",\"endorse\":2},"
                + "\"best_batsman\":{\"player_id\":6,\"player_name\":\"Ravi\",\"batting\":[{\"run_scored\":\"45\",\"ball_faced\":\"30\"}]}}");
        JobRun.answer("player/endorse-player", "{}");
        // Media 1 comes from uploader 101 and media 2 from uploader 9; the removal path 101/1
        // pairs uploader 101 with media 1, the tile deleted below.
        JobRun.answer("match/get-match-media/77", "[{\"media_id\":1,\"media_url\":\"\",\"media_type\":\"image\",\"is_photo\":1,\"uploaded_by_id\":101},"
                + "{\"media_id\":2,\"media_url\":\"\",\"media_type\":\"image\",\"is_photo\":1,\"uploaded_by_id\":9}]");
        JobRun.answer("match/remove-match-media/101/1", "{}");
        ScoreBoardActivity board = openPastMatch();
        TabLayout tabs = board.findViewById(R.id.tabLayoutScoreBoard);

        // In this test the tab before last holds the heroes and the last tab the media.
        tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();
        JobRun.awaitAnswer("match/get-match-heroes/77");
        RecyclerView heroes = list(board.getWindow().getDecorView(), MatchHeroesAdapter.class);
        List<String> texts = JobRun.texts(board);
        assertTrue(texts.toString(), texts.contains("Kiran") && texts.contains("Ravi"));
        JobRun.tapRow(heroes, 0, R.id.layEndorseRaw);
        JobRun.awaitAnswer("player/endorse-player");
        // The endorse post is the first thing posted in this test, and its body must name player
        // 5.
        assertTrue(JobRun.posted().get(0)[2], JobRun.posted().get(0)[2].contains("\"player_id\":5"));

        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        JobRun.awaitAnswer("match/get-match-media/77");
        RecyclerView media = list(board.getWindow().getDecorView(), MediaAdapter.class);
        // Both photos get a tile, though only one is deleted.
        assertEquals(2, media.getChildCount());
        JobRun.tapRow(media, 0, R.id.ivDelete);
        JobRun.awaitAnswer("match/remove-match-media/101/1");
    }

    /** The analysis tab charts the overs and partnerships; the MVP tab lists the ranked players and opens a row's points. */
    @Test
    public void graphsAndMvpShowTheMatch() throws Exception {
        JobRun.reset();
        // The stored config sets is_having_mvp to 1 before the board opens, and the tab before
        // last then holds the MVP list.
        NorviRex.getApp().storeYourAppConfig(new Gson().fromJson("{\"is_having_mvp\":1}", YourAppConfig.class));
        // The same match_info is spliced into both graph replies.
        String info = "\"match_info\":{\"team_a_name\":\"Falcons\",\"team_b_name\":\"Hawks\",\"team_a_id\":1,\"team_b_id\":2,\"inning\":1}";
        JobRun.answer("graph/get-match-over-summary/77", "{" + info + ",\"graph_data\":["
                + "{\"team_id\":1,\"inning\":1,\"over\":1,\"runs\":8,\"total_score\":8,\"run_rate\":\"8.00\"},"
                + "{\"team_id\":2,\"inning\":2,\"over\":1,\"runs\":5,\"total_score\":5,\"run_rate\":\"5.00\"}]}");
        JobRun.answer("graph/get-match-partnership-data/77", "{" + info + ",\"graph_data\":["
                + "{\"team_id\":1,\"inning\":1,\"total_runs\":40,\"total_balls\":30,\"player_a_name\":\"Rao\",\"player_a_runs\":23,\"player_b_name\":\"Khan\",\"player_b_runs\":11},"
                + "{\"team_id\":1,\"inning\":1,\"total_runs\":12,\"total_balls\":9,\"player_a_name\":\"Rao\",\"player_a_runs\":7,\"player_b_name\":\"Das\",\"player_b_runs\":5}]}");
        JobRun.answer("mvp/get-match-player-mvp/77", "[{\"player_id\":5,\"rank\":1,\"is_player_pro\":0,\"name\":\"Kiran\",\"team_name\":\"Falcons\",\"batting\":\"2.0\",\"bowling\":\"1.2\",\"fielding\":\"0\",\"total\":\"3.2\"},"
                + "{\"player_id\":6,\"rank\":2,\"is_player_pro\":0,\"name\":\"Ravi\",\"team_name\":\"Hawks\",\"total\":\"2.1\"}]");
        ScoreBoardActivity board = openPastMatch();
        TabLayout tabs = board.findViewById(R.id.tabLayoutScoreBoard);

        tabs.getTabAt(4).view.performClick();
        // Only the partnership request is awaited before all three charts are read.
        JobRun.awaitAnswer("graph/get-match-partnership-data/77");
        GraphFragment graphs = board.graphFragment;
        // Two over rows give the Manhattan and worm charts two entries each, and two partnerships
        // give two entries to the partnership chart.
        assertEquals(2, graphs.chartManhattan.getData().getEntryCount());
        assertEquals(2, graphs.chartWorm.getData().getEntryCount());
        assertEquals(2, graphs.chartPartnership.getData().getEntryCount());
        assertTrue(graphs.chartPartnership.getHeight() > 0);

        tabs.getTabAt(tabs.getTabCount() - 2).view.performClick();
        JobRun.awaitAnswer("mvp/get-match-player-mvp/77");
        RecyclerView mvp = list(board.getWindow().getDecorView(), MatchMVPPlayerAdapter.class);
        assertEquals(2, mvp.getChildCount());
        List<String> texts = JobRun.texts(board);
        assertTrue(texts.toString(), texts.contains("Kiran") && texts.contains("Ravi"));
        JobRun.tapRow(mvp, 0, 0);
        // Tapping the first MVP row shows its points spelled out from batting 2.0, bowling 1.2,
        // fielding 0 and total 3.2.
        JobRun.await(() -> JobRun.texts(board).contains("Batting 2.0, bowling 1.2, fielding 0, total 3.2"));
    }

    /** The Info tab lists the officials and the notes of the match, each row's texts apart. */
    @Test
    public void infoTabListsOfficialsAndNotesApart() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("match/get-match-type/77", "{\"type\":3,\"is_highlight_available\":0}");
        // This summary carries two officials, one rated 4.5, and two notes, which are what the
        // Info tab lists.
        String summary = "{\"match_id\":77,\"type\":3,\"match_inning\":1,\"overs\":20,"
                + "\"match_summary\":{\"summary\":\"Falcons won by 12 runs\"},\"ground_name\":\"Azad Maidan\",\"city_name\":\"Mumbai\","
                + "\"match_official\":[{\"match_official_id\":1,\"service_id\":8,\"name\":\"Vikram Joshi\",\"match_service_type\":\"Umpire\",\"rating\":4.5},"
                + "{\"match_official_id\":2,\"service_id\":9,\"name\":\"Meera Iyer\",\"match_service_type\":\"Scorer\"}],"
                + "\"match_notes\":[{\"team_id\":1,\"match_note\":\"Rain delayed the start\"},{\"team_id\":2,\"match_note\":\"Hawks lost a review\"}],"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}}";
        JobRun.answer("scorecard/get-summary-scorecard/77", summary);
        // Launched directly rather than through openPastMatch, because openPastMatch would answer
        // the summary with its own text.
        ScoreBoardActivity board = JobRun.launch(ScoreBoardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ScoreBoardActivity.class).putExtra("match_id", 77).putExtra("showHeroes", true).putExtra("fromMatch", true));
        ((TabLayout) board.findViewById(R.id.tabLayoutScoreBoard)).getTabAt(0).view.performClick();
        JobRun.await(() -> JobRun.texts(board).contains("Hawks lost a review"));

        List<String> texts = JobRun.texts(board);
        // The rating 4.5 shows as "4.5/5"; the second official has no rating.
        assertTrue(texts.toString(), texts.contains("Vikram Joshi") && texts.contains("Meera Iyer") && texts.contains("4.5/5"));
        RecyclerView officials = list(board.getWindow().getDecorView(), MatchOfficialsAdapter.class);
        RecyclerView notes = list(board.getWindow().getDecorView(), MatchNotesAdapter.class);
        assertEquals(2, officials.getChildCount());
        assertEquals(2, notes.getChildCount());
        for (RecyclerView rows : new RecyclerView[]{officials, notes}) {
            JobRun.assertApart(rows.getChildAt(0));
            JobRun.assertApart(rows.getChildAt(1));
        }

        // A live update brings the same officials again and no notes: the officials stay two.
        JSONObject update = new JSONObject(summary);
        // The update is the same summary without notes; after setInfoDetails with true, the
        // officials adapter must still count two items.
        update.remove("match_notes");
        board.setInfoDetails(update, true);
        assertEquals(2, list(board.getWindow().getDecorView(), MatchOfficialsAdapter.class).getAdapter().getItemCount());
    }

    /**
     * The Scorecard tab heads the batting list with its column titles, and prints each
     * batter's name, dismissal and figures and each bowler's figures in columns apart.
     */
    @Test
    public void scorecardRowsShowTheirColumnsApart() throws Exception {
        JobRun.reset();
        // The same innings scorecard is spliced into both teams, so either team's view shows these
        // rows.
        String innings = "\"scorecard\":[{\"batting\":[{\"player_id\":5,\"player_name\":\"Kiran\",\"how_to_out\":\"c Das b Rao\",\"runs\":45,\"balls\":30,"
                + "\"4s\":4,\"6s\":2,\"strike_rate\":150.0,\"minutes\":40},{\"player_id\":7,\"player_name\":\"Das\",\"how_to_out\":\"not out\",\"runs\":12,"
                + "\"balls\":9,\"4s\":1,\"6s\":0,\"strike_rate\":133.33,\"minutes\":15}],"
                + "\"bowling\":[{\"player_id\":6,\"player_name\":\"Ravi\",\"overs\":\"4\",\"maidens\":1,\"runs\":22,\"wickets\":3,\"economy\":5.5},"
                + "{\"player_id\":8,\"player_name\":\"Sunil\",\"overs\":\"4\",\"maidens\":0,\"runs\":41,\"wickets\":1,\"economy\":10.25}]}]";
        JobRun.answer("scorecard/get-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"current_inning\":2,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[{\"team_id\":1,\"inning\":1,\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"}]," + innings + "},"
                + "\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[{\"team_id\":2,\"inning\":2,\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]," + innings + "}}");
        ScoreBoardActivity board = openPastMatch();

        ((TabLayout) board.findViewById(R.id.tabLayoutScoreBoard)).getTabAt(2).view.performClick();
        JobRun.awaitAnswer("scorecard/get-scorecard/77");
        RecyclerView bowling = board.findViewById(R.id.recycleBowling);
        RecyclerView batting = board.findViewById(R.id.recycleBatting);
        // Das is not out, so his name is awaited with an asterisk, "Das*".
        JobRun.await(() -> bowling.getChildCount() == 2 && JobRun.texts(board).contains("Das*"));
        List<String> texts = JobRun.texts(board);
        assertTrue(texts.toString(), texts.containsAll(List.of("R", "4s", "SR", "Kiran", "c Das b Rao", "45", "30", "150.00",
                "Ravi", "5.50", "Sunil", "10.25")));
        // The batting adapter's header rows come before the two batter rows, so the child count is
        // the header count plus two.
        int header = ((BattingAdapter) batting.getAdapter()).getHeaderLayoutCount();
        assertEquals(header + 2, batting.getChildCount());
        for (int row = 0; row < batting.getChildCount(); row++) {
            JobRun.assertApart(batting.getChildAt(row));
        }
        for (int row = 0; row < 2; row++) {
            JobRun.assertApart(bowling.getChildAt(row));
        }
    }

    /**
     * Rate here opens the rating sheet: the ground (photo, name, stars, comment) over the
     * umpires, each apart, and Submit at its foot, which sends the stars given to the ground.
     */
    @Test
    public void rateHereSendsTheGroundsRating() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-match-eco-system-rating-data/77", "{\"match_ground\":{\"title\":\"Rate the ground\",\"data\":"
                + "[{\"ground_id\":4,\"name\":\"Azad Maidan\",\"rating\":0}]},\"match_umpires\":{\"title\":\"Rate the umpires\",\"data\":["
                + "{\"service_id\":8,\"name\":\"Vikram Joshi\",\"match_service_type_name\":\"UMPIRE\",\"rating\":0},"
                + "{\"service_id\":9,\"name\":\"Meera Iyer\",\"match_service_type_name\":\"UMPIRE\",\"rating\":0}]}}");
        JobRun.answer("booking/rating/give-rate-bulk", "{\"message\":\"Thanks for rating\"}");
        ScoreBoardActivity board = openPastMatch();
        SummaryFragment summary = (SummaryFragment) board.pagerAdapter.getFragment(1);

        summary.binding.btnRateHere.performClick();
        // The rating sheet is a child of the summary fragment, found once it is resumed.
        RateMatchOfficialBottomSheetFragmentKt sheet = awaitSheet(summary.getChildFragmentManager(), RateMatchOfficialBottomSheetFragmentKt.class);
        JobRun.await(() -> sheet.getBinding().recyclerView.getChildCount() == 2);
        View page = sheet.getDialog().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        JobRun.collect(page, texts);
        // Exactly these six texts, in this order: ground section, umpire section, then Submit.
        assertEquals(List.of("Rate the ground", "Azad Maidan", "Rate the umpires", "Vikram Joshi", "Meera Iyer", "Submit"), texts);
        JobRun.assertApart((View) sheet.getBinding().tvHeaderTitle.getParent());
        assertTrue(sheet.getBinding().ivImage.getWidth() > 0 && sheet.getBinding().ratingBar.getWidth() > 0);
        // Four stars are given to the ground only; the umpires stay at 0.
        sheet.getBinding().ratingBar.setRating(4);
        MatchScoreCardActivityTest.assertShown(sheet.getBinding().btnSubmit);
        JobRun.tap(sheet.getBinding().btnSubmit);
        JobRun.awaitAnswer("booking/rating/give-rate-bulk");
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // The four stars go as 4.0, with the ground id 4 as eco_system_id.
        assertTrue(sent, sent.contains("\"rating\":4.0") && sent.contains("\"eco_system_id\":4") && sent.contains("\"match_id\":77"));
    }

    /**
     * Report in the menu opens the report sheet, its reasons under the title and
     * description; the last reason shows whom to report to and the comment box, over the contact
     * line, Cancel and Done, all apart. Done sends the reason, the comment and the person picked.
     */
    @Test
    public void reportSendsTheReasonCommentAndWhomTo() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("staticcontent/get-match-report-reasons", "{\"header_title\":\"Report this match\",\"header_description\":\"What is wrong?\","
                + "\"footer_title\":\"For help, call\",\"footer_contact_no\":\"+91 98000 00000\",\"is_user_can_report_match\":1,"
                + "\"reasons\":[{\"value\":\"1\",\"title\":\"Fake match\"},{\"value\":\"3\",\"title\":\"Scoring mistake\"}],"
                + "\"report_to\":[{\"user_id\":5,\"user_name\":\"Kiran Rao\",\"designation\":\"Organiser\"},"
                + "{\"user_id\":6,\"user_name\":\"Meera Iyer\",\"designation\":\"Scorer\"}]}");
        JobRun.answer("match/report-match", "{}");
        ScoreBoardActivity board = openPastMatch();

        shadowOf(board).clickMenuItem(R.id.action_report);
        JobRun.awaitAnswer("staticcontent/get-match-report-reasons");
        // The report sheet is found in the activity's fragment manager by the tag
        // "fragment_alert".
        ReportMatchReasonBottomSheetFragmentKt sheet = (ReportMatchReasonBottomSheetFragmentKt) board.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        View page = sheet.requireView();
        RecyclerView reasons = page.findViewById(R.id.rvFilters);
        RecyclerView reportTo = page.findViewById(R.id.recycleViewReportTo);
        JobRun.await(() -> reasons.getChildCount() == 2);
        // Tapping the second reason, the last one, is what must reveal the report-to list with
        // both people.
        JobRun.tapRow(reasons, 1, 0);
        JobRun.await(() -> reportTo.isShown() && reportTo.getChildCount() == 2);
        ((EditText) page.findViewById(R.id.etComments)).setText("The second innings total misses two runs");
        JobRun.settle(300);
        List<String> texts = new ArrayList<>();
        JobRun.collect(page, texts);
        // The exact order runs from the header through reasons, report-to rows and the typed
        // comment, then the footer and the two buttons.
        assertEquals(List.of("Report this match", "What is wrong?", "Fake match", "Scoring mistake", "Report to", "Kiran Rao", "Organiser",
                "Meera Iyer", "Scorer", "The second innings total misses two runs", "For help, call", "+91 98000 00000", "Cancel", "Done"), texts);
        JobRun.assertApart(page);
        View done = page.findViewById(R.id.btnDone);
        // Done is scrolled into view and settled before it is checked as shown and tapped.
        done.requestRectangleOnScreen(new Rect(0, 0, done.getWidth(), done.getHeight()), true);
        JobRun.settle(300);
        MatchScoreCardActivityTest.assertShown(done);
        JobRun.tap(done);
        JobRun.awaitAnswer("match/report-match");
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // The second reason's value "3" goes as the string type_id, and user 5, the first listed,
        // as reported_to, though no report-to row was tapped.
        assertTrue(sent, sent.contains("\"match_id\":77") && sent.contains("\"type_id\":\"3\"") && sent.contains("\"reported_to\":5")
                && sent.contains("misses two runs"));
    }

    /** A premium tournament's match whose sponsor reply, with none cached, holds no sponsors shows no sponsor banner. */
    @Test
    public void aSponsorReplyWithoutSponsorsShowsNoBanner() throws Exception {
        JobRun.reset();
        // The sponsor reply holds only a server time and no sponsor entries.
        JobRun.answer("tournament/get-tournament-ad-sponsor-detail/5", "{\"serverdatetime\":1765700000}");
        // tournament_id 5 and the PREMIUM category are spliced into the summary; the sponsor
        // request for tournament 5 is awaited next.
        ScoreBoardActivity board = openPastMatch("\"tournament_id\":5,\"tournament_category\":\"PREMIUM\",");
        JobRun.awaitAnswer("tournament/get-tournament-ad-sponsor-detail/5");
        JobRun.settle(300);

        assertEquals(View.GONE, board.findViewById(R.id.layBanner).getVisibility());
    }

    /** The rating sheet that the system recreates, as on turning the phone, still lists the officials and rates this match. */
    @Test
    public void theRatingSheetOutlivesARecreation() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("match/get-match-type/77", "{\"type\":3,\"is_highlight_available\":0}");
        JobRun.answer("scorecard/get-summary-scorecard/77", "{\"match_id\":77,\"match_inning\":1,\"overs\":20,\"match_summary\":{\"summary\":\"Falcons won\"},"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\",\"innings\":[]},\"team_b\":{\"id\":2,\"name\":\"Hawks\",\"innings\":[]}}");
        JobRun.answer("booking/get-match-eco-system-rating-data/77", "{\"match_umpires\":{\"title\":\"Rate the umpires\",\"data\":["
                + "{\"service_id\":8,\"name\":\"Vikram Joshi\",\"match_service_type_name\":\"UMPIRE\",\"rating\":0},"
                + "{\"service_id\":9,\"name\":\"Meera Iyer\",\"match_service_type_name\":\"UMPIRE\",\"rating\":4}]}}");
        JobRun.answer("booking/rating/give-rate-bulk", "{\"message\":\"Thanks for rating\"}");
        // Built through a controller so that it can be recreated later; no showHeroes or fromMatch
        // extras are given.
        ActivityController<ScoreBoardActivity> board = Robolectric.buildActivity(ScoreBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class).putExtra("match_id", 77)).setup();
        JobRun.settle(1500);
        ((SummaryFragment) board.get().pagerAdapter.getFragment(1)).binding.btnRateHere.performClick();
        JobRun.awaitAnswer("booking/get-match-eco-system-rating-data/77");
        JobRun.settle(300);

        // recreate rebuilds the activity and its fragments, so the summary is looked up again
        // rather than reused from the destroyed instance.
        board.recreate();
        JobRun.settle(1500);
        SummaryFragment summary = (SummaryFragment) board.get().getSupportFragmentManager().getFragments().stream()
                .filter(SummaryFragment.class::isInstance).findFirst().get();
        RateMatchOfficialBottomSheetFragmentKt sheet = awaitSheet(summary.getChildFragmentManager(), RateMatchOfficialBottomSheetFragmentKt.class);
        JobRun.await(() -> sheet.getBinding().recyclerView.getChildCount() == 2);
        JobRun.tap(sheet.getBinding().btnSubmit);
        JobRun.awaitAnswer("booking/rating/give-rate-bulk");
        String sent = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // Umpire 9 arrived rated 4 and nothing is rated in the test, yet after recreation the post
        // must still name eco_system_id 9 and match 77.
        assertTrue(sent, sent.contains("\"eco_system_id\":9") && sent.contains("\"match_id\":77"));
    }

    /** The summary's lean back sheet that the system recreates, as on turning the phone, still shows its title, text and both buttons. */
    @Test
    public void theLeanBackSheetOutlivesARecreation() throws Exception {
        JobRun.reset();
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The sheet gets its texts as a JSON object plus match 77 and is shown under the tag
        // "lean_back", the tag it is found by after recreation.
        ShowLeanBackModeBottomSheetFragmentKt.Companion.newInstance(new JSONObject().put("title", "Lean back mode").put("description", "Watch hands free")
                .put("primary_button_text", "Try it").put("secondary_button_text", "Later"), 77).show(host.get().getSupportFragmentManager(), "lean_back");
        JobRun.settle(300);

        host.recreate();
        JobRun.settle(300);
        // After recreate, the sheet is fetched by tag from the new activity's fragment manager.
        Fragment sheet = host.get().getSupportFragmentManager().findFragmentByTag("lean_back");
        List<String> texts = new ArrayList<>();
        JobRun.collect(sheet.requireView(), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("Lean back mode", "Watch hands free", "Try it", "Later")));
    }

    /** The first sheet of that class among the fragments, once it is resumed. */
    static <T extends Fragment> T awaitSheet(FragmentManager fragments, Class<T> type) throws InterruptedException {
        List<T> shown = new ArrayList<>();
        JobRun.await(() -> {
            // A poll that finds no resumed fragment of the type leaves shown empty, so the wait
            // goes on; the first poll that finds one ends the wait.
            fragments.getFragments().stream().filter(f -> type.isInstance(f) && f.isResumed())
                    .forEach(f -> shown.add(type.cast(f)));
            return !shown.isEmpty();
        });
        // If one poll found several, the first in the manager's order is returned.
        return shown.get(0);
    }

    private static RecyclerView list(View view, Class<?> adapter) {
        // A depth-first search: the view itself is returned when it is a RecyclerView whose
        // adapter is of the class.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        // The loop condition checks instanceof on each pass, so a leaf view ends its branch at
        // once and null is returned when no descendant matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Bound to the streaming app's audio service, the scoreboard asks it for the match's track title; one in this process is called directly. */
    @Test
    public void audioServiceIsAskedForTheMatchsTrackTitle() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        ScoreBoardActivity board = openPastMatch();
        List<Integer> asked = new ArrayList<>();
        // asBinder returns the stub itself, and getTrackTitle records its startTime argument so
        // the test can see the call was made.
        IAudioPlayerService.Stub service = new IAudioPlayerService.Stub() {
            @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            public String getTrackTitle(int startTime, int endTime, String path, String fileName, String signature, String token, String eventId) {
                asked.add(startTime);
                return "Falcons v Hawks";
            }
        };
        // Robolectric binds the audio player's bind intent to this stub under the given component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(ServiceIntentBuilder.buildAudioPlayerBindIntent(),
                new ComponentName("com.norvirex.streaming", "AudioPlayerService"), service);
        // After binding, the board calls getTrackTitle once, and the startTime it passes must
        // equal 77, the match id.
        board.connectToService();
        JobRun.settle(100);
        assertEquals(List.of(77), asked);
        // assertSame shows the board holds the stub object itself, the in-process case, rather
        // than a proxy around it.
        assertSame(service, board.audioPlayerService);
    }
}
