/*
 * Checks the notification inbox and the notification categories screen, each launched directly
 * with JobRun answers. The inbox test answers two notifications dated an hour ago, waits for the
 * list, taps the second one and checks the mark-read body and the tournament screen it opens. The
 * categories test checks that both rows lay out and that a tapped row passes its category id on.
 */
package com.norvirex.norvirex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The bell opens the inbox, which lists the signed-in user's notifications; a tap marks one
 * read and opens what it tells of. Its categories open their settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void listsTheUsersNotifications() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        // Both came within the last day, so the inbox lists them under one header, Today.
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // 3600000 ms is one hour before the test runs, formatted with the pattern above.
        String hourAgo = at.format(new Date(System.currentTimeMillis() - 3600000));
        // The second notification carries a url and TOURNAMENT id 77, and it is the one tapped
        // below.
        JobRun.answer("notifications/get-notifications/101", "[{\"notification_id\":5,\"notification\":\"Your team won by 4 wickets\","
                + "\"notification_date\":\"" + hourAgo + "\",\"ago\":\"2h\",\"status\":\"UNREAD\",\"key_data\":{\"type\":\"MATCH\",\"id\":\"7001\"}},"
                + "{\"notification_id\":6,\"notification\":\"Monsoon Cup starts tomorrow\",\"notification_date\":\"" + hourAgo + "\",\"ago\":\"3h\","
                + "\"status\":\"UNREAD\",\"key_data\":{\"type\":\"TOURNAMENT\",\"id\":\"77\",\"url\":\"https://www.scorebook.example/tournament/77/monsoon-cup\"}}]");
        // Mark-read is answered up front, because tapping a notification posts it before the next
        // screen opens.
        JobRun.answer("notifications/mark-notification-read", "{\"message\":\"Read\"}");
        NotificationActivity activity = JobRun.launch(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        JobRun.awaitAnswer("notifications/get-notifications/101");
        // The inbox list uses the recycle_tournament view id.
        RecyclerView list = activity.findViewById(R.id.recycle_tournament);
        // The day's header and its two notifications.
        assertTrue(list.getHeight() > 0 && list.getChildCount() == 3);
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).containsAll(List.of("Your team won by 4 wickets", "Monsoon Cup starts tomorrow")));
        // Child 0 is the day header, so child 2 is the second notification.
        JobRun.tapRow(list, 2, 0);
        JobRun.awaitAnswer("notifications/mark-notification-read");
        // The mark-read body carries only the tapped notification's id.
        assertEquals("{\"notification_id\":6}", JobRun.posted().get(0)[2]);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentMatchesActivity.class.getName(), next.getComponent().getClassName());
        // The tournament id is expected as the int 77 taken from that notification.
        assertEquals(77, next.getIntExtra("tournamentId", 0));
    }

    @Test
    public void categoriesListAndOpenTheirSettings() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("notifications/get-notifications-settings", "[{\"category_id\":1,\"category_name\":\"Match\"},"
                + "{\"category_id\":2,\"category_name\":\"Tournament\"}]");
        NotificationCategoriesActivityKt activity = JobRun.launch(NotificationCategoriesActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationCategoriesActivityKt.class));
        RecyclerView list = activity.findViewById(R.id.recycleNotification);
        // A height above 0 shows the list was laid out, and two children means one row per
        // category.
        assertTrue(list.getHeight() > 0 && list.getChildCount() == 2);
        // Row 1 is the second category, whose id is 2.
        JobRun.tapRow(list, 1, 0);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // String.valueOf keeps the message usable when no activity was started and next is null.
        assertTrue(String.valueOf(next), next != null && next.getIntExtra("categoryId", 0) == 2);
    }
}
