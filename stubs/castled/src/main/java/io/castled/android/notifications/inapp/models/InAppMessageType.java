// Stand-in for the Castled Android SDK (io.castled.android.notifications.inapp.models.InAppMessageType):
// how an in-app message is shown.
package io.castled.android.notifications.inapp.models;

public enum InAppMessageType {
    MODAL, FULL_SCREEN, BANNER
}
