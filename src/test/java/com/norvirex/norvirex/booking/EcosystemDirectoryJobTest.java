package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 99: the ecosystem directory shows the categories that the server lists. */
@RunWith(RobolectricTestRunner.class)
public class EcosystemDirectoryJobTest {

    @Test
    public void showsTheEcosystemCategories() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-my-eco-system-list", "[{\"title\":\"Grounds\",\"type_text\":\"GROUND\",\"type\":\"GROUND\",\"is_display\":1},"
                + "{\"title\":\"Umpires\",\"type_text\":\"UMPIRE\",\"type\":\"UMPIRE\",\"is_display\":1}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EcosystemListingActivityKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(EcosystemListingActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Grounds"));
        assertTrue(texts.toString(), texts.contains("Umpires"));
    }
}
