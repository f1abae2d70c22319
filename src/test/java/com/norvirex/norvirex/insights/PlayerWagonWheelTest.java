/*
 * Robolectric tests that drive three insights screens against JSON answers registered with JobRun:
 * a team's best batter's wagon wheel, a player's career wheel and a team's best bowler's types of
 * wicket. Each test first calls loginProUser, then registers the answer under the path the screen
 * will ask for, launches the screen with matching extras and checks its texts, its layout and how
 * its legend and filter dialog change them. The expected counts come straight from the shots and
 * wickets in each answer, so changing an answer means changing its assertions too.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * A team's top batter's wagon wheel loads his shots, and a tap on the sixes legend counts only the sixes;
 * a player's career wheel and a bowler's types of wicket show their figures apart.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerWagonWheelTest {

    @Test
    public void drawsShotsAndCountsSixes() throws Exception {
        loginProUser();
        // Three shots: two with run 6 and one single, which is why a tap on the sixes legend later
        // expects a count of 2 and not 3.
        JobRun.answer("insights/get-team-best-batsman-wagon-wheel/303/55", "{\"wagon_wheel_data\":["
                + "{\"inning\":1,\"run\":6,\"extra_run\":0,\"is_boundary\":1,\"is_out\":0,\"wagon_degrees\":\"40\",\"wagon_percentage\":\"90\"},"
                + "{\"inning\":1,\"run\":6,\"extra_run\":0,\"is_boundary\":1,\"is_out\":0,\"wagon_degrees\":\"200\",\"wagon_percentage\":\"95\"},"
                + "{\"inning\":1,\"run\":1,\"extra_run\":0,\"is_boundary\":0,\"is_out\":0,\"wagon_degrees\":\"120\",\"wagon_percentage\":\"30\"}]}");
        // The answer's path ends in 303/55, the playerId and teamId put here; a different id in
        // either place would leave the screen without this answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerWagonWheelActivityKt.class);
        intent.putExtra("playerId", 303);
        intent.putExtra("playerName", "Ravi Kale");
        intent.putExtra("teamId", 55);
        intent.putExtra("isBatsman", true);
        PlayerWagonWheelActivityKt activity = JobRun.launch(PlayerWagonWheelActivityKt.class, intent);
        // A hidden empty view shows the shots were taken in; answerWithoutShotsShowsTheEmptyWheel
        // checks the opposite case.
        assertEquals(View.GONE, activity.findViewById(R.id.layEmptyView).getVisibility());
        View ground = activity.findViewById(R.id.ivGround);
        // A nonzero size shows the wheel was laid out, not only inflated.
        assertTrue(ground.getWidth() > 0 && ground.getHeight() > 0);
        // The legend lies under the wheel; a tap on 6's draws and counts the sixes alone.
        RecyclerView legend = activity.findViewById(R.id.recycleWagonLegend);
        // At least two legend rows, and the legend's top at or below the bottom of layWagonData,
        // so the legend lies under the wheel and not over it.
        assertTrue(legend.getChildCount() >= 2 && legend.getTop() >= activity.findViewById(R.id.layWagonData).getBottom());
        JobRun.assertApart(activity.getWindow().getDecorView());
        // Scrolling toward position 5 and settling brings the legend's far end on screen; the
        // sixes entry is taken to be the last row shown.
        legend.scrollToPosition(5);
        JobRun.settle(100);
        JobRun.tapRow(legend, legend.getChildCount() - 1, 0);
        // Only the two shots with run 6 are counted: "Sixes : 2".
        assertEquals("Sixes : 2", ((TextView) activity.findViewById(R.id.tvShotsCount)).getText().toString());

        // The filter dialog's Done has a size and takes the tap, which applies the innings filter.
        JobRun.tap((View) activity.findViewById(R.id.txtCount).getParent());
        // The dialog needs time to show before getLatestDialog can return it.
        JobRun.settle(200);
        Dialog filter = ShadowDialog.getLatestDialog();
        View done = filter.findViewById(R.id.btnDone);
        // isShown passes for a view with zero height, so the height is checked as well.
        assertTrue(done.isShown() && done.getHeight() > 0);
        JobRun.tap(done);
        assertFalse(filter.isShowing());
        // Applying the innings filter clears the count that the sixes legend had set.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvShotsCount)).getText().toString());
    }

    /** A player's career wheel (leather ball) shows the ball type over the wheel and its statements under it. */
    @Test
    public void careerWheelShowsTheBallTypeAndStatements() throws Exception {
        loginProUser();
        // The career answer puts its shots under graph_data, one four and one out, and adds two
        // statements.
        JobRun.answer("insights/player/get-batsman-career-wagon-wheel/303", "{\"graph_data\":["
                + "{\"inning\":1,\"run\":4,\"extra_run\":0,\"is_boundary\":1,\"is_out\":0,\"wagon_degrees\":\"60\",\"wagon_percentage\":\"92\"},"
                + "{\"inning\":2,\"run\":0,\"extra_run\":0,\"is_boundary\":0,\"is_out\":1,\"wagon_degrees\":\"300\",\"wagon_percentage\":\"40\"}],"
                + "\"statements\":[{\"text\":\"Favourite area\",\"value\":\"Cover\"},{\"text\":\"Boundary runs\",\"value\":\"62%\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerCareerWagonWheelActivityKt.class)
                .putExtra("playerId", 303).putExtra("playerName", "Ravi Kale").putExtra("isBatsman", true).putExtra("ball_type", "LEATHER");
        PlayerCareerWagonWheelActivityKt activity = JobRun.launch(PlayerCareerWagonWheelActivityKt.class, intent);
        RecyclerView statements = activity.findViewById(R.id.rvWagonWheelStatement);
        // The statements arrive with the answer, so the test waits until both rows are bound
        // before reading texts.
        JobRun.await(() -> statements.getChildCount() == 2);
        List<String> texts = JobRun.texts(activity);
        // "Leather ball" comes from the LEATHER ball_type extra; "Out" and "Dots" are legend
        // labels; the rest are the two statements' texts and values.
        assertTrue(texts.toString(), texts.containsAll(List.of("Leather ball", "Out", "Dots", "Favourite area", "Cover", "Boundary runs", "62%")));
        View ground = activity.findViewById(R.id.ivGround);
        // The ball type label must end at or above the top of the parent of layWagonWheelData, so
        // it sits over the wheel.
        assertTrue(ground.getHeight() > 0 && activity.findViewById(R.id.tvBallType).getBottom()
                <= ((View) activity.findViewById(R.id.layWagonWheelData).getParent()).getTop());
        JobRun.assertApart(activity.getWindow().getDecorView());
        JobRun.tapRow(activity.findViewById(R.id.recycleWagonLegend), 0, 0);
        // The answer has one shot with is_out 1, so the first legend row counts "Outs : 1".
        assertEquals("Outs : 1", ((TextView) activity.findViewById(R.id.tvShotsCount)).getText().toString());
    }

    /** A team's top bowler's types of wicket draw the pie, a legend row a dismissal and the total; the batter filter redraws them. */
    @Test
    public void typesOfWicketShowEachDismissal() throws Exception {
        loginProUser();
        // all holds Bowled 6 and Caught 2 (total 8), lhb holds only Caught 2, rhb is empty.
        JobRun.answer("insights/get-team-best-bowler-types-of-wickets/404/55", "{\"all\":[{\"dismisstype_type\":\"Bowled\",\"total_wickets\":6},"
                + "{\"dismisstype_type\":\"Caught\",\"total_wickets\":2}],\"lhb\":[{\"dismisstype_type\":\"Caught\",\"total_wickets\":2}],\"rhb\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerTypesOfWicketsActivityKt.class)
                .putExtra("playerId", 404).putExtra("playerName", "Nikhil Rao").putExtra("teamId", 55).putExtra("isBatsman", false);
        PlayerTypesOfWicketsActivityKt activity = JobRun.launch(PlayerTypesOfWicketsActivityKt.class, intent);
        JobRun.awaitAnswer("insights/get-team-best-bowler-types-of-wickets/404/55");
        ViewGroup legend = activity.findViewById(R.id.chartTypeOfWicketLegend);
        // One legend row for each dismissal type in the all list.
        assertEquals(2, legend.getChildCount());
        // The total is shown as " 8" with a leading space, 6 + 2 from the all list.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Bowled", "Caught", "Total wickets:", " 8")));
        View chart = activity.findViewById(R.id.chartTypeOfWicket);
        // Equal width and height keep the pie square, and the legend must start below it.
        assertTrue(chart.getWidth() > 0 && chart.getHeight() == chart.getWidth() && legend.getTop() >= chart.getBottom());
        JobRun.assertApart(activity.getWindow().getDecorView());

        JobRun.tap((View) activity.findViewById(R.id.txtCount).getParent());
        JobRun.settle(200);
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView options = filter.findViewById(R.id.rvFilters);
        // After Done the legend has one row reading Caught and " 2", which matches only the lhb
        // list in the answer.
        JobRun.tapRow(options, 1, 0);
        JobRun.tap(filter.findViewById(R.id.btnDone));
        assertEquals(1, legend.getChildCount());
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Caught", " 2")));
    }

    /** A wagon wheel answer without shots shows the empty wheel. */
    @Test
    public void answerWithoutShotsShowsTheEmptyWheel() throws Exception {
        loginProUser();
        // A null shot list must still give the empty view, not a blank or failed screen.
        JobRun.answer("insights/get-team-best-batsman-wagon-wheel/303/55", "{\"wagon_wheel_data\":null}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerWagonWheelActivityKt.class)
                .putExtra("playerId", 303).putExtra("playerName", "Ravi Kale").putExtra("teamId", 55).putExtra("isBatsman", true);
        PlayerWagonWheelActivityKt activity = JobRun.launch(PlayerWagonWheelActivityKt.class, intent);
        JobRun.awaitAnswer("insights/get-team-best-batsman-wagon-wheel/303/55");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layEmptyView).getVisibility());
    }

    /** The batter filter picking a hand with no dismissals takes the last slices' legend away. */
    @Test
    public void typesOfWicketForAHandWithoutWicketsClearTheLegend() throws Exception {
        loginProUser();
        // There is no lhb key and rhb is empty, so the picked hand has no dismissals.
        JobRun.answer("insights/get-team-best-bowler-types-of-wickets/404/55", "{\"all\":[{\"dismisstype_type\":\"Bowled\",\"total_wickets\":6}],\"rhb\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerTypesOfWicketsActivityKt.class)
                .putExtra("playerId", 404).putExtra("playerName", "Nikhil Rao").putExtra("teamId", 55).putExtra("isBatsman", false);
        PlayerTypesOfWicketsActivityKt activity = JobRun.launch(PlayerTypesOfWicketsActivityKt.class, intent);
        JobRun.awaitAnswer("insights/get-team-best-bowler-types-of-wickets/404/55");
        JobRun.tap((View) activity.findViewById(R.id.txtCount).getParent());
        JobRun.settle(200);
        Dialog filter = ShadowDialog.getLatestDialog();
        JobRun.tapRow(filter.findViewById(R.id.rvFilters), 2, 0);
        JobRun.tap(filter.findViewById(R.id.btnDone));
        // The legend row left from the all list must be removed, not kept beside an empty pie.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.chartTypeOfWicketLegend)).getChildCount());
    }

    /**
     * Every test in the class starts here, so each gets a fresh JobRun and is online before its
     * answer is registered.
     */
    private static void loginProUser() throws Exception {
        JobRun.reset();
        JobRun.online();
        // is_pro 1 marks the user as Pro for the insights screens.
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
    }
}
