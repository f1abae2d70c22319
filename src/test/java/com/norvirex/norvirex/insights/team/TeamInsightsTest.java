package com.norvirex.norvirex.insights.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.insights.SelectPlayerActivity;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 84: a Pro user opens a team's insights and sees the team header from its profile insights,
 * and compares the team with one picked on the compare tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInsightsTest {

    @Test
    public void showsTeamHeader() throws Exception {
        JobRun.reset();
        JobRun.online();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\",\"created_date\":\"2024-03-09T10:00:00\","
                + "\"total_matches\":42,\"total_tournaments\":7}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class);
        intent.putExtra("teamId", "55");
        TeamInsighsActivity activity = JobRun.launch(TeamInsighsActivity.class, intent);
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("Pune Tigers"));
        assertTrue(shown, shown.contains("2024-03-09"));
        assertTrue(shown, shown.contains("42"));
    }

    @Test
    public void comparesWithPickedTeam() throws Exception {
        JobRun.reset();
        NorviRex.getApp().loginUser(JsonParser.parseString("{\"user_id\":101,\"name\":\"Asha Verma\",\"access_token\":\"token-101\","
                + "\"city_id\":1,\"country_id\":1,\"is_pro\":1}").getAsJsonObject());
        JobRun.answer("insights/get-team-profile-insights/55", "{\"team_id\":55,\"team_name\":\"Pune Tigers\"}");
        JobRun.answer("insights/team/get-compare-team-list/55", "[{\"team_id\":66,\"team_name\":\"Goa Gulls\"},"
                + "{\"team_id\":77,\"team_name\":\"Nashik Lions\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInsighsActivity.class);
        intent.putExtra("teamId", "55");
        TeamInsighsActivity activity = JobRun.launch(TeamInsighsActivity.class, intent);
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        JobRun.settle(500);
        View compare = activity.getTeamCompareFragment().requireView();
        View select = compare.findViewById(R.id.lnrSelectTeamB);
        assertTrue(select.isShown() && select.getWidth() > 0 && select.getHeight() > 0);
        select.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker lists the other teams; the second one, tapped, goes back with Done.
        SelectPlayerActivity picker = JobRun.launch(SelectPlayerActivity.class, pick);
        RecyclerView teams = picker.findViewById(R.id.rvTeams);
        JobRun.await(() -> teams.getChildCount() == 2);
        assertTrue(teams.getHeight() > 0);
        JobRun.assertApart(teams);
        JobRun.tapRow(teams, 1, 0);
        JobRun.tap(picker.findViewById(R.id.btnDone));
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals(77, ((Team) picked.getParcelableExtra("Selected Team")).getPk_teamID());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        JobRun.await(() -> "Nashik Lions".contentEquals(((android.widget.TextView) compare.findViewById(R.id.tvTeamBName)).getText()));
    }
}
