package com.norvirex.norvirex.marketplace;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 112: a seller starts a new marketplace post by choosing among the server's categories. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCategoryJobTest {

    @Test
    public void offersTheCategoriesForANewPost() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("marketplace/get-marketplace-form-data", "{\"category_data\":[{\"category_master_id\":3,\"category_name\":\"Cricket Bats\"},"
                + "{\"category_master_id\":4,\"category_name\":\"Coaching\"}],\"setting_data\":{}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChooseCategoryKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(ActivityChooseCategoryKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Cricket Bats"));
        assertTrue(texts.toString(), texts.contains("Coaching"));
    }
}
