/*
 * Drives the upcoming-match screen under Robolectric. Each test resets the JobRun harness, marks
 * it online, stubs server replies by path and launches the activity with matchId 64. It then waits
 * on the reply its assertions depend on before reading views. The first test checks the teams, the
 * officials list and the team click that starts the squad screen. The others check that a sponsor
 * reply with no sponsors hides the banner, that the delay dialog posts the picked reason, and that
 * a second fetch keeps the stream player visible.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** An upcoming match opened from its row shows the two teams and its officials, each row's name, role and rating apart; a team opens the squads. */
@RunWith(RobolectricTestRunner.class)
public class UpcomingMatchInfoActivityTest {

    /**
     * The officials path is the one awaited, since the name, rating and row checks below all read
     * the officials list.
     */
    @Test
    public void showsTheTeamsOfTheUpcomingMatch() throws Exception {
        // Every test here starts with reset and then online, before any stub is registered or the
        // activity is launched.
        JobRun.reset();
        JobRun.online();
        JobRun.answer("scorecard/get-upcoming-scorecard-info/64", "{\"match_id\":64,\"type\":1,\"match_inning\":1,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\"},\"team_b\":{\"id\":2,\"name\":\"Hawks\"}}");
        JobRun.answer("match/get-match-official/64", "[{\"match_official_id\":1,\"name\":\"Vikram Joshi\",\"match_service_type\":\"Umpire\","
                + "\"service_id\":8,\"rating\":4.5},{\"match_official_id\":2,\"name\":\"Meera Iyer\",\"match_service_type\":\"Scorer\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 64);
        UpcomingMatchInfoActivityKt activity = JobRun.launch(UpcomingMatchInfoActivityKt.class, intent);
        JobRun.awaitAnswer("match/get-match-official/64");
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Falcons") && texts.contains("Hawks"));
        assertTrue(texts.toString(), texts.contains("Vikram Joshi") && texts.contains("Meera Iyer"));
        // The 4.5 rating in the reply is looked for as 4.5/5, a rating out of five, not as the
        // bare number.
        assertTrue(texts.toString(), texts.contains("4.5/5"));
        RecyclerView officials = activity.findViewById(R.id.rvMatchOfficials);
        // Two children means both officials in the reply were bound as rows, and assertApart is
        // then run on each row on its own.
        assertEquals(2, officials.getChildCount());
        JobRun.assertApart(officials.getChildAt(0));
        JobRun.assertApart(officials.getChildAt(1));

        // Team B is the second team, so the squad screen is expected at position 1. The match id
        // carries over under the key match_id, not the matchId key this screen was opened with.
        activity.findViewById(R.id.tvTeamBName).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchTeamPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(64, next.getIntExtra("match_id", 0));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    /** A premium tournament's upcoming match whose sponsor reply, with none cached, holds no sponsors shows no sponsor banner. */
    @Test
    public void aSponsorReplyWithoutSponsorsShowsNoBanner() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("scorecard/get-upcoming-scorecard-info/64", "{\"match_id\":64,\"type\":1,\"match_inning\":1,\"tournament_id\":5,"
                + "\"tournament_category\":\"PREMIUM\",\"team_a\":{\"id\":1,\"name\":\"Falcons\"},\"team_b\":{\"id\":2,\"name\":\"Hawks\"}}");
        // The sponsor reply holds only a server time and no sponsor list. The 5 in its path
        // matches tournament_id 5 in the match info.
        JobRun.answer("tournament/get-tournament-ad-sponsor-detail/5", "{\"serverdatetime\":1765700000}");
        UpcomingMatchInfoActivityKt activity = JobRun.launch(UpcomingMatchInfoActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 64));
        JobRun.awaitAnswer("tournament/get-tournament-ad-sponsor-detail/5");
        // settle gives the screen time after the reply to set the banner's visibility before it is
        // read.
        JobRun.settle(300);

        assertEquals(View.GONE, activity.findViewById(R.id.layBanner).getVisibility());
    }

    /** The delay dialog shows its reasons above OK and Cancel; a picked reason's OK sends the delay. */
    @Test
    public void delayDialogSendsThePickedReason() throws Exception {
        JobRun.reset();
        JobRun.online();
        // Only this test signs in, and it does so before the delay menu action is used.
        JobRun.signIn();
        JobRun.answer("scorecard/get-upcoming-scorecard-info/64", "{\"match_id\":64,\"type\":1,\"match_inning\":1,"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\"},\"team_b\":{\"id\":2,\"name\":\"Hawks\"}}");
        // An empty object is enough as the pause reply, because the test checks what was posted,
        // not what came back.
        JobRun.answer("match/match-pause", "{}");
        UpcomingMatchInfoActivityKt activity = JobRun.launch(UpcomingMatchInfoActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 64));
        shadowOf(activity).clickMenuItem(R.id.action_delay);
        JobRun.settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The root view is reached through the radio group so that assertApart covers the whole
        // dialog, reasons and buttons alike.
        View content = dialog.findViewById(R.id.radioGroup).getRootView();
        JobRun.assertApart(content);
        JobRun.tap(dialog.findViewById(R.id.rbRain));
        JobRun.tap(dialog.findViewById(R.id.btnOk));
        JobRun.awaitAnswer("match/match-pause");
        // Index 2 of the last posted entry is used as the request body. It must hold both the Rain
        // reason and its message.
        String body = JobRun.posted().get(JobRun.posted().size() - 1)[2];
        assertTrue(body, body.contains("Rain") && body.contains("Play is delayed due to rain."));
    }

    /** A match with a stream shows its player, and a reload after the rounds are mapped keeps it. */
    @Test
    public void aStreamedMatchShowsItsPlayerAfterAReload() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("scorecard/get-upcoming-scorecard-info/64", "{\"match_id\":64,\"type\":1,\"match_inning\":1,"
                + "\"streaming_details\":[{\"streaming_url\":\"abc123\",\"is_official\":1}],"
                + "\"team_a\":{\"id\":1,\"name\":\"Falcons\"},\"team_b\":{\"id\":2,\"name\":\"Hawks\"}}");
        UpcomingMatchInfoActivityKt activity = JobRun.launch(UpcomingMatchInfoActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingMatchInfoActivityKt.class).putExtra("matchId", 64));
        JobRun.awaitAnswer("scorecard/get-upcoming-scorecard-info/64");
        // Calling the fetch directly repeats the load, and the second wait is on the same path.
        // The player must still be visible after this second pass.
        activity.getUpcomingMatchInfo();
        JobRun.awaitAnswer("scorecard/get-upcoming-scorecard-info/64");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.youTubePlayerView).getVisibility());
    }
}
