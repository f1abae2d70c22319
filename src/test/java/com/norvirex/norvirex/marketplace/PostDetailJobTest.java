package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 111: a buyer opens a marketplace post from the feed and sees what is for sale. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailJobTest {

    @Test
    public void showsThePost() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-detail-data/77", "{\"market_place_data\":{\"title\":\"Kookaburra bat\","
                + "\"description\":\"Used one season\",\"price\":\"4500\",\"currency_symbol\":\"Rs\",\"posted_date\":\"2026-12-01T10:00:00\"},"
                + "\"seller_info\":{\"name\":\"Vikram Seller\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketPlacePostDetailActivity.class).putExtra("market_place_id", 77);

        List<String> texts = JobRun.texts(JobRun.launch(MarketPlacePostDetailActivity.class, intent));
        assertTrue(texts.toString(), texts.contains("Kookaburra bat"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("4500")));
    }
}
