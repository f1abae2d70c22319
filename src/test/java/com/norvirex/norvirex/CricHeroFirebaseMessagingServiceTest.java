/*
 * Builds a RemoteMessage by hand and passes it straight to onMessageReceived of a service created
 * by Robolectric, so no messaging connection is used. The test then reads what was posted through
 * the shadow NotificationManager. The data map carries type, id, title and body. Each test checks
 * that exactly one notification is shown and that its text extras match the message.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A general push shows a status-bar notification with the message's title and body. */
@RunWith(RobolectricTestRunner.class)
public class CricHeroFirebaseMessagingServiceTest {

    @Test
    public void showsThePushAsANotification() {
        CricHeroFirebaseMessagingService service = Robolectric.setupService(CricHeroFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("type", "GENERAL_MSG").addData("id", "9")
                .addData("title", "Nets tomorrow").addData("body", "Bring your whites").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // A second notification for one push would fail here.
        assertEquals(1, shown.size());
        // The extras hold CharSequences that may be styled, so toString compares the plain text
        // only.
        assertEquals("Nets tomorrow", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Bring your whites", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** An admin feed push that is neither quiz nor poll carries no link text. */
    @Test
    public void showsAnAdminFeedPushWithoutLinkText() {
        // Robolectric gives each test a fresh application, so the first test's notification is not
        // counted here.
        CricHeroFirebaseMessagingService service = Robolectric.setupService(CricHeroFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("type", "ADMIN_NEWSFEED").addData("id", "12")
                .addData("title", "Club news").addData("body", "Nets move to Sunday").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The text must equal the body exactly, so any link text added to it would fail the check.
        assertEquals("Nets move to Sunday", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
