/*
 * Robolectric tests of the Arrange a match screen. One answers the city-1 team list with a single
 * team and reads it back from the adapter of the first tab's list. The other answers the ground
 * and ball-type metadata and opens the screen twice. On each visit it taps the ball filter and
 * checks that the filter screen is started for a result with both ball types.
 */
package com.norvirex.norvirex.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        // Gives the first tab time to request its teams and bind them before the adapter is read.
        JobRun.settle(1500);

        // getTeamsArround is the first tab's fragment, spelled as the activity names it.
        RecyclerView teams = activity.getTeamsArround().getView().findViewById(R.id.rvMatches);
        ArrangeMatchTeamListAdapter adapter = (ArrangeMatchTeamListAdapter) teams.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals("Hilltop CC", adapter.getData().get(0).getTeamName());
    }

    /** The filter offers its ball types each time the screen is opened, not only the first time. */
    @Test
    public void theFilterOffersItsOptionsOnEveryVisit() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // filterGroundData is static and outlives an activity, so it is cleared first. The second
        // loop pass then checks a visit that starts with whatever the first visit left.
        ArrangeMatchActivityKt.filterGroundData.clear();
        JobRun.answer("match/arrange/get-team-list-by-city/1", "[]");
        JobRun.answer("metadata/get-grounds-by-city/1", "{\"grounds_data\":[{\"id\":\"3\",\"name\":\"Oval Park\"}],\"ball_types\":[\"Leather\",\"Tennis\"]}");

        for (int visit = 0; visit < 2; visit++) {
            ArrangeMatchActivityKt activity = JobRun.launch(ArrangeMatchActivityKt.class, new Intent());
            JobRun.tap(activity.findViewById(R.id.layBall));
            // The filter screen may start only after the metadata answer arrives. peek waits
            // without taking the intent, and the next line takes it.
            JobRun.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
            Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Two is the count of ball_types in the answer above, Leather and Tennis.
            assertEquals(2, filter.getParcelableArrayListExtra("ball_type").size());
        }
    }
}
