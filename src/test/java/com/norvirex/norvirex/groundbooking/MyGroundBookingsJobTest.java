package com.norvirex.norvirex.groundbooking;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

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

    /** A player picks a ground's free slot in the ground list: the contact sheet for the booking opens. */
    @Test
    public void pickingASlotOpensTheContactSheet() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putDouble("key_eco_latitude", 19.0);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putDouble("key_eco_longitude", 72.8);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("pref_key_booking_slot_help", true);
        String slots = "[{\"slot_start_time\":\"07:00 AM\",\"is_slot_book\":0,\"is_cancel\":0},"
                + "{\"slot_start_time\":\"09:00 AM\",\"is_slot_book\":0,\"is_cancel\":0}]";
        JobRun.answer("booking/get-booking-app-ground-data/2026-12-20", "[{\"ground_id\":7,\"name\":\"Azad Maidan\",\"created_by\":55,"
                + "\"is_avail_booking\":1,\"slot_data\":" + slots + "},{\"ground_id\":8,\"name\":\"Oval Maidan\",\"created_by\":56,"
                + "\"is_avail_booking\":1,\"slot_data\":" + slots + "}]");
        JobRun.answer("booking/get-booking-app-static-data", "{}");
        JobRun.answer("team/get-my-teams", "[{\"team_id\":3,\"team_name\":\"Strikers\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAGroundListActivityKt.class).putExtra("extra_init_date", "2026-12-20");

        BookAGroundListActivityKt grounds = JobRun.launch(BookAGroundListActivityKt.class, intent);
        JobRun.awaitAnswer("booking/get-booking-app-ground-data/2026-12-20");
        RecyclerView slotGrid = ((RecyclerView) grounds.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rvBookingAmount);
        JobRun.tap(slotGrid.getChildAt(1).findViewById(R.id.lnrMain));
        JobRun.awaitAnswer("team/get-my-teams");
        assertTrue(grounds.getSupportFragmentManager().getFragments().get(0) instanceof BookGroundSlotDetailsBottomSheetKt);
    }
}
