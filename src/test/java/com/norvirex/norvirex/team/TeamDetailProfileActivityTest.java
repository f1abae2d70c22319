/*
 * Robolectric tests of the team profile screen, each starting from a reset, signed-in state with
 * canned server replies keyed by path. The first checks the header texts and the members list. The
 * second opens the filter screen from the profile on an empty filter reply. The third taps Follow
 * and checks that the label changes once the follow call answers. Each test launches the screen
 * with team id 77 passed as a string extra, so each reply path carries 77.
 */
package com.norvirex.norvirex.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.filter.FilterPlayerTeamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Team profile: opening a team by id shows its name and club from the server's profile, and its members. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailProfileActivityTest {

    @Test
    public void showsTheTeamProfile() throws Exception {
        // Clears what an earlier test left behind, so its replies and sign-in don't leak into this
        // one.
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-team-profile-info/77", "{\"team_id\":77,\"team_name\":\"Lakeside Lions\",\"name\":\"Lakeside Lions\","
                + "\"club_name\":\"Harbour Club\",\"club_id\":\"5\",\"created_date\":\"2024-03-01T10:00:00\",\"city_name\":\"Pune\"}");

        JobRun.answer("team/get-team-member/77", "{\"members\":[{\"player_id\":1,\"name\":\"Asha Rao\"},{\"player_id\":2,\"name\":\"Bina Das\"}]}");

        // The id goes in as a string extra, unlike the int extras the tournament tests pass.
        TeamDetailProfileActivity activity = JobRun.launch(TeamDetailProfileActivity.class, new Intent().putExtra("teamId", "77"));
        // Waits for the members reply before reading any text, so the member rows can exist when
        // they are checked.
        JobRun.awaitAnswer("team/get-team-member/77");

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Lakeside Lions"));
        // The club name is matched inside a longer text rather than exactly, so a label around it
        // still passes.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Harbour Club")));
        // The members tab shows both members below the header, at the default screen size.
        RecyclerView members = activity.viewPager.getChildAt(0).findViewById(R.id.rvMatches);
        assertTrue(members.getChildCount() >= 2);
        // Twice the first row's height must be less than the list's height. With 100-pixel rows
        // the list needs more than 200 pixels, so both rows fit without scrolling.
        assertTrue(members.getHeight() > members.getChildAt(0).getHeight() * 2);
        assertTrue(texts.contains("Asha Rao") && texts.contains("Bina Das"));
    }

    /** The filter of a team with no matches yet opens and stays open on the server's empty filter data. */
    @Test
    public void filterOfATeamWithNoMatchesOpens() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("team/get-team-profile-info/77", "{\"team_id\":77,\"team_name\":\"Lakeside Lions\",\"name\":\"Lakeside Lions\"}");
        // An empty data_model is the reply for a team that has no matches yet.
        JobRun.answer("team/get-team-filter-new/77", "{\"data_model\":{}}");
        TeamDetailProfileActivity profile = JobRun.launch(TeamDetailProfileActivity.class, new Intent().putExtra("teamId", "77"));

        profile.onFilterActivity();
        // The filter screen is launched with the very intent the profile started, so it gets the
        // same extras and asks for this team's filter.
        FilterPlayerTeamActivity filter = JobRun.launch(FilterPlayerTeamActivity.class, shadowOf(profile).getNextStartedActivity());
        JobRun.awaitAnswer("team/get-team-filter-new/77");
        assertFalse(filter.isFinishing());
        // The expected title keeps its trailing space, and it is compared exactly.
        assertEquals("Filter ", filter.getTitle().toString());
    }

    /** The profile's Follow shows once the team loads, and a tap follows the team. */
    @Test
    public void followsTheTeam() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // An is_follow of 0 is what leads to the Follow label checked below.
        JobRun.answer("team/get-team-profile-info/77", "{\"team_id\":77,\"team_name\":\"Lakeside Lions\",\"name\":\"Lakeside Lions\","
                + "\"is_follow\":0,\"created_date\":\"2024-03-01T10:00:00\",\"city_name\":\"Pune\"}");
        // The follow tap must hit this exact path, team 77 followed by 1, or the wait below never
        // sees its answer.
        JobRun.answer("team/follow-unfollow-team/77/1", "{\"team_id\":77}");
        TeamDetailProfileActivity activity = JobRun.launch(TeamDetailProfileActivity.class, new Intent().putExtra("teamId", "77"));
        JobRun.awaitAnswer("team/get-team-profile-info/77");

        TextView follow = activity.findViewById(R.id.btnFollow);
        // Being shown and having a positive width means the button was laid out visibly, not
        // merely present in the view tree.
        assertTrue(follow.isShown() && follow.getWidth() > 0);
        assertEquals("Follow", follow.getText().toString());
        JobRun.tap(follow);
        JobRun.awaitAnswer("team/follow-unfollow-team/77/1");
        assertEquals("Following", follow.getText().toString());
    }
}
