/*
 * Handles taps on the action buttons of a notification. onReceive reads the "filter_data_list" map
 * and the "id" extra, then branches first on the intent action and then on the map's "type".
 * ACTION_ONE opens a screen, either the team profile or whatever openRelatedActivity resolves, or
 * answers a scoring request with is_accept 0. ACTION_TWO answers a scoring request with is_accept
 * 1, or else shares the notification's content; when a photo is present, an AsyncTaskRunner
 * downloads it before shareNotification runs. acceptOrRejectScoringInAppRequest posts the answer
 * to the server and only logs the outcome.
 */
package com.norvirex.norvirex.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.RequestHeaderInterceptor;
import com.norvirex.norvirex.api.ServiceGenerator;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

public class NotificationActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        NotificationManager CancelNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String action = intent.getAction();
        Logger.d("action " + action);
        // Intents without the map are ignored entirely. The notification id falls back to 0 when
        // the "id" extra is absent.
        if (intent.hasExtra("filter_data_list")) {
            int notificationId = intent.getExtras().getInt("id", 0);
            Logger.d("notification id --- receive" + notificationId);
            HashMap<String, String> data = (HashMap<String, String>) intent.getExtras().getSerializable("filter_data_list");
            if (data != null) {
                if ("ACTION_ONE".equals(action)) {
                    if (data.get("type").equalsIgnoreCase("ARRANGE_MATCH")) {
                        Intent intent2 = new Intent(context, TeamDetailProfileActivity.class);
                        intent2.setAction(action);
                        intent2.putExtra("teamId", data.get("id"));
                        // mapping_id must hold a decimal integer here, because Integer.parseInt
                        // throws on a missing or non-numeric value.
                        intent2.putExtra("arrangeMatchId", Integer.parseInt(data.get("mapping_id")));
                        intent2.putExtra("filter_data_list", data);
                        intent2.putExtra("isArrangeMatch", true);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                        removeNotification(CancelNotificationManager, notificationId, context);
                    } else if (data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") || data.get("type").equalsIgnoreCase("MATCH") || data.get("type").equalsIgnoreCase("UPCOMING_MATCH")
                            || data.get("type").equalsIgnoreCase("UPCOMING_MATCH_SCHEDULE") || data.get("type").equalsIgnoreCase("HEROES_TOURNAMENT")
                            || data.get("type").equalsIgnoreCase("BATSMAN_TOURNAMENT") || data.get("type").equalsIgnoreCase("BOWLER_TOURNAMENT")
                            || data.get("type").equalsIgnoreCase("PRO_FEATURE") || data.get("type").equalsIgnoreCase("PRO_FOLLOWER_NOTIFY") || data.get("type").equalsIgnoreCase("PRO_FEATURE_TRIAL")) {
                        // These listed types are handled the same way as the final else branch:
                        // open the related screen, then cancel the notification.
                        openRelatedActivity(data, context);
                        removeNotification(CancelNotificationManager, notificationId, context);
                    } else if (data.get("type").equalsIgnoreCase("MATCH_SCORING_REQUEST")) {
                        // The notification is cancelled before the request is sent. The call runs
                        // asynchronously, so the notification is gone whatever the server answers.
                        removeNotification(CancelNotificationManager, notificationId, context);
                        acceptOrRejectScoringInAppRequest(Integer.parseInt(data.get("id")), 0, context);
                    } else {
                        openRelatedActivity(data, context);
                        removeNotification(CancelNotificationManager, notificationId, context);
                    }
                } else if ("ACTION_TWO".equals(action)) {
                    if (data.get("type").equalsIgnoreCase("MATCH_SCORING_REQUEST")) {
                        removeNotification(CancelNotificationManager, notificationId, context);
                        // This path matches the ACTION_ONE scoring branch, except that it sends
                        // is_accept 1 instead of 0.
                        acceptOrRejectScoringInAppRequest(Integer.parseInt(data.get("id")), 1, context);
                    } else {
                        // Below Android 12 the shade is collapsed here, so the share sheet is not
                        // hidden behind it. The notification itself is not cancelled on the share
                        // path.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                            Intent backIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                            context.sendBroadcast(backIntent);
                        }
                        // With a photo, the bitmap is fetched off the main thread and sharing
                        // continues in onPostExecute. Without one, a text-only share starts
                        // immediately.
                        if (!Utils.isEmptyString(data.get("photo"))) {
                            new AsyncTaskRunner(intent, context).execute();
                        } else {
                            shareNotification(context, null, data);
                        }

                    }
                }

            }
        }
    }

    /**
     * Cancels the notification on every version. Closing the shade happens only below Android 12
     * (S), where apps may still send that broadcast.
     */
    public final void removeNotification(NotificationManager CancelNotificationManager, int notificationId, Context context) {
        if (CancelNotificationManager != null) {
            CancelNotificationManager.cancel(notificationId);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Intent backIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.sendBroadcast(backIntent);
            }
        }
    }

    /**
     * Asks Utils.startNotificationActivity for an intent built from type, subType, id, mappingId
     * and url. If it returns null, AssociationMainActivity is opened instead and carries the quiz
     * flag. A missing mapping_id becomes 0, and a missing eco_type or url becomes "".
     */
    public final void openRelatedActivity(HashMap<String, String> data, Context context) {
        String id = data.get("id");
        boolean isQuiz = false;
        // isQuiz is only read by the fallback intent below. It is true only for ADMIN_NEWSFEED
        // when linktext equals "quiz", ignoring case.
        if (data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED") && data.get("linktext").equalsIgnoreCase("quiz")) {
            isQuiz = true;
        }
        int mappingId = data.containsKey("mapping_id") ? Integer.parseInt(data.get("mapping_id")) : 0;
        String ecoType = data.containsKey("eco_type") ? data.get("eco_type") : "";
        String subType = ecoType;

        // sub_type falls back to eco_type when it is not sent
        if (data.containsKey("sub_type")) {
            subType = data.get("sub_type");
        }

        String url = data.containsKey("url") ? data.get("url") : "";

        // Example: {type=MATCH, id=12, eco_type=x} with no sub_type, mapping_id or url gives
        // subType "x", mappingId 0 and url "".
        Intent intent = Utils.startNotificationActivity(context, data.get("type"), subType, id, mappingId, true, true, url);
        if (intent == null) {
            intent = new Intent(context, AssociationMainActivity.class);
            intent.putExtra("extra_is_quiz", isQuiz);
        }
        // NEW_TASK is required because the context is a receiver's, not an Activity's. CLEAR_TOP
        // drops any activities above an existing instance of the target.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final void shareNotification(Context context, Bitmap bitmap, HashMap<String, String> data) {
        // share notification
        String shareMessage = "";
        if (data.get("type").equalsIgnoreCase("ADMIN_NEWSFEED")) {
            String shareMagUrl = "https://newsfeed.example/cricketfeed/" + data.get("id");
            String title = data.get("body");
            // Spaces in the id become hyphens, so an id of "a b" ends the link with "a-b".
            shareMagUrl = shareMagUrl.replace(" ", "-");
            if (!Utils.isEmptyString(shareMagUrl))
                shareMessage = title + "\n" + context.getString(R.string.share_feed, shareMagUrl);
        } else
            shareMessage = data.get("share_message");

        String type = "text/plain";
        if (bitmap != null)
            type = "image/*";
        Utils.startShare(context, bitmap, type, "Share via", shareMessage, true, "News share", data.get("body"));
    }

    /**
     * Reads the map again from the intent's extras and downloads the photo in doInBackground. It
     * then passes the bitmap to shareNotification on the main thread. If getBitmapfromUrl yields
     * null, the share falls back to text/plain. The String result carries nothing.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        public Intent intent;
        public Context context;
        public Bitmap bitmap = null;
        public HashMap<String, String> data;

        public AsyncTaskRunner(Intent intent, Context context) {
            this.intent = intent;
            this.context = context;
            data = (HashMap<String, String>) intent.getExtras().getSerializable("filter_data_list");
        }

        @Override
        public String doInBackground(String... params) {
            if (!Utils.isEmptyString(data.get("photo")))
                bitmap = Utils.getBitmapfromUrl(data.get("photo"));
            return "";
        }


        @Override
        public void onPostExecute(String result) {
            shareNotification(context, bitmap, data);
        }


        @Override
        public void onPreExecute() {

        }
    }

    /**
     * Sends {"scoring_inapp_request_id": requestId, "is_accept": accept} with the device udid and
     * the app's access token. For example, request 42 from ACTION_TWO sends
     * {"scoring_inapp_request_id":42,"is_accept":1}. ApiCallManager queues the call under the
     * method's name. The callback logs either the error or the response JSON and changes no UI.
     */
    public void acceptOrRejectScoringInAppRequest(int requestId, int accept, Context context) {
        NorviRexClient norviRexClient = ServiceGenerator.createService(NorviRexClient.class, new RequestHeaderInterceptor(context));
        JsonObject object = new JsonObject();
        object.addProperty("scoring_inapp_request_id", requestId);
        object.addProperty("is_accept", accept);
        Logger.d("acceptOrRejectScoringInAppRequest request -- " + object);

        ApiCallManager.enqueue("acceptOrRejectScoringInAppRequest",
                norviRexClient.acceptOrRejectScoringInAppRequest(Utils.udid(context), NorviRex.getApp().getAccessToken(), object),
                new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                if (error != null) {
                    Logger.d("acceptOrRejectScoringInAppRequest ERROR " + error.getMessage());
                    return;
                }
                // getJsonObject can throw JSONException, which is caught here and only printed.
                try {
                    Logger.d("acceptOrRejectScoringInAppRequest  " + baseResponse.getJsonObject().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
