/*
 * Exercises the explore screen opened three ways. The first is the upcoming-tournaments deep link.
 * The second is the market content type across a recreation. The third is the matches content type
 * on a first open that shows the filter guide. Each test signs in, sets the answers the screen
 * needs, launches, and settles before reading the pager, the title or the texts.
 */
package com.norvirex.norvirex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * An upcoming-tournaments link opens the explore screen on its tournaments tab, listing the
 * tournaments the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreHomeActivityTest {

    @Test
    public void listsTheUpcomingTournaments() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/get-tournaments/-1", "[{\"tournament_id\":12,\"name\":\"Monsoon Cup\",\"city_name\":\"Pune\"}]");
        // A plain, set-up Activity serves as the context the deep-link intent is built from.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        Intent link = CommonUtilsKt.getDeepLinkIntent(feed, "https://scorebook.example/upcoming-tournaments", false);

        ExploreHomeActivityKt explore = JobRun.launch(ExploreHomeActivityKt.class, link);
        JobRun.settle(1500);

        // Page 1 of the tournament pager is the tournaments tab that the link is expected to
        // select.
        assertEquals(1, ((ViewPager) explore.findViewById(R.id.pagerTournament)).getCurrentItem());
        List<String> texts = JobRun.texts(explore);
        assertTrue(texts.toString(), texts.contains("Monsoon Cup"));
    }

    /** Turned while open, the market screen keeps its title and lists the posts again. */
    @Test
    public void marketStaysAfterTheScreenTurns() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("marketplace/get-market-place-filter", "{\"cities\":[{\"city_id\":1,\"city_name\":\"Pune\"}],\"category_data\":[]}");
        JobRun.answer("marketplace/get-market-feeds", "[{\"_id\":\"f501\",\"marketplace_id\":501,\"data\":{\"title\":\"Kookaburra bat\",\"price\":\"4500\",\"is_available\":1}},"
                + "{\"_id\":\"f502\",\"marketplace_id\":502,\"data\":{\"title\":\"Batting pads\",\"price\":\"1200\",\"is_available\":1}}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MARKET);
        ActivityController<ExploreHomeActivityKt> screen = Robolectric.buildActivity(ExploreHomeActivityKt.class, intent).setup();
        // The feed answer is awaited once after the first start and again after recreate, because
        // the rebuilt screen requests the posts again.
        JobRun.awaitAnswer("marketplace/get-market-feeds");

        screen.recreate();
        JobRun.awaitAnswer("marketplace/get-market-feeds");
        // The title must still equal the market_place string after recreation, which shows the
        // content type extra carried over.
        assertEquals(screen.get().getString(R.string.market_place), screen.get().getTitle().toString());
        assertTrue(JobRun.texts(screen.get()).toString(), JobRun.texts(screen.get()).containsAll(List.of("Kookaburra bat", "Batting pads")));
    }

    /** On the first open the filter guide points at the action bar's filter icon: a tap there closes it, and the tabs take taps. */
    @Test
    public void firstOpenGuideClosesAndTabsTakeTaps() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        ExploreHomeActivityKt explore = JobRun.launch(ExploreHomeActivityKt.class, intent);
        // After a 1000 settle the guide is searched for on the decor view, so views drawn over the
        // activity's content are found as well.
        JobRun.settle(1000);
        View window = explore.getWindow().getDecorView();
        assertNotNull(window.findViewById(R.id.tvShowCaseTitle));

        // A tap on layBall, where the guide points, is expected to remove the guide's title from
        // the window.
        JobRun.tap(window.findViewById(R.id.layBall));
        assertNull(window.findViewById(R.id.tvShowCaseTitle));
        // Tab 1's view is tapped directly. The pager moving to item 1 shows the tabs respond to
        // taps once the guide is gone.
        JobRun.tap(((TabLayout) explore.findViewById(R.id.tabLayoutTournament)).getTabAt(1).view);
        assertEquals(1, ((ViewPager) explore.findViewById(R.id.pagerTournament)).getCurrentItem());
    }
}
