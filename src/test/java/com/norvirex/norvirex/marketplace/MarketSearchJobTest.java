package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 110: the marketplace search offers the server's categories and my recent searches. */
@RunWith(RobolectricTestRunner.class)
public class MarketSearchJobTest {

    @Test
    public void offersCategoriesAndRecentSearches() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-form-data", "{\"category_data\":[{\"category_master_id\":3,\"category_name\":\"Cricket Bats\"}]}");
        JobRun.answer("marketplace/get-recent-search-data", "[\"kashmir willow\"]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityMarketSearchKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(ActivityMarketSearchKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Cricket Bats"));
        assertTrue(texts.toString(), texts.contains("kashmir willow"));
    }
}
