/*
 * Robolectric tests cover the buyer's view of a post and of its seller: each screen is launched
 * with an id extra, the server path it requests ends with that id, and the test checks the texts
 * shown and the intents that taps start.
 */
package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A buyer opens a marketplace post, sees what is for sale, calls the seller and opens the seller's profile. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailJobTest {

    /**
     * With contact_type CALL_ME the positive button dials; the expected tel URI is country_code
     * followed by mobile, so +91 and 9800000202 give tel:+919800000202.
     */
    @Test
    public void showsThePost() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-detail-data/77", "{\"market_place_data\":{\"title\":\"Kookaburra bat\","
                + "\"description\":\"Used one season\",\"price\":\"4500\","
                + "\"contact_type\":\"CALL_ME\",\"country_code\":\"+91\",\"mobile\":\"9800000202\",\"currency_symbol\":\"Rs\",\"posted_date\":\"2026-12-01T10:00:00\"},"
                + "\"seller_info\":{\"name\":\"Vikram Seller\",\"seller_id\":55}}");
        // The extra 77 has to match the last segment of the detail path answered above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketPlacePostDetailActivity.class).putExtra("market_place_id", 77);

        MarketPlacePostDetailActivity post = JobRun.launch(MarketPlacePostDetailActivity.class, intent);
        List<String> texts = JobRun.texts(post);
        assertTrue(texts.toString(), texts.contains("Kookaburra bat"));
        // Only some text containing 4500 is required, not a text exactly equal to the price.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("4500")));

        JobRun.tap(post.findViewById(R.id.btnPositive));
        assertEquals("tel:+919800000202", shadowOf(post).getNextStartedActivity().getDataString());
        ((NestedScrollView) post.findViewById(R.id.lnr_main).getParent()).scrollTo(0, 1000);
        // The profile link is tapped only after the scroll view holding lnr_main has been scrolled
        // down.
        JobRun.tap(post.findViewById(R.id.tvViewProfile));
        Intent seller = shadowOf(post).getNextStartedActivity();
        assertEquals(SellerProfileForBuyerActivityKt.class.getName(), seller.getComponent().getClassName());
        // 55 is the seller_id from the seller_info part of the detail reply.
        assertEquals(55, seller.getIntExtra("seller_id", 0));
    }

    /** A seller's profile whose name the server sends as null still lists the seller's posts. */
    @Test
    public void showsTheSellersPostsWhenTheNameIsNull() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // The single entry in my_post is the post the check looks for, while name stays null.
        JobRun.answer("marketplace/get-seller-buyer-view-profile/55", "{\"seller_id\":55,\"name\":null,"
                + "\"my_post\":[{\"market_place_id\":201,\"title\":\"Kookaburra bat\",\"is_active\":1}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerProfileForBuyerActivityKt.class).putExtra("seller_id", 55);

        SellerProfileForBuyerActivityKt seller = JobRun.launch(SellerProfileForBuyerActivityKt.class, intent);
        JobRun.awaitAnswer("marketplace/get-seller-buyer-view-profile/55");
        assertTrue(JobRun.texts(seller).toString(), JobRun.texts(seller).contains("Kookaburra bat"));
    }
}
