// Stand-in for the Castled Android SDK (io.castled.android.notifications.inapp.models.InAppMessageTemplateType):
// the layout template of an in-app message.
package io.castled.android.notifications.inapp.models;

public enum InAppMessageTemplateType {
    DEFAULT, CUSTOM_HTML, TEXT_AND_BUTTONS, IMG_TEXT_AND_BUTTONS, IMG_AND_BUTTONS
}
