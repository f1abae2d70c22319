/*
 * Stands in for an invite link reaching the home screen by setting the team id and link time
 * fields on the activity and calling checkTeamInvitation. The test then checks the join request
 * body, the sheet's team name, captain line and button, and the intent that button starts. The
 * join answer is registered before launch and the team answer after launch but before the check.
 */
package com.norvirex.norvirex.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An invite link opens the team's sheet on the home screen; the user is joined to the
 * team at once, then sees it again with the team, its captain and members, and goes on to the team.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInvitationViaLinkBottomSheetFragmentKtTest {

    @Test
    public void theInvitedUserJoinsAndSeesTheTeam() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/join-player-to-team", "{\"data\":{}}");
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, new Intent());
        // The player flagged is_captain 1 is the one the captain line names; the other has no flag
        // and is listed as a plain member.
        JobRun.answer("team/get-team-with-players/61", "{\"team_id\":61,\"team_name\":\"Lakeside Lions\",\"players\":["
                + "{\"player_id\":501,\"name\":\"Ravi Nair\",\"is_captain\":1},{\"player_id\":502,\"name\":\"Kiran Das\"}]}");

        // What the invite-team link hands on: the team's id and the link's time.
        home.teamInvitationId = 61;
        home.teamLinkTimeStamp = 1765000000000L;
        home.checkTeamInvitation();
        JobRun.awaitAnswer("team/get-team-with-players/61");
        JobRun.awaitAnswer("player/join-player-to-team");

        // Reads the last post, so any earlier post made while the home loads is passed over.
        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        // The link time is expected in the body unchanged, as link_datetime.
        assertTrue(body, body.contains("\"team_id\":61") && body.contains("\"link_datetime\":1765000000000"));
        JobRun.awaitAnswer("team/get-team-with-players/61");
        View sheet = home.getSupportFragmentManager().findFragmentByTag("").requireView();
        RecyclerView members = sheet.findViewById(R.id.recycleMembers);
        // Waits until both players are bound, since the member list fills after the sheet appears.
        JobRun.await(() -> members.getChildCount() == 2);
        assertEquals("Lakeside Lions", text(sheet, R.id.tvTeamName));
        assertEquals("Captain: Ravi Nair", text(sheet, R.id.tvCaptainName));
        // After the join the button reads "Go to team" and opens the team instead of joining.
        assertEquals("Go to team", text(sheet, R.id.btnJoinTeam));

        sheet.findViewById(R.id.btnJoinTeam).performClick();
        Intent team = shadowOf(home).getNextStartedActivity();
        assertEquals(TeamProfileActivity.class.getName(), team.getComponent().getClassName());
        // The Team is passed under the "team_name" key, and its id must be the invited 61.
        assertEquals(61, ((Team) team.getParcelableExtra("team_name")).getPk_teamID());
    }

    private static String text(View sheet, int id) {
        return ((TextView) sheet.findViewById(id)).getText().toString();
    }
}
