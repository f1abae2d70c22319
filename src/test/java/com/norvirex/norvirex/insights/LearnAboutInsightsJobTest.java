/*
 * Covers three help paths around insights. The intro pager is walked with its Next button until
 * that button shows the Go Pro label, and its last tap must open Go Pro with the caller's
 * pro_from_tag passed on. A Pro landing screen, opened after a preference flag is set and two
 * replies are registered, leads through its help-video link to the videos screen, whose first tab
 * must list the two player-insight videos and play the tapped one. The FAQ screen must list the
 * questions of both reply sections, with answers hidden until a row's header is tapped.
 */
package com.norvirex.norvirex.insights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.InsightsIntroActivity;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The insights intro pages lead to Go Pro; a Pro member opens the help videos from the Pro landing
 * screen, sees the first tab's videos and a tap plays one; the FAQ screen lists both sections and opens an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAboutInsightsJobTest {

    @Test
    public void introPagesLeadToGoProWithTheCallersExtras() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Launched with pro_from_tag feed, which must reach the Go Pro intent unchanged at the
        // end.
        InsightsIntroActivity intro = JobRun.launch(InsightsIntroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsIntroActivity.class).putExtra("pro_from_tag", "feed"));
        assertTrue(JobRun.texts(intro).toString(), JobRun.texts(intro).contains("Insights"));
        ViewPager pager = intro.findViewById(R.id.viewPager);
        View next = intro.findViewById(R.id.btnNext);
        // Starts at 1 because the pager opens on page 0; each tap of Next must move exactly one
        // page, so after n taps the current item is n, and the loop stops on the last page.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            JobRun.tap(next);
            assertEquals(page, pager.getCurrentItem());
            JobRun.slide(pager);
        }
        // On the last page the Next button must show the go_pro_caps string; the cast relies on
        // btnNext being a TextView.
        assertEquals(intro.getString(R.string.go_pro_caps), ((TextView) next).getText().toString());
        assertTrue(JobRun.texts(intro).toString(), JobRun.texts(intro).contains("Pro insights"));
        // On the last page the same button starts Go Pro instead of moving the pager.
        JobRun.tap(next);
        Intent goPro = shadowOf(intro).getNextStartedActivity();
        assertEquals(GoProActivityKt.class.getName(), goPro.getComponent().getClassName());
        assertEquals("feed", goPro.getStringExtra("pro_from_tag"));
    }

    @Test
    public void helpVideosFromTheProLandingPlayTheTappedOne() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The key_pro_landing_cric_insights flag is written to the app preferences before launch,
        // so it is already set when the landing screen starts.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("key_pro_landing_cric_insights", true);
        JobRun.answer("insights/get-pro-user-landing-screen-data", "{\"name\":\"Asha Pro\",\"plan_id\":3}");
        // Two videos under PLAYER_INSIGHTS and one under PRE_MATCH_INSIGHTS; the first tab is
        // expected to show the two player videos, so its list must hold two rows.
        JobRun.answer("insights/get-insights-videos", "{\"PLAYER_INSIGHTS\":[{\"video_id\":\"v1\",\"name\":\"Read your wagon wheel\"},"
                + "{\"video_id\":\"v2\",\"name\":\"Your strike zones\"}],\"PRE_MATCH_INSIGHTS\":[{\"video_id\":\"v3\",\"name\":\"Before the toss\"}]}");
        ProLandingScreenActivityKt landing = JobRun.launch(ProLandingScreenActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), ProLandingScreenActivityKt.class).putExtra("pro_from_tag", "drawer"));
        JobRun.awaitAnswer("insights/get-pro-user-landing-screen-data");
        View help = landing.findViewById(R.id.tvHelpVideo);
        // Brought into sight first so the tap lands on the view once the scroll has settled.
        help.requestRectangleOnScreen(new Rect(0, 0, help.getWidth(), help.getHeight()), true);
        JobRun.settle(100);
        JobRun.tap(help);
        Intent next = shadowOf(landing).getNextStartedActivity();
        assertEquals(InsightsHelpVideosActivityKt.class.getName(), next.getComponent().getClassName());

        // The intent the landing screen started is launched as it is, so the videos screen gets
        // exactly the extras the landing screen put in.
        InsightsHelpVideosActivityKt videos = JobRun.launch(InsightsHelpVideosActivityKt.class, next);
        JobRun.awaitAnswer("insights/get-insights-videos");
        // The stand-in can answer before the pager's first layout, when no page is there to take the
        // first tab's videos; going to the next tab and back hands them over, as for a user.
        TabLayout tabs = videos.findViewById(R.id.tabLayoutScoreBoard);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // Looked up under the pager's own view; findViewById returns the first rvMatches found in
        // that subtree.
        RecyclerView list = videos.findViewById(R.id.pagerTeam).findViewById(R.id.rvMatches);
        JobRun.await(() -> list.getChildCount() == 2);
        List<String> texts = JobRun.texts(videos);
        assertTrue(texts.toString(), texts.contains("Read your wagon wheel") && texts.contains("Your strike zones"));
        // The progress bar sits beside the list in the same page; GONE shows the loading state
        // ended after the videos arrived.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.progressBar).getVisibility());
        // Child 1 is Your strike zones, so the player must be started with v2.
        JobRun.tap(list.getChildAt(1));
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(VideoYouTubePlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v2", play.getStringExtra("extra_video_id"));
    }

    @Test
    public void faqsListBothSectionsAndATapOpensTheAnswer() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // Two sections, match_insights and norvirex_pro, with two entries each; the answers are
        // the texts that must stay hidden until a row is opened.
        JobRun.answer("insights/match/get-match-insights-faq", "{\"match_insights\":[{\"question\":\"What is a fighting total?\",\"answer\":\"A par score.\"},"
                + "{\"question\":\"What is a phase?\",\"answer\":\"A block of overs.\"}],"
                + "\"norvirex_pro\":[{\"question\":\"How do I cancel Pro?\",\"answer\":\"From the Play Store.\"},"
                + "{\"question\":\"Can I share Pro?\",\"answer\":\"On two devices.\"}]}");
        InsightsFaqsActivity activity = JobRun.launch(InsightsFaqsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsightsFaqsActivity.class));
        JobRun.awaitAnswer("insights/match/get-match-insights-faq");
        List<String> shown = JobRun.texts(activity);
        for (String question : new String[] {"What is a fighting total?", "What is a phase?", "How do I cancel Pro?", "Can I share Pro?"}) {
            assertTrue(shown.toString(), shown.contains(question));
        }
        // Answers start collapsed: the first pro answer must not be among the shown texts before
        // any tap.
        assertTrue(shown.toString(), !shown.contains("From the Play Store."));
        RecyclerView pro = activity.findViewById(R.id.recycleFaqPro);
        JobRun.tap(pro.getChildAt(0).findViewById(R.id.layHeader));
        JobRun.settle(500);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("From the Play Store."));
    }
}
