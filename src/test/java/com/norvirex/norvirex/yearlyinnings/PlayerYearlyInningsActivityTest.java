package com.norvirex.norvirex.yearlyinnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A player's year in cricket opens on its intro story with the server's title. */
@RunWith(RobolectricTestRunner.class)
public class PlayerYearlyInningsActivityTest {

    @Test
    public void opensOnTheIntroStory() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-innings-of-data/101", "{\"title\":\"Asha's 2026 innings\",\"sub_title\":\"32 matches, 1 bat\"}");
        PlayerYearlyInningsActivityKt activity = JobRun.launch(PlayerYearlyInningsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class)
                        .putExtra("playerId", 101).putExtra("year", "2026"));
        // Robolectric runs each story's timer to its end on its first frame, so the stories are over
        // here and the intro page is read as it stands.
        List<String> intro = new ArrayList<>();
        JobRun.collect(activity.findViewById(R.id.viewPagerStories), intro);
        assertTrue(intro.toString(), intro.containsAll(List.of("Asha's 2026 innings", "32 matches, 1 bat")));
    }

    /** Share waits for the end of the stories, and a tap on a story's right side shows the next one. */
    @Test
    public void aTapOnTheRightShowsTheNextStory() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-innings-of-data/101", "{\"title\":\"Asha's 2026 innings\",\"batting\":{}}");
        PlayerYearlyInningsActivityKt activity = JobRun.launch(PlayerYearlyInningsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class)
                        .putExtra("playerId", 101).putExtra("year", "2026"));
        ViewPager stories = activity.findViewById(R.id.viewPagerStories);
        assertEquals(2, stories.getAdapter().getCount());
        // Robolectric runs each story's timer to its end on its first frame, so the stories are
        // over here; share waits for the end animation, which does not load here.
        assertFalse(activity.findViewById(R.id.lnrShare).isShown());

        // Replay from the first story, as Start again does, then tap its right side.
        activity.findViewById(R.id.tvStartAgain).performClick();
        assertEquals(0, stories.getCurrentItem());
        JobRun.tap(activity.findViewById(R.id.next));
        assertEquals(1, stories.getCurrentItem());
    }

    /** A story page's share icons stand in a row under "Share this story", and Instagram's shares the page there. */
    @Test
    public void aStoryPageSharesToInstagram() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-innings-of-data/101", "{\"title\":\"Asha's 2026 innings\",\"share_message\":\"My 2026\",\"badges\":{\"title\":\"Badges won\"}}");
        PlayerYearlyInningsActivityKt activity = JobRun.launch(PlayerYearlyInningsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class)
                        .putExtra("playerId", 101).putExtra("year", "2026"));
        activity.findViewById(R.id.tvStartAgain).performClick();
        // A tap on the right shows the badges page, then the finger rests on the story, which holds
        // its timer (Robolectric would run it to its end at the next idle).
        View next = activity.findViewById(R.id.next);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN}) {
            next.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
        JobRun.slide(activity.findViewById(R.id.viewPagerStories));
        ViewGroup footer = activity.getStoriesBadgesFragmentKt().requireView().findViewById(R.id.viewFooter);
        List<String> shown = new ArrayList<>();
        JobRun.collect(footer, shown);
        assertEquals(List.of("Share this story"), shown);
        int top = JobRun.onScreen(footer.findViewById(R.id.ivWhatsApp)).top;
        for (int id : new int[]{R.id.ivWhatsApp, R.id.ivInstagram, R.id.ivFacebook, R.id.ivMore}) {
            View icon = footer.findViewById(id);
            assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0 && JobRun.onScreen(icon).top == top);
        }
        JobRun.tap(footer.findViewById(R.id.ivInstagram));
        Intent shared = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.instagram.android", shared.getPackage());
        assertEquals("My 2026", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opened without a player, a story that fails to load closes the screen and opens no profile. */
    @Test
    public void withoutAPlayerAFailedStoryOnlyCloses() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        PlayerYearlyInningsActivityKt activity = JobRun.launch(PlayerYearlyInningsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class));
        JobRun.awaitAnswer("player/get-innings-of-data/-1");
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** An insights page without bowling rows is saved for the share, and its share buttons stay after a share. */
    @Test
    public void anInsightsPageIsSavedAndKeepsItsShareButtons() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("player/get-innings-of-data/101", "{\"title\":\"Asha's 2026 innings\",\"insights\":{\"title\":\"Insights\","
                + "\"batting_statistics\":[\"Most runs in May\",\"Top score 88\"]}}");
        PlayerYearlyInningsActivityKt activity = JobRun.launch(PlayerYearlyInningsActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerYearlyInningsActivityKt.class)
                        .putExtra("playerId", 101).putExtra("year", "2026"));
        activity.findViewById(R.id.tvStartAgain).performClick();
        // As above: the insights page shows, and the finger rests on it to hold its timer.
        View next = activity.findViewById(R.id.next);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN}) {
            next.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
        JobRun.slide(activity.findViewById(R.id.viewPagerStories));
        StoriesInsightsFragmentKt insights = activity.getStoriesInsightsFragmentKt();
        JobRun.await(() -> insights.getShareImage() != null && insights.getShareImage().length() > 0);
        View instagram = insights.requireView().findViewById(R.id.ivInstagram);
        JobRun.tap(instagram);
        assertEquals("com.instagram.android", shadowOf(activity).getNextStartedActivity().getPackage());
        assertTrue(instagram.isShown());
    }
}
