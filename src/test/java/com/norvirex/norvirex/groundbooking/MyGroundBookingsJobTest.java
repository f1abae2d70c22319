/*
 * Covers a player's own ground bookings. The tests check the filtered list and its blank state.
 * They follow a free slot picked in the ground list into the contact sheet and check that the
 * sheet survives the activity being recreated. They also cancel an approved booking from its
 * detail screen. Each test sets server answers before starting the screens and then waits on the
 * answers those screens request. The cancel test follows a row tap to the detail activity and then
 * to a reason sheet, and reads back the posted request.
 */
package com.norvirex.norvirex.groundbooking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.DeleteReasonBottomSheetFragmentKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A player opens "my bookings" and sees the ground slots they booked, under the server's filters. */
@RunWith(RobolectricTestRunner.class)
public class MyGroundBookingsJobTest {

    @Test
    public void listsMyBookingsUnderTheFirstFilter() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        // Two filters are sent, and the assertions look only for the first, which is the one the
        // screen opens on.
        JobRun.answer("booking/get-my-booking-filter-data", "{\"booking_type\":[{\"id\":\"ALL\",\"text\":\"All bookings\"},"
                + "{\"id\":\"UPCOMING\",\"text\":\"Upcoming\"}]}");
        JobRun.answer("booking/get-my-booking-detail-data-by-user-id", "[{\"ground_name\":\"Azad Maidan\",\"amount_paid\":\"500\","
                + "\"amount_pending\":\"1000\",\"slot_date\":\"2026-12-20\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGroundBookingListActivityKt.class);

        List<String> texts = JobRun.texts(JobRun.launch(MyGroundBookingListActivityKt.class, intent));
        assertTrue(texts.toString(), texts.contains("All bookings"));
        assertTrue(texts.toString(), texts.contains("Azad Maidan"));
    }

    /** A player with no bookings yet: the one page the server sends is empty, and the blank state shows. */
    @Test
    public void noBookingsShowsTheBlankState() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.online();
        JobRun.answer("booking/get-my-booking-filter-data", "{\"booking_type\":[{\"id\":\"ALL\",\"text\":\"All bookings\"}]}");
        // Unlike the bare array used in the other tests, this reply wraps the empty list in a data
        // field next to a page object, so both shapes are fed to the same path.
        JobRun.answer("booking/get-my-booking-detail-data-by-user-id", "{\"data\":[],\"page\":{\"serverdatetime\":1750000000}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGroundBookingListActivityKt.class);

        MyGroundBookingListActivityKt bookings = JobRun.launch(MyGroundBookingListActivityKt.class, intent);
        // The test waits for the reply before reading texts, because the blank state is expected
        // only once the empty page has arrived.
        JobRun.awaitAnswer("booking/get-my-booking-detail-data-by-user-id");
        assertTrue(JobRun.texts(bookings).toString(), JobRun.texts(bookings).contains("Nothing to show here yet."));
    }

    /**
     * A player picks a ground's free slot in the ground list: the contact sheet for the booking opens, and, recreated
     * by the system with the screen, as on turning the phone, still names that slot's date and time.
     */
    @Test
    public void pickingASlotOpensTheContactSheet() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        // A saved location and the slot-help preference are stored before launch, so the ground
        // list starts with them in place.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putDouble("key_eco_latitude", 19.0);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putDouble("key_eco_longitude", 72.8);
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication(), AppConstants.APP_PREF).putBoolean("pref_key_booking_slot_help", true);
        // Both grounds share the same two free slots. The second slot, at 09:00 AM, is the one
        // tapped below and named in the sheet.
        String slots = "[{\"slot_start_time\":\"07:00 AM\",\"is_slot_book\":0,\"is_cancel\":0},"
                + "{\"slot_start_time\":\"09:00 AM\",\"is_slot_book\":0,\"is_cancel\":0}]";
        JobRun.answer("booking/get-booking-app-ground-data/2026-12-20", "[{\"ground_id\":7,\"name\":\"Azad Maidan\",\"created_by\":55,"
                + "\"is_avail_booking\":1,\"slot_data\":" + slots + "},{\"ground_id\":8,\"name\":\"Oval Maidan\",\"created_by\":56,"
                + "\"is_avail_booking\":1,\"slot_data\":" + slots + "}]");
        JobRun.answer("booking/get-booking-app-static-data", "{}");
        JobRun.answer("team/get-my-teams", "[{\"team_id\":3,\"team_name\":\"Strikers\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookAGroundListActivityKt.class).putExtra("extra_init_date", "2026-12-20");

        // The activity is built through an ActivityController rather than JobRun.launch, so the
        // test can recreate it later.
        ActivityController<BookAGroundListActivityKt> screen = Robolectric.buildActivity(BookAGroundListActivityKt.class, intent).setup();
        BookAGroundListActivityKt grounds = screen.get();
        JobRun.awaitAnswer("booking/get-booking-app-ground-data/2026-12-20");
        // Child 0 of the outer list is the first ground, and rvBookingAmount inside it holds that
        // ground's slots.
        RecyclerView slotGrid = ((RecyclerView) grounds.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rvBookingAmount);
        // Slot child 1 is the second slot, 09:00 AM, so the expected description ends with that
        // time.
        JobRun.tap(slotGrid.getChildAt(1).findViewById(R.id.lnrMain));
        JobRun.awaitAnswer("team/get-my-teams");
        // The team list is awaited after the tap, before the first fragment is checked to be the
        // contact sheet.
        assertTrue(grounds.getSupportFragmentManager().getFragments().get(0) instanceof BookGroundSlotDetailsBottomSheetKt);

        // Recreating the activity rebuilds the screen and its fragments. The 1500 settle gives the
        // restored sheet time to draw.
        screen.recreate();
        JobRun.settle(1500);
        // The sheet is found by its type among the new activity's fragments, not by position.
        BookGroundSlotDetailsBottomSheetKt sheet = (BookGroundSlotDetailsBottomSheetKt) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(BookGroundSlotDetailsBottomSheetKt.class::isInstance).findFirst().get();
        // The expected text joins the weekday, the init date in day-month-year order and the
        // tapped slot's start time with bars. It shows the chosen slot was kept through
        // recreation.
        assertEquals("Sunday | 20-12-2026 | 09:00 AM", ((TextView) sheet.requireView().findViewById(R.id.tvDescription)).getText().toString());
    }

    /**
     * A player opens an approved booking of theirs, still to come, from "my bookings": its status and
     * Cancel booking show with a size (no Edit), and Cancel with a reason posts the cancellation.
     */
    @Test
    public void cancelsAnApprovedFutureBooking() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("booking/get-my-booking-filter-data", "{\"booking_type\":[{\"id\":\"ALL\",\"text\":\"All bookings\"}]}");
        // Row 0 carries slot_book_user_id 42, which both the detail request and the cancellation
        // body must use.
        JobRun.answer("booking/get-my-booking-detail-data-by-user-id", "[{\"ground_name\":\"Azad Maidan\",\"slot_book_user_id\":42},"
                + "{\"ground_name\":\"Oval Maidan\",\"slot_book_user_id\":43}]");
        JobRun.answer("booking/get-booking-app-static-data", "{\"cancel_reason_user_data\":[{\"id\":\"1\",\"text\":\"Match called off\"},"
                + "{\"id\":\"2\",\"text\":\"Other reason\"}]}");
        // A slot date years ahead, status APPROVED, role USER and not booked by the owner together
        // describe the future approved booking. For this booking Cancel must show and Edit must
        // stay hidden.
        JobRun.answer("booking/get-booking-app-detail-data-by-booking-id/42", "{\"user_booking_id\":42,\"ground_name\":\"Azad Maidan\","
                + "\"slot_date\":\"2030-06-01T00:00:00\",\"slot_start_time\":\"07:00 AM\",\"i_am_role\":\"USER\",\"booking_status\":\"APPROVED\","
                + "\"is_booked_by_ground_owner\":0,\"deposit_amount\":\"500\",\"due_amount\":\"0\",\"refund_amount\":\"450\"}");
        JobRun.answer("booking/cancel-booking-for-user", "{\"data\":{},\"message\":\"Booking cancelled\"}");
        MyGroundBookingListActivityKt bookings = JobRun.launch(MyGroundBookingListActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), MyGroundBookingListActivityKt.class));
        RecyclerView list = bookings.findViewById(R.id.recyclerView);
        JobRun.await(() -> list.getChildCount() == 2);
        JobRun.tapRow(list, 0, 0);

        // Under Robolectric the row tap only records the started intent, so the detail activity is
        // launched from that intent here.
        ReviewBookGroundDetailsActivity details = JobRun.launch(ReviewBookGroundDetailsActivity.class, shadowOf(bookings).getNextStartedActivity());
        JobRun.awaitAnswer("booking/get-booking-app-detail-data-by-booking-id/42");
        assertTrue(details.binding.tvBookingStatusTeamA.isShown());
        assertFalse(JobRun.onScreen(details.binding.tvBookingStatusTeamA).isEmpty());
        assertTrue(details.binding.btnCancelSlotTeamA.isShown());
        assertFalse(JobRun.onScreen(details.binding.btnCancelSlotTeamA).isEmpty());
        assertFalse(details.binding.btnEditTeamA.isShown());
        JobRun.assertApart(details.binding.getRoot());
        JobRun.tap(details.binding.btnCancelSlotTeamA);
        DeleteReasonBottomSheetFragmentKt sheet = (DeleteReasonBottomSheetFragmentKt) details.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        // The sheet's binding is null until its view exists. The two rows match the two cancel
        // reasons in the static-data answer.
        JobRun.await(() -> sheet.getBinding() != null && sheet.getBinding().rvFilters.getChildCount() == 2);
        JobRun.tapRow(sheet.getBinding().rvFilters, 0, 0);
        JobRun.tap(sheet.getBinding().btnDone);
        JobRun.awaitAnswer("booking/cancel-booking-for-user");
        // The last posted entry holds the URL at index 1 and the JSON body at index 2, as the
        // assertion reads them.
        String[] sent = JobRun.posted().get(JobRun.posted().size() - 1);
        assertTrue(sent[1] + sent[2], sent[1].endsWith("booking/cancel-booking-for-user") && sent[2].contains("\"booking_user_id\":42"));
        // A successful cancellation is expected to close the detail screen.
        assertTrue(details.isFinishing());
    }
}
