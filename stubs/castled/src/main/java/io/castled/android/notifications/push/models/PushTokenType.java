// Stand-in for the Castled Android SDK (io.castled.android.notifications.push.models.PushTokenType):
// which push service issued a token.
package io.castled.android.notifications.push.models;

public enum PushTokenType {
    FCM
}
