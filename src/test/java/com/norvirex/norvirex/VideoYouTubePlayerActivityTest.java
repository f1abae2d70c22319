package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29: a live match stream offers the score overlay menu, which lists the overlays; the match
 * summary overlay shows the summary and closing it takes all of it off the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoYouTubePlayerActivityTest {

    @Test
    public void liveStreamOffersTheScoreOverlays() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("match/get-match-type/90", "{\"type\":1,\"is_highlight_available\":0}");
        JobRun.answer("scorecard/get-live-streaming-match-summary/90", "{\"tournament_name\":\"Pune Cup\",\"score_data\":["
                + "{\"team_name\":\"Falcons\",\"total_run\":150,\"total_wicket\":6,\"overs_played\":\"20.0\"},"
                + "{\"team_name\":\"Hawks\",\"total_run\":138,\"total_wicket\":9,\"overs_played\":\"20.0\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoYouTubePlayerActivity.class)
                .putExtra("match_id", 90).putExtra("extra_is_live", true).putExtra("extra_video_id", "abcDEF12345");
        VideoYouTubePlayerActivity activity = JobRun.launch(VideoYouTubePlayerActivity.class, intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivSettings).getVisibility());

        activity.findViewById(R.id.ivSettings).performClick();
        JobRun.settle(500);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains(activity.getString(R.string.match_summary)));

        RecyclerView options = activity.findViewById(R.id.recyclerViewOverlayOptions);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView name = options.getChildAt(i).findViewById(R.id.tvName);
            if (name.getText().toString().equals(activity.getString(R.string.match_summary))) {
                int[] at = new int[2];
                int[] listAt = new int[2];
                name.getLocationInWindow(at);
                options.getLocationInWindow(listAt);
                float x = at[0] - listAt[0] + name.getWidth() / 2f;
                float y = at[1] - listAt[1] + name.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                options.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                options.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        JobRun.awaitAnswer("scorecard/get-live-streaming-match-summary/90");
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Pune Cup"));

        activity.findViewById(R.id.imgCloseMatchSummary).performClick();
        assertFalse(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Pune Cup"));
    }
}
