/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local broadcast and a
 * status-bar notification. Messages recognised by CastledNotifications are handed to that library,
 * and nothing else here runs for them. For other messages, onMessageReceived broadcasts the type
 * and id, then calls sendNotification. sendNotification reads the data map to choose an optional
 * image, the title, the body, the tap intent and the channel. setNotificationActionButtons adds up
 * to two buttons, and getActionIntent turns each one into a broadcast to
 * NotificationActionReceiver. That broadcast carries the whole data map and the same random number
 * that is later used as the notification id.
 */
package com.norvirex.norvirex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.notification.NotificationActionReceiver;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;

import io.castled.android.notifications.CastledNotifications;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Class FMS message receiver class handle all push notification sent by FMS
 * - Send local broadcast action
 * - Set notification to status bar
 */
public class CricHeroFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Logger.d("push received >>> --  "+ CastledNotifications.isCastledPushMessage(remoteMessage));
        // Castled pushes are handled entirely by that library, so no local broadcast or
        // notification is built here for them.
        if (CastledNotifications.isCastledPushMessage(remoteMessage)) {
            CastledNotifications.handlePushNotification(this, remoteMessage);
        } else {
            //General push message
            try {
                Logger.d("data " + remoteMessage.getData());
                Map<String, String> data = remoteMessage.getData();
                /*
                 * Send local broadcast with the notification type and id so that related data can be updated.
                 */
                final Intent intent = new Intent();
                intent.setAction("intent_notification_broadcast");
                // A Map prints as "{}" when empty, which is two characters, so this test means
                // "data has at least one entry". With no entries the broadcast still goes out,
                // just without extras.
                if (remoteMessage.getData() != null && remoteMessage.getData().toString().length() > 2) {
                    intent.putExtra("type", remoteMessage.getData().get("type"));
                    intent.putExtra("id", remoteMessage.getData().get("id"));

                }
                // Sent before the notification is built, so in-app listeners for
                // "intent_notification_broadcast" are told even if building the notification later
                // fails.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

                // The notification payload's body is only a starting value; sendNotification
                // replaces it with the data "body" whenever the data map is non-empty.
                sendNotification((remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : ""), remoteMessage.getData());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set notification to status bar
     *
     * @param messageBody message contain
     */
    public final void sendNotification(String messageBody, Map<String, String> data) {
        try {
            String title = getString(R.string.app_name);
            Bitmap bitmap = null;
            Logger.d("MESSAGE RECEIVE >> " + messageBody);

            boolean isQuiz = false;
            boolean isPoll = false;
            Intent intent = null;
            String link = "";

            // The same non-empty check as in onMessageReceived. An empty or null map skips all
            // payload parsing and opens AssociationMainActivity on tap.
            if (data != null && data.toString().length() > 2) {
                Logger.d("DATA >> " + data);
                String id = data.get("id");
                // Every branch below calls data.get("type") directly. A non-empty map without
                // "type" therefore throws NullPointerException, the outer catch prints it, and no
                // notification is shown.
                if (data.get("type").equalsIgnoreCase("NEWS_UPDATE") //news update
                        || data.get("type").equalsIgnoreCase("quiz") //quiz
                        || data.get("type").equalsIgnoreCase("PROMOTIONAL_MSG") //promotional message broadcast
                        || data.get("type").equalsIgnoreCase("GENERAL_MSG") //general message broadcast
                        || data.get("type").equalsIgnoreCase("GAMIFICATION_MSG") //gamification message broadcast
                        || data.get("type").equalsIgnoreCase("PRO_FEATURE")
                        || data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED")
                        || data.get("type").equalsIgnoreCase("PRO_FOLLOWER_NOTIFY")

                ) {
                    // The fetched bitmap is used twice: as the large icon and as the big-picture
                    // image chosen further down.
                    if (!Utils.isEmptyString(data.get("photo")))
                        bitmap = Utils.getBitmapfromUrl(data.get("photo"));
                } else if (data.get("type").equalsIgnoreCase("ARRANGE_MATCH")
                        || data.get("type").equalsIgnoreCase("GROUND_OWNER_REQUEST")
                        || data.get("type").equalsIgnoreCase("GROUND_PENDING_PAYMENT_RECEIVED")
                        || data.get("type").equalsIgnoreCase("GROUND_SLOT_CANCEL_OWNER")
                        || data.get("type").equalsIgnoreCase("GROUND_SLOT_CANCEL_USER")
                        || data.get("type").equalsIgnoreCase("GROUND_SLOT_CONFIRM")
                        || data.get("type").equalsIgnoreCase("GROUND_SLOT_REJECT")
                        || data.get("type").equalsIgnoreCase("POST_MATCH_EDIT")
                ) {
                    //no image for these types
                } else if (data.containsKey("photo")) {
                    // Types not named in either list load a photo only when the payload has a
                    // non-empty "photo" key.
                    if (!Utils.isEmptyString(data.get("photo")))
                        bitmap = Utils.getBitmapfromUrl(data.get("photo"));
                }
                // Quiz and poll are only recognised for ADMIN_NEWSFEED, matched against "linktext"
                // ignoring case, and the two flags cannot both be true.
                if (data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") && ("quiz".equalsIgnoreCase(data.get("linktext")))) {
                    isQuiz = true;
                }
                if (data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") && ("poll".equalsIgnoreCase(data.get("linktext")))) {
                    isPoll = true;
                }

                // Title and body from the data replace the app-name title and the notification
                // body. An empty title later falls back to the app name.
                title = data.get("title");
                messageBody = data.get("body");

                // For example, a poll whose body is "Who wins?" becomes the poll_title string, a
                // space, then "Who wins?".
                if (isQuiz) {
                    messageBody = getString(R.string.quiz_title) + " " + messageBody;
                } else if (isPoll) {
                    messageBody = getString(R.string.poll_title) + " " + messageBody;
                }

                // "mapping_id" must be an integer string. A value like "abc" throws
                // NumberFormatException and drops the notification, while a missing key gives 0.
                int matchType = data.containsKey("mapping_id") ? Integer.parseInt(data.get("mapping_id")) : 0;
                String ecoType = data.containsKey("eco_type") ? data.get("eco_type") : "";
                // The subtype falls back first to "eco_type" and then to the empty string.
                String subType = data.containsKey("sub_type") ? data.get("sub_type") : ecoType;
                link = data.containsKey("url") ? data.get("url") : "";
                // Utils.startNotificationActivity maps the push type to a target screen intent. A
                // null result is replaced below.
                intent = Utils.startNotificationActivity(this, data.get("type"), subType, id, matchType, true, true, link);
                if (intent != null) {
                    // Reply and comment ids are attached only for these comment-related types, and
                    // only when a target intent exists.
                    if (data.get("type").equalsIgnoreCase("REPLY_FEED_COMMENT")) {
                        intent.putExtra("extra_post_feed_id", data.get("feedId"));
                        intent.putExtra("extra_reply_id", data.get("replyId"));
                    } else if (data.get("type").equalsIgnoreCase("REPLY_PRO_CLUB_FEED_COMMENT")
                            || data.get("type").equalsIgnoreCase("TAG_USER_IN_PRO_CLUB_FEED_COMMENT")
                            || data.get("type").equalsIgnoreCase("TAG_USER_IN_PRO_CLUB_FEED_POST")) {
                        intent.putExtra("extra_comment_id", data.get("commentId"));
                        intent.putExtra("extra_reply_id", data.get("replyId"));
                    }
                }
            } else {
                intent = new Intent(this, AssociationMainActivity.class);
            }

            // Fallback when no target intent could be resolved. It still passes the quiz flag so
            // the main screen can react.
            if (intent == null) {
                intent = new Intent(this, AssociationMainActivity.class);
                intent.putExtra("extra_is_quiz", isQuiz);
            }

            NotificationCompat.Style style = null;
            // Big text is used only when there is no image and the body is non-empty. Otherwise
            // big picture is used, even with a null bitmap, which happens when both image and body
            // are missing.
            if (bitmap == null && !Utils.isEmptyString(messageBody)) {
                style = new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(messageBody.trim()));
            } else {
                style = new NotificationCompat.BigPictureStyle();
                ((NotificationCompat.BigPictureStyle) style).bigPicture(bitmap);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // nextInt(98999) yields 0 to 98998, so request codes fall between 1000 and 99998. A
            // different request code keeps this PendingIntent from matching an earlier one that
            // differs only in extras.
            int sender = new Random().nextInt(98999) + 1000;
            Logger.d("sender " + sender);
            PendingIntent resultPendingIntent;
            // Android 12 and above require an explicit mutability flag. Older versions use
            // FLAG_ONE_SHOT, so a tap can fire the intent only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), sender, intent,
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), sender, intent,
                        PendingIntent.FLAG_ONE_SHOT);
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            String channelId, name;
            NotificationCompat.Builder mNotificationBuilder;
            String pushType = (data != null && data.get("type") != null) ? data.get("type") : "";
            // Matching is by substring and checked in this order. "ARRANGE_MATCH" goes to the
            // matches channel, "REPLY_FEED_COMMENT" to feed, and a type containing both MATCH and
            // FEED goes to matches.
            if (pushType.contains("MATCH") || pushType.contains("TOURNAMENT") || pushType.contains("GAMIFICATION")) {
                channelId = getString(R.string.notification_channel_matches);
                name = getString(R.string.norvirex_noti_channel_matches);
                mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

            } else if (pushType.contains("FEED")) {
                channelId = getString(R.string.notification_channel_feed);
                name = getString(R.string.norvirex_noti_channel_feed);
                mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

            } else if (pushType.contains("CHAT")) {
                channelId = getString(R.string.notification_channel_chat);
                name = getString(R.string.norvirex_noti_channel_chat);
                mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);

            } else {
                channelId = getString(R.string.default_notification_channel_id);
                name = getString(R.string.norvirex_noti_channel_name);
                mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            }
            // The channel is built and registered on every push. Registering an id that already
            // exists does not reset the importance or other settings the user has changed.
            NotificationChannel mChannel = new NotificationChannel(channelId, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("Channel description");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // Vibration is switched off on the channel, and the builder's one-element zero pattern
            // below does the same.
            mChannel.enableVibration(false);
            mChannel.setShowBadge(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }

            // A second random number in the 1000 to 99998 range serves as the notification id and
            // is also passed to the action buttons. A later push that draws the same number
            // replaces this notification.
            int num = new Random().nextInt(98999) + 1000;
            Logger.d("NUM " + num);
            // The body is trimmed and rendered as HTML for both the collapsed text and the
            // big-text style.
            mNotificationBuilder.setSmallIcon(getNotificationIcon())
                    .setContentTitle(Utils.isEmptyString(title) ? getString(R.string.app_name) : title)
                    .setLargeIcon(bitmap)
                    .setStyle(style)
                    .setContentText(Utils.isEmptyString(messageBody) ? "" : Html.fromHtml(messageBody.trim()))
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setVibrate(new long[]{0L})
                    .setVisibility(Notification.VISIBILITY_PUBLIC);

            // Buttons must be added before build(), because the built Notification no longer
            // changes with the builder.
            setNotificationActionButtons(data, mNotificationBuilder, num, bitmap);

            mNotificationBuilder.setColor(getResources().getColor(R.color.colorPrimaryDark));
            Notification notification = mNotificationBuilder.build();
            if (notificationManager != null) {
                // The notify id is num, the same value that getActionIntent puts into the button
                // intents as "id".
                notificationManager.notify(num, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*** Sets action buttons and their respective click listeners to the notification builder.*/
    public final void setNotificationActionButtons(Map<String, String> data, NotificationCompat.Builder mNotificationBuilder,
                                              int notificationId, Bitmap bitmap) {
        // Same empty-map test as above. With no data, no buttons are added.
        if (data != null && data.toString().length() > 2) {
            HashMap<String, String> dataMap = new HashMap<>();
            // The entries are copied into a HashMap because putExtra takes it as a Serializable,
            // while the incoming Map type carries no such guarantee.
            ArrayList keyList = new ArrayList(data.keySet());

            for (int i = 0; i < keyList.size(); i++) {
                dataMap.put((String) keyList.get(i), data.get(keyList.get(i)));
            }
            // Match-arrangement pushes get at most one fixed-label button, chosen by status. Both
            // labels fire ACTION_ONE, so the receiver has to tell them apart through the data map.
            if (data.get("type").equalsIgnoreCase("ARRANGE_MATCH")) {
                if (!Utils.isEmptyString(data.get("arrange_match_status"))) {
                    if (data.get("arrange_match_status").equalsIgnoreCase("ACCEPT")) {
                        mNotificationBuilder.addAction(0, "VIEW CHALLENGE", getActionIntent("ACTION_ONE", dataMap, notificationId, bitmap));
                    } else if (data.get("arrange_match_status").equalsIgnoreCase("CALL")) {
                        mNotificationBuilder.addAction(0, "CALL CAPTAIN", getActionIntent("ACTION_ONE", dataMap, notificationId, bitmap));
                    }
                }

            } else if (data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") || data.get("type").equalsIgnoreCase("MATCH")
                    || data.get("type").equalsIgnoreCase("BATSMAN_TOURNAMENT")) {
                // Button labels come from the payload, and a button is added only when its label
                // is non-empty. Button 1 always maps to ACTION_ONE and button 2 to ACTION_TWO.
                if (dataMap.containsKey("button_1_push_text") && !Utils.isEmptyString(dataMap.get("button_1_push_text"))) {
                    mNotificationBuilder.addAction(0, dataMap.get("button_1_push_text"), getActionIntent("ACTION_ONE", dataMap, notificationId, bitmap));
                }
                if (dataMap.containsKey("button_2_push_text") && !Utils.isEmptyString(dataMap.get("button_2_push_text"))) {
                    mNotificationBuilder.addAction(0, dataMap.get("button_2_push_text"), getActionIntent("ACTION_TWO", dataMap, notificationId, bitmap
                    ));
                }
            } else {
                // Every other type gets the same payload-driven buttons as the branch above.
                if (dataMap.containsKey("button_1_push_text") && !Utils.isEmptyString(dataMap.get("button_1_push_text"))) {
                    mNotificationBuilder.addAction(0, dataMap.get("button_1_push_text"), getActionIntent("ACTION_ONE", dataMap, notificationId, bitmap));
                }
                if (dataMap.containsKey("button_2_push_text") && !Utils.isEmptyString(dataMap.get("button_2_push_text"))) {
                    mNotificationBuilder.addAction(0, dataMap.get("button_2_push_text"), getActionIntent("ACTION_TWO", dataMap, notificationId, bitmap
                    ));
                }
            }
        }
    }

    /*** @return notification action intent.*/
    public final PendingIntent getActionIntent(String actionType, HashMap<String, String> dataMap, int notificationId, Bitmap bitmap) {
        // An explicit broadcast to NotificationActionReceiver. The action string tells the
        // receiver which button was pressed.
        Intent intent = new Intent(getApplicationContext(), NotificationActionReceiver.class);
        intent.setAction(actionType);
        intent.putExtra("filter_data_list", dataMap);
        // The notification id travels with the button so the receiver can identify the
        // notification it came from.
        intent.putExtra("id", notificationId);
        Logger.d("notification id --- send" + notificationId);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Each button gets its own random request code in the 1000 to 99998 range. Without it,
            // two buttons would resolve to one PendingIntent and the later extras would be lost.
            pendingIntent = PendingIntent.getBroadcast(
                    this, new Random().nextInt(98999) + 1000, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    this, new Random().nextInt(98999) + 1000, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        return pendingIntent;
    }

    /**
     * To get app logo notification icon
     *
     * @return drawable id
     */
    public final int getNotificationIcon() {
        // The launcher-style app logo serves as the small status-bar icon for every notification
        // built here.
        return R.mipmap.app_logo;
    }
}
