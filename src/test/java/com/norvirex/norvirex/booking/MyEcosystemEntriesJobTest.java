/*
 * Opens MyAcademiesActivityKt for the SHOP type after sign-in, with the user's shops stubbed at
 * get-my-cricket-shop-detail. It checks that the shop's name and its address are both on screen.
 */
package com.norvirex.norvirex.booking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** "my list" of the shops tab lists the shops that I registered. */
@RunWith(RobolectricTestRunner.class)
public class MyEcosystemEntriesJobTest {

    @Test
    public void listsMyShops() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("booking/get-my-cricket-shop-detail", "[{\"shop_id\":6,\"shop_name\":\"Bat House\",\"address\":\"Andheri\"}]");
        // The ecosystemType extra SHOP makes this screen use the shop path stubbed above.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAcademiesActivityKt.class).putExtra("ecosystemType", "SHOP");

        List<String> texts = JobRun.texts(JobRun.launch(MyAcademiesActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Bat House"));
        // The address is shown as well as the name.
        assertTrue(texts.toString(), texts.contains("Andheri"));
    }
}
