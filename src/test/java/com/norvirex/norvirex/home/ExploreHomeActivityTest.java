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

import java.util.List;

/**
 * Job 12: an upcoming-tournaments link opens the explore screen on its tournaments tab, listing the
 * tournaments the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreHomeActivityTest {

    @Test
    public void listsTheUpcomingTournaments() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("tournament/get-tournaments/-1", "[{\"tournament_id\":12,\"name\":\"Monsoon Cup\",\"city_name\":\"Pune\"}]");
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        Intent link = CommonUtilsKt.getDeepLinkIntent(feed, "https://scorebook.example/upcoming-tournaments", false);

        ExploreHomeActivityKt explore = JobRun.launch(ExploreHomeActivityKt.class, link);
        JobRun.settle(1500);

        assertEquals(1, ((ViewPager) explore.findViewById(R.id.pagerTournament)).getCurrentItem());
        List<String> texts = JobRun.texts(explore);
        assertTrue(texts.toString(), texts.contains("Monsoon Cup"));
    }

    /** On the first open the filter guide points at the action bar's filter icon: a tap there closes it, and the tabs take taps. */
    @Test
    public void firstOpenGuideClosesAndTabsTakeTaps() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExploreHomeActivityKt.class)
                .putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES);
        ExploreHomeActivityKt explore = JobRun.launch(ExploreHomeActivityKt.class, intent);
        JobRun.settle(1000);
        View window = explore.getWindow().getDecorView();
        assertNotNull(window.findViewById(R.id.tvShowCaseTitle));

        JobRun.tap(window.findViewById(R.id.layBall));
        assertNull(window.findViewById(R.id.tvShowCaseTitle));
        JobRun.tap(((TabLayout) explore.findViewById(R.id.tabLayoutTournament)).getTabAt(1).view);
        assertEquals(1, ((ViewPager) explore.findViewById(R.id.pagerTournament)).getCurrentItem());
    }
}
