/*
 * Opens a ground's detail screen, selects its Reviews tab and checks that the rating and the
 * rating count from the stubbed rating-information-by-type reply are shown.
 */
package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The Reviews tab of a ground shows its rating from the server. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsJobTest {

    @Test
    public void showsTheRatingOfTheGround() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // The ground detail sets book_ground and created_by along with the name.
        JobRun.answer("booking/get-ground-detail/9", "{\"name\":\"Azad Maidan\",\"book_ground\":1,\"created_by\":7}");
        // The rating path ends in the ground id 9 and the type GROUND.
        JobRun.answer("booking/rating/rating-information-by-type/9/GROUND", "{\"rating\":\"4.5\",\"total_rating\":12,\"rating_data\":[],\"comment_list\":[]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookGroundDetailActivity.class).putExtra("groundId", 9)
                .putExtra("key_eco_latitude", 19.07).putExtra("key_eco_longitude", 72.87);

        BookGroundDetailActivity activity = JobRun.launch(BookGroundDetailActivity.class, intent);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab index 2 is the Reviews tab.
        tabs.getTabAt(2).select();
        // 1500 ms let the rating request be answered and shown.
        JobRun.settle(1500);

        List<String> texts = JobRun.texts(activity);
        assertTrue(texts.toString(), texts.contains("4.5"));
        // The count is shown in parentheses, so total_rating 12 appears as "(12)".
        assertTrue(texts.toString(), texts.contains("(12)"));
    }
}
