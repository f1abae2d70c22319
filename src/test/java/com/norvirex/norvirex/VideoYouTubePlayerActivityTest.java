package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 29: a live match stream offers the score overlay menu, which lists the overlays. */
@RunWith(RobolectricTestRunner.class)
public class VideoYouTubePlayerActivityTest {

    @Test
    public void liveStreamOffersTheScoreOverlays() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.answer("match/get-match-type/90", "{\"type\":1,\"is_highlight_available\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoYouTubePlayerActivity.class)
                .putExtra("match_id", 90).putExtra("extra_is_live", true).putExtra("extra_video_id", "abcDEF12345");
        VideoYouTubePlayerActivity activity = JobRun.launch(VideoYouTubePlayerActivity.class, intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivSettings).getVisibility());

        activity.findViewById(R.id.ivSettings).performClick();
        JobRun.settle(500);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains(activity.getString(R.string.match_summary)));
    }
}
