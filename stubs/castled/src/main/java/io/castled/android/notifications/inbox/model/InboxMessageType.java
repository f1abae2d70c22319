// Stand-in for the Castled Android SDK (io.castled.android.notifications.inbox.model.InboxMessageType):
// the kinds of inbox message.
package io.castled.android.notifications.inbox.model;

public enum InboxMessageType {
    MESSAGE_BANNER, MESSAGE_BANNER_NO_ICON, MESSAGE_WITH_MEDIA, OTHER
}
