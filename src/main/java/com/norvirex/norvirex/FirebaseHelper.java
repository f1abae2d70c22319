/*
 * Sends analytics events and user details to Firebase Analytics through one lazily created shared
 * instance. logEvent first looks up the event name in the app database. Only events that have a
 * record there are sent: to Firebase when the record's flag is 1, and always to Castled as a
 * custom app event. Event parameters are passed as alternating name and value strings.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.os.Bundle;

import com.norvirex.norvirex.model.AnalyticsEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;

import io.castled.android.notifications.CastledNotifications;

import java.util.HashMap;
import java.util.Map;

public class FirebaseHelper {

    /**
     * Set on the first getInstance call and returned on every later call. The first caller's
     * context decides which application context is kept.
     */
    public static FirebaseHelper ourInstance = null;
    public Context context = null;
    public FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Creates the helper and its analytics instance
     *
     * @param context application context
     */
    public FirebaseHelper(Context context) {
        this.context = context;
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /**
     * Called when user get help of this class.
     * <p/>
     * It will give a single instance of the current class
     *
     * @param context application context
     * @return FirebaseHelper instance
     */
    public static FirebaseHelper getInstance(Context context) {
        if (ourInstance != null) {
            return ourInstance;
        }
        // The application context is stored rather than the caller's, so the shared instance does
        // not keep an Activity alive.
        return ourInstance = new FirebaseHelper(context.getApplicationContext());
    }

    public void logEvent(String event, String... eventParams) {
        // The name is trimmed and lowercased only for this lookup. Firebase receives the trimmed
        // original-case name, and Castled receives the name exactly as passed.
        AnalyticsEvent analyticsEvent = NorviRex.getApp().getDatabase().getAnalyticEventFromName(event.trim().toLowerCase());

        // An odd number of strings drops the whole event without logging. For example, ("share",
        // "screen") sends nothing.
        if ((eventParams.length % 2) != 0) {
            return;
        }
        Logger.d("Event Log ---" + event);
        Bundle bundle = new Bundle();
        Map<String, String> eventParamsMap = new HashMap<String, String>();

        // Pairs are read two at a time. ("match_view", "id", "7", "from", "feed") yields id=7 and
        // from=feed in both the Bundle and the map.
        for (int i = 0; i < eventParams.length; i = i + 2) {
            bundle.putString(eventParams[i], eventParams[i + 1]);
            eventParamsMap.put(eventParams[i], eventParams[i + 1]);
        }

        // Events with no database record are not sent to any service.
        if (analyticsEvent != null) {
            Logger.d("Event Log ---" + analyticsEvent.getEventName() + " Firebase " + analyticsEvent.isTrackingInFirebase() + " Snapyr " + analyticsEvent.isTrackingInSnapyr()+ " SmartLook "+analyticsEvent.isTrackingInSmartLook());
            if (analyticsEvent.isTrackingInFirebase() == 1) {
                mFirebaseAnalytics.logEvent(event.trim(), bundle);
            }
            CastledNotifications.logCustomAppEvent(context, event, eventParamsMap);
        }
    }

    /***
     * set user analytic property
     */
    public void setUserProperty(String key, String value){
        // Only the key is trimmed; the value is passed unchanged.
        mFirebaseAnalytics.setUserProperty(key.trim(), value);
    }

    /***
     * set user id
     */
    public void setUserId(String value){
        mFirebaseAnalytics.setUserId(value);
    }
}
