package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 113: a seller opens their marketplace profile: their details, their posts and saved posts, each opening by its id. */
@RunWith(RobolectricTestRunner.class)
public class SellerProfileJobTest {

    @Test
    public void showsMySellerDetails() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-seller-profile/101", "{\"name\":\"Asha Sports\",\"city_name\":\"Pune\","
                + "\"mobile\":\"9800000101\",\"created_date\":\"2025-01-05T10:00:00\",\"is_display_weekly_report\":0,"
                + "\"my_post\":[{\"market_place_id\":201,\"title\":\"Kookaburra bat\",\"is_active\":1,\"is_draft\":0},"
                + "{\"market_place_id\":202,\"title\":\"Batting pads\",\"is_active\":1,\"is_draft\":0}]}");
        JobRun.answer("marketplace/get-saved-marketplace-post", "[{\"market_place_id\":301,\"title\":\"Helmet\"},"
                + "{\"market_place_id\":302,\"title\":\"Gloves\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class).putExtra("pro_from_tag", "market");

        SellerProfileActivityKt profile = JobRun.launch(SellerProfileActivityKt.class, intent);
        List<String> texts = JobRun.texts(profile);
        assertTrue(texts.toString(), texts.contains("Asha Sports"));
        assertTrue(texts.toString(), texts.contains("Since 05-Jan-2025"));
        assertTrue(texts.toString(), texts.containsAll(List.of("Kookaburra bat", "Batting pads", "Helmet", "Gloves")));

        JobRun.tapRow(profile.findViewById(R.id.rvMyPost), 1, 0);
        assertEquals(202, shadowOf(profile).getNextStartedActivity().getIntExtra("market_place_id", 0));
        JobRun.tapRow(profile.findViewById(R.id.rvMySavedPost), 1, 0);
        assertEquals(302, shadowOf(profile).getNextStartedActivity().getIntExtra("market_place_id", 0));
    }
}
