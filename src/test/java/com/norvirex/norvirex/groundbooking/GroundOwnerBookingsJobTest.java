package com.norvirex.norvirex.groundbooking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 109: a ground owner sees the booking requests for their grounds, with who booked and for which team. */
@RunWith(RobolectricTestRunner.class)
public class GroundOwnerBookingsJobTest {

    @Test
    public void listsTheRequestsForMyGrounds() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-my-booking-for-ground-owner-filter-data", "{\"booking_type\":[{\"id\":\"PENDING\",\"text\":\"Pending requests\"}]}");
        JobRun.answer("booking/get-my-booking-detail-for-ground-owner-data", "[{\"ground_name\":\"Azad Maidan\",\"contact_name\":\"Rohit Captain\","
                + "\"team_name\":\"Shivaji Park XI\",\"amount_paid\":\"500\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundBookingListActivityKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(GroundBookingListActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Pending requests"));
        assertTrue(texts.toString(), texts.contains("Rohit Captain"));
        assertTrue(texts.toString(), texts.contains("Shivaji Park XI"));
    }
}
