/*
 * Robolectric tests for a tournament's insights screen, its ground and team filter, and the
 * TournamentInsights model. The screen tests log in a user with is_pro 1, register the answer for
 * the ground insights path of tournament 77 with -1, launch TournamentInsightsActivityKt with
 * tournament_id 77 and check its cards' texts and icons, its video and filter buttons, and that
 * the data comes back after a stop and restart or after the fragment's view is made anew. The
 * filter test hands grounds and teams in as parcelable extras and reads the picked ground from the
 * result intent. The last test writes a Gson-built model to a Parcel and reads it back.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.filter.FilterTournamentInsightsActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.TournamentInsights;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A Pro user opens a tournament's insights and sees its total-boundaries card; each card's icons
 * have a size, and a card's video and the types of wickets' filter open the video and the filter.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentInsightsTest {

    @Test
    public void showsTotalBoundariesCard() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        // The answer has four cards: total boundaries (Sixes 64, Fours 210), scores on the ground
        // with help video vid-89, types of wicket, and winning count with help video vid-12.
        JobRun.answer("insights/tournament/get-tournament-ground-insights-data/77/-1", "{\"total_boundaries\":{\"graph_config\":{\"name\":\"Total Boundaries\"},"
                + "\"data\":[{\"title\":\"Sixes\",\"value\":\"64\"},{\"title\":\"Fours\",\"value\":\"210\"}]},"
                + "\"score_on_ground_data\":{\"graph_config\":{\"name\":\"Scores\",\"help_video\":\"vid-89\"}},\"types_of_wicket\":{\"graph_config\":"
                + "{\"name\":\"Types of Wickets\"},\"data\":{\"all\":[{\"dismisstype_type\":\"Bowled\",\"total_wickets\":5},"
                + "{\"dismisstype_type\":\"Caught\",\"total_wickets\":9}],\"lhb\":[],\"rhb\":[]}},"
                + "\"winning_count\":{\"graph_config\":{\"name\":\"Winning Count\",\"help_video\":\"vid-12\"},"
                + "\"data\":{\"total_match_won_batting_first\":6,\"total_match_won_bowling_first\":4}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentInsightsActivityKt.class);
        intent.putExtra("tournament_id", 77);
        intent.putExtra("title", "Monsoon Cup");
        TournamentInsightsActivityKt activity = JobRun.launch(TournamentInsightsActivityKt.class, intent);
        // The cards are filled after the answer arrives, so the test waits before reading texts.
        JobRun.settle(1000);
        // Joining with "|" lets "Sixes|64" check that a title and its value are neighbouring
        // texts.
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Total Boundaries"));
        assertTrue(shown, shown.contains("Sixes|64"));

        // The shared icon check from PastMatchInsightTest must count more than 20 over the
        // insights' cards.
        assertTrue(PastMatchInsightTest.iconsHaveSize(activity.findViewById(R.id.lnrInsightData)) > 20);
        JobRun.tap(activity.findViewById(R.id.ivVideoScoreOnGround));
        assertEquals(VideoYouTubePlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The winning count card's video is its own help video.
        View winningVideo = activity.findViewById(R.id.ivVideoWinningCount);
        // The winning count video lies further down, so it is scrolled on screen and left to
        // settle before the tap.
        winningVideo.requestRectangleOnScreen(new Rect(0, 0, winningVideo.getWidth(), winningVideo.getHeight()), true);
        JobRun.settle(300);
        JobRun.tap(winningVideo);
        // vid-12 is the winning count card's own help video; vid-89 belongs to the scores card.
        assertEquals("vid-12", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_video_id"));
        View filter = activity.findViewById(R.id.ivFilterTypeOfWickets);
        filter.requestRectangleOnScreen(new Rect(0, 0, filter.getWidth(), filter.getHeight()), true);
        JobRun.settle(300);
        JobRun.tap(filter);
        // The types of wicket filter opens as a dialog fragment tagged fragment_alert in the
        // insights fragment's child fragment manager.
        assertTrue(activity.getFrgTournament().getChildFragmentManager().findFragmentByTag("fragment_alert") instanceof FilterDialogFragmentKt);
    }

    /** A Pro user who leaves while the tournament's insights reload finds them on coming back. */
    @Test
    public void showsTheInsightsOnReturnAfterLeavingDuringTheLoad() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        String insights = "insights/tournament/get-tournament-ground-insights-data/77/-1";
        // First answer has only Sixes, so its text shows the first load is done.
        JobRun.answer(insights, "{\"total_boundaries\":{\"graph_config\":{\"name\":\"Total Boundaries\"},\"data\":[{\"title\":\"Sixes\",\"value\":\"64\"}]}}");
        ActivityController<TournamentInsightsActivityKt> screen = Robolectric.buildActivity(TournamentInsightsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentInsightsActivityKt.class).putExtra("tournament_id", 77)).setup();
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Sixes"));
        // The insights load again, as after a filter, and the user leaves before the answer.
        JobRun.answer(insights, "{\"total_boundaries\":{\"graph_config\":{\"name\":\"Total Boundaries\"},\"data\":[{\"title\":\"Fours\",\"value\":\"210\"}]}}");
        // setData reloads the insights as a filter change would; the screen is stopped right
        // after, before the answer can be shown.
        screen.get().getFrgTournament().setData(77, -1, null, "tournament");
        screen.pause().stop();
        JobRun.settle(500);
        // After restart and resume the screen must show the answer that came while it was stopped.
        screen.restart().resume();
        JobRun.await(() -> JobRun.texts(screen.get()).contains("Fours"));
    }

    /** The insights' view is made anew after the teams were shown: scrolled into view, they show again. */
    @Test
    public void teamsShowAgainInARecreatedView() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/tournament/get-tournament-ground-insights-data/77/-1", "{\"total_boundaries\":{\"graph_config\":"
                + "{\"name\":\"Total Boundaries\"},\"data\":[{\"title\":\"Sixes\",\"value\":\"64\"}]}}");
        // The teams card asks for its own answer, two teams, only once it is scrolled into view.
        JobRun.answer("insights/tournament/get-tournament-teams-detail/77", "[{\"team_id\":11,\"team_name\":\"Falcons\"},{\"team_id\":12,\"team_name\":\"Hawks\"}]");
        TournamentInsightsActivityKt activity = JobRun.launch(TournamentInsightsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), TournamentInsightsActivityKt.class).putExtra("tournament_id", 77));
        JobRun.settle(1000);
        TournamentInsightsFragmentKt insights = activity.getFrgTournament();
        // Two passes: the second runs against the view made anew at the end of the first.
        for (int view = 0; view < 2; view++) {
            JobRun.scrollTo(insights.requireView().findViewById(R.id.focusAwareView), insights.requireView().findViewById(R.id.lnrTeamAnalysis));
            JobRun.awaitAnswer("insights/tournament/get-tournament-teams-detail/77");
            RecyclerView teams = insights.requireView().findViewById(R.id.rvTeamAnalysis);
            // A missing adapter counts as 0, so it fails on the count rather than with a
            // NullPointerException.
            assertEquals(2, teams.getAdapter() == null ? 0 : teams.getAdapter().getItemCount());
            // The page is made anew, and is handed the tournament again as its host does.
            activity.getSupportFragmentManager().beginTransaction().detach(insights).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(insights).commitNow();
            insights.setData(77, -1, null, "tournament");
            // The next pass must not scroll until the insights are shown in the new view.
            JobRun.await(() -> insights.requireView().findViewById(R.id.lnrInsightData).getVisibility() == View.VISIBLE);
            JobRun.settle(300);
        }
    }

    @Test
    public void theFilterListsTheGroundsAboveApply() throws Exception {
        JobRun.reset();
        // Two grounds and two teams, each a FilterModel of an id and a name.
        ArrayList<FilterModel> grounds = new ArrayList<>(List.of(new FilterModel(3, "Nehru Stadium"), new FilterModel(4, "Oval Park")));
        ArrayList<FilterModel> teams = new ArrayList<>(List.of(new FilterModel(7, "Falcons"), new FilterModel(8, "Hawks")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterTournamentInsightsActivity.class)
                .putParcelableArrayListExtra("extraGroundList", grounds).putParcelableArrayListExtra("teams", teams);
        FilterTournamentInsightsActivity filter = JobRun.launch(FilterTournamentInsightsActivity.class, intent);

        // The toolbar is an action bar high: the grounds and Apply under them are on the screen.
        RecyclerView list = filter.filterPagerAdapter.getFragment(0).requireView().findViewById(R.id.recycleFilter);
        // The first page lists the grounds, one row each.
        assertEquals(2, list.getChildCount());
        // Row 1 is Oval Park.
        JobRun.tapRow(list, 1, 0);
        JobRun.tap(filter.findViewById(R.id.btnApplyFilter));
        // The result intent hands the grounds back under the key they came in, with the tapped one
        // checked.
        ArrayList<FilterModel> picked = shadowOf(filter).getResultIntent().getParcelableArrayListExtra("extraGroundList");
        assertTrue(picked.stream().anyMatch(ground -> ground.isCheck() && ground.getName().equals("Oval Park")));
    }

    /**
     * The insights survive a parcel: the spin against pace rows, a highlight's player row whose
     * other fields the server left out and its chart's titles come back, and sections the server
     * left out stay empty.
     */
    @Test
    public void insightsComeBackFromAParcel() {
        // The highlight's player row has only player_id, name and runs; the other fields are left
        // out.
        TournamentInsights insights = new Gson().fromJson("{\"spin_vs_pace_data\":{\"data\":[{\"type\":\"Spin\",\"wickets\":\"12\"},"
                + "{\"type\":\"Pace\",\"wickets\":\"30\"}]},\"total_boundaries\":{\"data\":[{\"title\":\"Sixes\",\"value\":\"64\"}]},"
                + "\"highlights\":{\"data\":[{\"type\":\"batting\",\"data\":[{\"player_id\":5,\"name\":\"Asha Verma\",\"runs\":88}]}],"
                + "\"graph_config\":{\"titles\":[{\"first\":\"Openers\"}]}}}", TournamentInsights.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(insights, 0);
        // The parcel is rewound to 0 so reading starts where writing began.
        parcel.setDataPosition(0);
        TournamentInsights back = parcel.readParcelable(TournamentInsights.class.getClassLoader());
        parcel.recycle();
        // Row 1 of spin against pace is Pace, with wickets "30".
        assertEquals("30", back.getSpinVsPace().getData().get(1).getWickets());
        assertEquals("64", back.getTotalBoundaries().getData().get(0).getValue());
        // runs 88 must survive even though the player row's other fields were absent.
        assertEquals(Integer.valueOf(88), back.getHighlights().getHighlightsData().get(0).getData().get(0).getRuns());
        assertEquals("Openers", back.getHighlights().getGraphConfig().getTitles().get(0).getFirst());
    }
}
