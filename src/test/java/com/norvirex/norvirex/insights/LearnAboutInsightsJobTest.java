package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 91: a Pro member opens the help videos from the Pro landing screen and sees the first tab's videos, and a
 * tap on one plays it; the insights FAQ screen lists the match-insight and Pro questions from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAboutInsightsJobTest {

    @Test
    public void helpVideosFromTheProLandingPlayTheTappedOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("insights/get-pro-user-landing-screen-data", "{\"name\":\"Asha Pro\",\"plan_id\":3}");
        JobRun.answer("insights/get-insights-videos", "{\"PLAYER_INSIGHTS\":[{\"video_id\":\"v1\",\"name\":\"Read your wagon wheel\"},"
                + "{\"video_id\":\"v2\",\"name\":\"Your strike zones\"}],\"PRE_MATCH_INSIGHTS\":[{\"video_id\":\"v3\",\"name\":\"Before the toss\"}]}");
        ProLandingScreenActivityKt landing = JobRun.launch(ProLandingScreenActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class).putExtra("pro_from_tag", "drawer"));
        JobRun.awaitAnswer("insights/get-pro-user-landing-screen-data");
        View help = landing.findViewById(R.id.tvHelpVideo);
        help.requestRectangleOnScreen(new Rect(0, 0, help.getWidth(), help.getHeight()), true);
        JobRun.settle(100);
        com.norvirex.norvirex.probe.Dump.tree(landing.getWindow().getDecorView());
        JobRun.tap(help);
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(InsightsHelpVideosActivityKt.class.getName(), next.getComponent().getClassName());

        InsightsHelpVideosActivityKt videos = JobRun.launch(InsightsHelpVideosActivityKt.class, next);
        JobRun.awaitAnswer("insights/get-insights-videos");
        List<String> texts = JobRun.texts(videos);
        assertTrue(texts.toString(), texts.contains("Read your wagon wheel") && texts.contains("Your strike zones"));
        assertTrue(texts.toString(), !texts.contains("Before the toss"));
        RecyclerView list = videos.findViewById(R.id.pagerTeam).findViewById(R.id.rvMatches);
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.progressBar).getVisibility());
        JobRun.tap(list.getChildAt(1));
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoYouTubePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v2", play.getStringExtra("extra_video_id"));
    }

    @Test
    public void listsBothFaqSections() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("insights/match/get-match-insights-faq", "{\"match_insights\":[{\"question\":\"What is a fighting total?\",\"answer\":\"A par score.\"}],"
                + "\"norvirex_pro\":[{\"question\":\"How do I cancel Pro?\",\"answer\":\"From the Play Store.\"}]}");
        InsightsFaqsActivity activity = JobRun.launch(InsightsFaqsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsFaqsActivity.class));
        String shown = String.join("|", JobRun.texts(activity));
        assertTrue(shown, shown.contains("What is a fighting total?"));
        assertTrue(shown, shown.contains("How do I cancel Pro?"));
    }
}
