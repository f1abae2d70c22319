package com.norvirex.norvirex.team;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Arrange a match: the first tab lists the teams around the user's city to challenge. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeMatchActivityKtTest {

    @Test
    public void listsTeamsAroundYou() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("match/arrange/get-team-list-by-city/1", "[{\"team_id\":55,\"team_name\":\"Hilltop CC\",\"total_players\":14,"
                + "\"matches_played\":20,\"matches_won\":12,\"won_per\":60}]");

        ArrangeMatchActivityKt activity = JobRun.launch(ArrangeMatchActivityKt.class, new Intent());
        JobRun.settle(1500);

        RecyclerView teams = activity.getTeamsArround().getView().findViewById(R.id.rvMatches);
        ArrangeMatchTeamListAdapter adapter = (ArrangeMatchTeamListAdapter) teams.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("Hilltop CC", adapter.getData().get(0).getTeamName());
    }
}
