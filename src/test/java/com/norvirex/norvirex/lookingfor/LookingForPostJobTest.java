package com.norvirex.norvirex.lookingfor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.booking.EcoSystemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 115: a new "looking for" post starts by choosing among the kinds of post the server offers. */
@RunWith(RobolectricTestRunner.class)
public class LookingForPostJobTest {

    @Test
    public void offersTheKindsOfPost() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("looking/get-looking-for-type-list", "{\"list\":[{\"i_am_value_text\":\"Team looking for players\"},"
                + "{\"i_am_value_text\":\"Player looking for a team\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LookingForPostActivity.class);

        LookingForPostActivity activity = JobRun.launch(LookingForPostActivity.class, intent);
        EcoSystemAdapter kinds = (EcoSystemAdapter) ((RecyclerView) activity.findViewById(R.id.recycleLookingOptions)).getAdapter();
        assertEquals(2, kinds.getItemCount());
        assertEquals("Player looking for a team", kinds.getData().get(1).title);
    }
}
