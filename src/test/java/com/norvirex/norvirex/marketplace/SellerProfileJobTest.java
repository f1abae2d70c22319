package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 113: a seller opens their marketplace profile and sees the details the server keeps for them. */
@RunWith(RobolectricTestRunner.class)
public class SellerProfileJobTest {

    @Test
    public void showsMySellerDetails() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-seller-profile/101", "{\"name\":\"Asha Sports\",\"city_name\":\"Pune\","
                + "\"mobile\":\"9800000101\",\"created_date\":\"2025-01-05T10:00:00\",\"is_display_weekly_report\":0}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerProfileActivityKt.class).putExtra("pro_from_tag", "market");

        List<String> texts = JobRun.texts(JobRun.launch(SellerProfileActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Asha Sports"));
        assertTrue(texts.toString(), texts.contains("Since 05-Jan-2025"));
    }
}
