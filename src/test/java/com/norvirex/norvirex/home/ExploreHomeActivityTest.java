package com.norvirex.norvirex.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
