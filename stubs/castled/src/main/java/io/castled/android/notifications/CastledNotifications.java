// Stand-in for the Castled Android SDK (io.castled.android.notifications.CastledNotifications):
// there is no Castled server here, so nothing is sent. Settings and the push token are kept,
// events are logged, and a Castled push (a data message with a "castled_notification" JSON
// payload holding "title" and "body") is shown as a plain notification.
package io.castled.android.notifications;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import io.castled.android.notifications.push.models.PushTokenType;
import io.castled.android.notifications.store.CastledSharedStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class CastledNotifications {
    private static final String TAG = "CastledNotifications";
    private static final String PUSH_PAYLOAD_KEY = "castled_notification";
    private static final String CHANNEL_ID = "castled_default";

    private static CastledConfigs configs;
    private static int notificationId = 0;

    private CastledNotifications() {
    }

    public static synchronized void initialize(Application application, CastledConfigs castledConfigs) {
        configs = castledConfigs;
        CastledSharedStore.init(application, castledConfigs.getAppId());
    }

    public static boolean isCastledPushMessage(RemoteMessage remoteMessage) {
        return remoteMessage != null && remoteMessage.getData().containsKey(PUSH_PAYLOAD_KEY);
    }

    public static void handlePushNotification(Context context, RemoteMessage remoteMessage) {
        if (configs == null || !configs.isPushEnabled() || !isCastledPushMessage(remoteMessage)) {
            return;
        }
        String title;
        String body;
        try {
            JSONObject payload = new JSONObject(remoteMessage.getData().get(PUSH_PAYLOAD_KEY));
            title = payload.optString("title");
            body = payload.optString("body");
        } catch (JSONException e) {
            Log.e(TAG, "Invalid Castled push payload", e);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        synchronized (CastledNotifications.class) {
            manager.notify(TAG, ++notificationId, builder.build());
        }
    }

    public static void onTokenFetch(String token, PushTokenType pushTokenType) {
        if (configs != null && configs.isPushEnabled()) {
            CastledSharedStore.setPushToken(token);
        }
    }

    public static void logCustomAppEvent(Context context, String eventName, Map<String, ?> eventParams) {
        if (configs != null && configs.isTrackingEnabled()) {
            Log.d(TAG, "event " + eventName + " " + eventParams);
        }
    }

    public static void logout() {
        CastledSharedStore.clearUser();
    }
}
