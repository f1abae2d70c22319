/*
 * Calls NotificationActionReceiver.onReceive directly with intents built by button, whose action
 * string picks the pressed button and whose map carries the push's type, id and mapping id. It
 * then checks which activity starts, what extras it gets, what is posted for a scoring request and
 * whether the notification leaves the shade.
 */
package com.norvirex.norvirex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/** The buttons of a push notification open its team or its link, share it, or answer a scoring request. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {

    /**
     * Every intent carries notification id 5 and mapping_id "77"; the first test posts id 5 so
     * there is a notification for the receiver to remove.
     */
    private static Intent button(String action, String type, String id) {
        HashMap<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("id", id);
        data.put("mapping_id", "77");
        return new Intent(action).putExtra("id", 5).putExtra("filter_data_list", data);
    }

    /** It opens the team and takes the notification out of the shade. */
    @Test
    public void firstButtonOfAnArrangeMatchOpensTheTeam() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager shade = app.getSystemService(NotificationManager.class);
        shade.notify(5, new Notification());
        new NotificationActionReceiver().onReceive(app, button("ACTION_ONE", "ARRANGE_MATCH", "12"));
        // The shade was holding only the notification posted above, so a size of 0 shows the
        // receiver cancelled it.
        assertEquals(0, shadowOf(shade).size());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TeamDetailProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("teamId"));
        // mapping_id arrives as the string "77" but is expected as the int extra 77.
        assertEquals(77, next.getIntExtra("arrangeMatchId", 0));
    }

    @Test
    public void aPushWithALinkOpensItsTargetAndItsShareButtonShares() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = button("ACTION_ONE", "HEROES_TOURNAMENT", "55");
        ((HashMap<String, String>) push.getSerializableExtra("filter_data_list")).put("url", "https://scorebook.example/tournament/55/monsoon-cup");
        new NotificationActionReceiver().onReceive(app, push);
        // The receiver's started intent is launched as the home screen, which must then forward to
        // the link's target.
        NewsFeedActivity home = JobRun.launch(NewsFeedActivity.class, shadowOf(app).getNextStartedActivity());

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TournamentMatchesActivity.class.getName(), next.getComponent().getClassName());
        // The tournament id is expected as the int 55.
        assertEquals(55, next.getIntExtra("tournamentId", 0));
        new NotificationActionReceiver().onReceive(app, button("ACTION_TWO", "GENERAL_MSG", "9"));
        // The second button of a general message is expected to open a share chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void secondButtonOfAScoringRequestAcceptsIt() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("match/accept-or-reject-scoring-inapp-request", "{}");
        new NotificationActionReceiver().onReceive(RuntimeEnvironment.getApplication(),
                button("ACTION_TWO", "MATCH_SCORING_REQUEST", "4321"));
        // Gives the accept request time to be posted before the posts are read.
        JobRun.settle(1000);

        List<String[]> posted = JobRun.posted();
        // Element 1 is matched against the full API path, so the /api/v1 prefix is part of it.
        assertEquals("/api/v1/match/accept-or-reject-scoring-inapp-request", posted.get(0)[1]);
        // The id sent as the string "4321" is expected as a JSON number, with is_accept 1 for this
        // second button.
        assertTrue(posted.get(0)[2], posted.get(0)[2].contains("\"scoring_inapp_request_id\":4321")
                && posted.get(0)[2].contains("\"is_accept\":1"));
    }
}
