// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.CastledSharedStore):
// the SDK's app id, secure user id and push token, kept in SharedPreferences.
package io.castled.android.notifications.store;

import android.content.Context;
import android.content.SharedPreferences;

public final class CastledSharedStore {
    private static final String PREFS = "castled_shared_store";
    private static final String KEY_SECURE_USER_ID = "secure_user_id";
    private static final String KEY_PUSH_TOKEN = "push_token";

    private static String appId = "";
    private static SharedPreferences prefs;

    private CastledSharedStore() {
    }

    public static synchronized void init(Context context, String castledAppId) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        appId = castledAppId == null ? "" : castledAppId;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getSecureUserId() {
        return prefs == null ? null : prefs.getString(KEY_SECURE_USER_ID, null);
    }

    public static String getPushToken() {
        return prefs == null ? null : prefs.getString(KEY_PUSH_TOKEN, null);
    }

    public static void setPushToken(String token) {
        if (prefs != null) {
            prefs.edit().putString(KEY_PUSH_TOKEN, token).apply();
        }
    }

    /** Forgets the user; the app id and the device's push token stay. */
    public static void clearUser() {
        if (prefs != null) {
            prefs.edit().remove(KEY_SECURE_USER_ID).apply();
        }
    }
}
