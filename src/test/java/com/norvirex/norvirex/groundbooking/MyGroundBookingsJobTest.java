package com.norvirex.norvirex.groundbooking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 108: a player opens "my bookings" and sees the ground slots they booked, under the server's filters. */
@RunWith(RobolectricTestRunner.class)
public class MyGroundBookingsJobTest {

    @Test
    public void listsMyBookingsUnderTheFirstFilter() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-my-booking-filter-data", "{\"booking_type\":[{\"id\":\"ALL\",\"text\":\"All bookings\"},"
                + "{\"id\":\"UPCOMING\",\"text\":\"Upcoming\"}]}");
        JobRun.answer("booking/get-my-booking-detail-data-by-user-id", "[{\"ground_name\":\"Azad Maidan\",\"amount_paid\":\"500\","
                + "\"amount_pending\":\"1000\",\"slot_date\":\"2026-12-20\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGroundBookingListActivityKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(MyGroundBookingListActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("All bookings"));
        assertTrue(texts.toString(), texts.contains("Azad Maidan"));
    }
}
