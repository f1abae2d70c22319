/*
 * Drives the ground owner's booking list and slot-management screens through server answers set in
 * advance. Each test signs in, sets the answer for each path the screen requests, launches the
 * activity, and then checks the texts or views it shows. The list tests cover the rows under the
 * first filter and a switch to a filter with no rows. The slot test covers the selection bar and
 * the date picker.
 */
package com.norvirex.norvirex.groundbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.SlotPerDayData;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A ground owner sees the booking requests for their grounds, with who booked and for which team. */
@RunWith(RobolectricTestRunner.class)
public class GroundOwnerBookingsJobTest {

    @Test
    public void listsTheRequestsForMyGrounds() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // The screen shows the filter's text, not its id, so the assertion looks for Pending
        // requests.
        JobRun.answer("booking/get-my-booking-for-ground-owner-filter-data", "{\"booking_type\":[{\"id\":\"PENDING\",\"text\":\"Pending requests\"}]}");
        JobRun.answer("booking/get-my-booking-detail-for-ground-owner-data", "[{\"ground_name\":\"Azad Maidan\",\"contact_name\":\"Rohit Captain\","
                + "\"team_name\":\"Shivaji Park XI\",\"amount_paid\":\"500\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroundBookingListActivityKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(GroundBookingListActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("Pending requests"));
        assertTrue(texts.toString(), texts.contains("Rohit Captain"));
        assertTrue(texts.toString(), texts.contains("Shivaji Park XI"));
    }

    /** Another filter with no requests replaces the rows of the first with the blank state. */
    @Test
    public void anEmptyFilterClearsTheRowsShown() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-my-booking-for-ground-owner-filter-data", "{\"booking_type\":[{\"id\":\"PENDING\",\"text\":\"Pending requests\"},"
                + "{\"id\":\"REJECTED\",\"text\":\"Rejected\"}]}");
        // Each filter id goes into the bookingStatus query. PENDING, the first entry, gets two
        // rows and REJECTED gets an empty array.
        JobRun.answer("booking/get-my-booking-detail-for-ground-owner-data?bookingStatus=PENDING", "[{\"ground_name\":\"Azad Maidan\","
                + "\"contact_name\":\"Rohit Captain\",\"team_name\":\"Shivaji Park XI\"},{\"ground_name\":\"Oval Maidan\",\"contact_name\":\"Sunil Rao\"}]");
        JobRun.answer("booking/get-my-booking-detail-for-ground-owner-data?bookingStatus=REJECTED", "[]");
        GroundBookingListActivityKt owner = JobRun.launch(GroundBookingListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), GroundBookingListActivityKt.class));
        assertTrue(JobRun.texts(owner).toString(), JobRun.texts(owner).contains("Rohit Captain"));

        ((Spinner) owner.findViewById(R.id.spinnerFilter)).setSelection(1);
        // Position 1 selects the second filter, REJECTED. The test waits for its answer so the
        // list can redraw before the texts are read.
        JobRun.awaitAnswer("booking/get-my-booking-detail-for-ground-owner-data?bookingStatus=REJECTED");
        List<String> texts = JobRun.texts(owner);
        // Both halves are needed: the blank-state text must appear and the earlier row must be
        // gone, so the rows are replaced rather than appended to.
        assertTrue(texts.toString(), texts.contains("Nothing to show here yet.") && !texts.contains("Rohit Captain"));
    }

    /**
     * The owner's slot screen opens on the ground's days with no date picker over them;
     * "Select slots" turns on the Cancel / Full book bar and Cancel turns it off; a tapped date opens the picker.
     */
    @Test
    public void manageSlotsSelectsOnlyWhenAsked() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        PreferenceUtil prefs = PreferenceUtil.getInstance(NorviRex.getApp(), AppConstants.APP_PREF);
        // All three keys are set to true before launch, so the screen starts with them already
        // stored.
        for (String tip : new String[]{"keyPublishSlotHelp", "keySharelotHelp", "pref_key_edit_slot_help"}) {
            prefs.putBoolean(tip, true);
        }
        JobRun.answer("booking/get-slots-data-by-ground-filter-data", "{\"slot_type\":[{\"id\":\"DAY\",\"text\":\"Day\"}]}");
        // The path is built from ground id 7 and the init date given in the extras, with -1 last.
        // The two days in the answer are what the day list waits for below.
        JobRun.answer("booking/get-slots-data-by-ground-and-date/7/2026-06-01/-1", "[{\"booking_app_ground_id\":7,\"slot_date\":\"2026-06-01\","
                + "\"day_name\":\"Mon\",\"is_avail_booking\":1,\"slot_text\":\"No slots\"},{\"booking_app_ground_id\":7,"
                + "\"slot_date\":\"2026-06-02\",\"day_name\":\"Tue\",\"is_avail_booking\":1,\"slot_text\":\"No slots\"}]");
        SlotPerDayData ground = new SlotPerDayData();
        ground.setBookingAppGroundId(7);
        ground.setName("Azad Maidan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManageSlotForGroundActivityKt.class)
                .putExtra("extra_all_slot_data", ground).putExtra("extra_init_date", "2026-06-01");
        ManageSlotForGroundActivityKt screen = JobRun.launch(ManageSlotForGroundActivityKt.class, intent);
        RecyclerView days = screen.findViewById(R.id.recyclerView);
        // Two children, one for each day in the answer, show that the list is filled before the
        // checks run.
        JobRun.await(() -> days.getChildCount() == 2);

        // Opening on an init date must not bring up the picker, which is looked for only by its
        // tag.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("Date Picker"));
        View bar = screen.findViewById(R.id.lnrBottom);
        assertEquals(View.GONE, bar.getVisibility());
        TextView select = screen.findViewById(R.id.tvSelectSlots);
        assertEquals("Select slots", select.getText().toString());
        JobRun.tap(select);
        // isShown requires the bar and all its parents to be visible, not just its own visibility
        // flag.
        assertTrue(bar.isShown());
        JobRun.settle(200);
        JobRun.tap(screen.findViewById(R.id.btnCancel));
        assertEquals(View.GONE, bar.getVisibility());

        // The picker is expected only after the start date is tapped, under the same tag that was
        // null above.
        JobRun.tap(screen.findViewById(R.id.tvStartDate));
        JobRun.settle(200);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("Date Picker"));
    }
}
