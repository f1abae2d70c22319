package com.norvirex.norvirex.notification;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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

    @Test
    public void categoriesListAndOpenTheirSettings() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("notifications/get-notifications-settings", "[{\"category_id\":1,\"category_name\":\"Match\"},"
                + "{\"category_id\":2,\"category_name\":\"Tournament\"}]");
        NotificationCategoriesActivityKt activity = JobRun.launch(NotificationCategoriesActivityKt.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationCategoriesActivityKt.class));
        RecyclerView list = activity.findViewById(R.id.recycleNotification);
        assertTrue(list.getHeight() > 0 && list.getChildCount() == 2);
        View row = list.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getIntExtra("categoryId", 0) == 2);
    }
}
