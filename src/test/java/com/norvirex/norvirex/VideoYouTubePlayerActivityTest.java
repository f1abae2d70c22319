/*
 * Covers two screens of match streaming against canned replies. The first test launches the player
 * for a live match and opens its overlay menu. It picks the summary overlay by its label, waits
 * for the summary request, checks the summary's text and layout, then closes it. The second
 * launches the stream list with a Gson-built list of StreamDetails as an extra and checks that
 * tapping a row starts the player with that stream's video id. Visible text is read through
 * JobRun.texts.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvirex.norvirex.model.StreamDetails;
import com.norvirex.norvirex.scorecard.MatchYoutubeVideosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A live match stream offers the score overlay menu, which lists the overlays; the match
 * summary overlay shows the summary and closing it takes all of it off the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoYouTubePlayerActivityTest {

    @Test
    public void liveStreamOffersTheScoreOverlays() throws Exception {
        JobRun.reset();
        JobRun.online();
        // Match type reply for match 90, with no highlights.
        JobRun.answer("match/get-match-type/90", "{\"type\":1,\"is_highlight_available\":0}");
        // Summary reply: the first team carries the batting figures and the second team the
        // bowling figures, which the summary shows together as the first innings.
        JobRun.answer("scorecard/get-live-streaming-match-summary/90", "{\"tournament_name\":\"Pune Cup\",\"score_data\":["
                + "{\"team_name\":\"Falcons\",\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\",\"player_score_data\":["
                + "{\"player_name\":\"Kiran Rao\",\"runs\":70,\"balls\":40},{\"player_name\":\"Ravi Nair\",\"runs\":45,\"balls\":30}]},"
                + "{\"team_name\":\"Hawks\",\"player_bowl_data\":[{\"player_name\":\"Sunil Das\",\"runs\":30,\"wickets\":3,\"overs\":\"4\"},"
                + "{\"player_name\":\"Imran Ali\",\"runs\":41,\"wickets\":1,\"overs\":\"4\"}]}]}");
        // The live flag and the video id are what the player reads. A live launch is what brings
        // up the settings icon asserted below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoYouTubePlayerActivity.class)
                .putExtra("match_id", 90).putExtra("extra_is_live", true).putExtra("extra_video_id", "abcDEF12345");
        VideoYouTubePlayerActivity activity = JobRun.launch(VideoYouTubePlayerActivity.class, intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivSettings).getVisibility());

        activity.findViewById(R.id.ivSettings).performClick();
        JobRun.settle(500);
        // The menu must list the match summary overlay among its options.
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains(activity.getString(R.string.match_summary)));

        RecyclerView options = activity.findViewById(R.id.recyclerViewOverlayOptions);
        // Finds the summary row by its label rather than a fixed position, so the test does not
        // depend on the order of the overlay options.
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView name = options.getChildAt(i).findViewById(R.id.tvName);
            if (name.getText().toString().equals(activity.getString(R.string.match_summary))) {
                JobRun.tapRow(options, i, R.id.tvName);
            }
        }
        // Waits until the summary request has been answered before reading the screen.
        JobRun.awaitAnswer("scorecard/get-live-streaming-match-summary/90");
        List<String> texts = JobRun.texts(activity);
        // The first innings: the batting side's batters with the bowling side's bowlers.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Pune Cup", "Falcons", "Kiran Rao", "Ravi Nair", "Sunil Das", "Imran Ali")));
        JobRun.assertApart(activity.findViewById(R.id.rvMatchSummaryTeamABatting));
        JobRun.assertApart(activity.findViewById(R.id.rvMatchSummaryTeamBBowling));

        activity.findViewById(R.id.imgCloseMatchSummary).performClick();
        // Closing the summary removes all of its text from the screen, including the tournament
        // name.
        assertFalse(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Pune Cup"));
    }

    /** A match with several streams lists them all (as the summary's play button opens it); a tapped stream plays. */
    @Test
    public void severalStreamsAreListedAndTheTappedOnePlays() throws Exception {
        JobRun.reset();
        JobRun.answer("match/get-match-type/90", "{\"type\":1,\"is_highlight_available\":0}");
        // In this reply streaming_url holds the video id that the player is launched with.
        ArrayList<StreamDetails> streams = new Gson().fromJson("[{\"stream_name\":\"Main camera\",\"streaming_url\":\"abcDEF12345\",\"status\":\"Live\"},"
                + "{\"stream_name\":\"Boundary camera\",\"streaming_url\":\"xyzXYZ67890\",\"status\":\"Live\"}]", new TypeToken<ArrayList<StreamDetails>>() { }.getType());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchYoutubeVideosActivity.class).putExtra("extra_video_ids", streams)
                .putExtra("match_id", 90).putExtra("extra_is_live", true).putExtra("tournament_id", 0);
        MatchYoutubeVideosActivity activity = JobRun.launch(MatchYoutubeVideosActivity.class, intent);
        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("Main camera") && texts.contains("Boundary camera"));

        RecyclerView list = activity.findViewById(R.id.rvRepresentatives);
        // Row 1 is the second stream, so its video id must be the one handed to the player.
        JobRun.tapRow(list, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoYouTubePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("xyzXYZ67890", next.getStringExtra("extra_video_id"));
    }
}
