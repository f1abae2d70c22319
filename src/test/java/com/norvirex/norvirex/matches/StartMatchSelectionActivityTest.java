package com.norvirex.norvirex.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.team.SimilarTeamsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Start a match: an individual match goes on to the match set-up, whose teams are picked from the
 * user's, or added once similar teams have been offered.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMatchSelectionActivityTest {

    @Test
    public void individualMatchGoesOnToMatchSetUp() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Intent intent = new Intent().putParcelableArrayListExtra("tournaments", new ArrayList<>());
        StartMatchSelectionActivity activity = JobRun.launch(StartMatchSelectionActivity.class, intent);

        activity.findViewById(R.id.cardIndividual).performClick();
        activity.findViewById(R.id.btn_next).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartMatchActivityNew.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("is_tournament_match", true));

        // The set-up picks each team by its slot; it shows no "Select teams" button that nothing wires.
        StartMatchActivityNew setUp = JobRun.launch(StartMatchActivityNew.class, next);
        assertFalse(setUp.findViewById(R.id.btnTeamA).isShown() || setUp.findViewById(R.id.btnTeamB).isShown());
        JobRun.tap(setUp.findViewById(R.id.cvTeamB));
        Intent pick = shadowOf(setUp).getNextStartedActivity();
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
    }

    @Test
    public void individualMatchPicksTheUsersTeamsOrAddsOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-my-teams", "[{\"team_id\":11,\"team_name\":\"Pune Strikers\"},{\"team_id\":12,\"team_name\":\"Nashik Kings\"}]");
        TeamSelectionActivity teams = JobRun.launch(TeamSelectionActivity.class, new Intent().putExtra("tournament_id", 0).putExtra("teamId", 0));
        RecyclerView list = teams.adapter.getItem(0).getView().findViewById(R.id.rvTeams);
        assertEquals("[Pune Strikers, Nashik Kings]", ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().toString());

        // The search bar's Add team goes to the Add team tab.
        JobRun.tap(teams.adapter.getItem(0).getView().findViewById(R.id.btnAddTeam));
        assertEquals(2, teams.viewPager.getCurrentItem());
        View add = teams.adapter.getItem(2).getView();
        ((EditText) add.findViewById(R.id.etSearchName)).setText("Pune Lions");
        ((EditText) add.findViewById(R.id.atCityTown)).setText("Pune");
        add.findViewById(R.id.btnAdd).performClick();
        Intent similar = shadowOf(teams).getNextStartedActivity();
        assertEquals(SimilarTeamsActivity.class.getName(), similar.getComponent().getClassName());
        assertEquals("Pune Lions", similar.getStringExtra("team_name"));
    }
}
