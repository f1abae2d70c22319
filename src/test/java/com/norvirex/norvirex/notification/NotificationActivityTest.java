package com.norvirex.norvirex.notification;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvirex.norvirex.JobRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 61: the bell opens the inbox, which lists the signed-in user's notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void listsTheUsersNotifications() throws Exception {
        JobRun.reset();
        JobRun.online();
        JobRun.signIn();
        JobRun.answer("notifications/get-notifications/101", "[{\"notification_id\":5,\"notification\":\"Your team won by 4 wickets\","
                + "\"notification_date\":\"2026-12-14T10:00:00\",\"ago\":\"2h\",\"status\":\"UNREAD\",\"key_data\":{\"type\":\"MATCH\"}}]");
        NotificationActivity activity = JobRun.launch(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        assertTrue(JobRun.texts(activity).toString(), JobRun.texts(activity).contains("Your team won by 4 wickets"));
    }
}
