// Stand-in for the Castled Android SDK (io.castled.android.notifications.inapp.views.InAppViewUtils):
// reads the header, message and button settings of a modal's JSON ("title", "titleFontColor",
// "titleFontSize", "titleBgColor"; the same with "body"; "actionButtons": [primary, secondary]
// each with "label", "fontColor", "buttonColor", "borderColor").
package io.castled.android.notifications.inapp.views;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class InAppViewUtils {
    private InAppViewUtils() {
    }

    public static final class HeaderViewParams {
        public final String header;
        public final String fontColor;
        public final int fontSize;
        public final String backgroundColor;

        HeaderViewParams(String header, String fontColor, int fontSize, String backgroundColor) {
            this.header = header;
            this.fontColor = fontColor;
            this.fontSize = fontSize;
            this.backgroundColor = backgroundColor;
        }
    }

    public static final class MessageViewParams {
        public final String message;
        public final String fontColor;
        public final int fontSize;
        public final String backgroundColor;

        MessageViewParams(String message, String fontColor, int fontSize, String backgroundColor) {
            this.message = message;
            this.fontColor = fontColor;
            this.fontSize = fontSize;
            this.backgroundColor = backgroundColor;
        }
    }

    public static final class ButtonViewParams {
        public final String buttonText;
        public final String fontColor;
        public final String buttonColor;
        public final String borderColor;

        ButtonViewParams(String buttonText, String fontColor, String buttonColor, String borderColor) {
            this.buttonText = buttonText;
            this.fontColor = fontColor;
            this.buttonColor = buttonColor;
            this.borderColor = borderColor;
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : "";
    }

    private static int size(JsonObject json, String key, int defaultSize) {
        try {
            return Integer.parseInt(text(json, key));
        } catch (NumberFormatException e) {
            return defaultSize;
        }
    }

    public static HeaderViewParams getHeaderViewParams(JsonObject modal) {
        return new HeaderViewParams(text(modal, "title"), text(modal, "titleFontColor"),
                size(modal, "titleFontSize", 18), text(modal, "titleBgColor"));
    }

    public static MessageViewParams getMessageViewParams(JsonObject modal) {
        return new MessageViewParams(text(modal, "body"), text(modal, "bodyFontColor"),
                size(modal, "bodyFontSize", 14), text(modal, "bodyBgColor"));
    }

    public static ButtonViewParams getPrimaryButtonViewParams(JsonObject modal) {
        return button(modal, 0);
    }

    public static ButtonViewParams getSecondaryButtonViewParams(JsonObject modal) {
        return button(modal, 1);
    }

    private static ButtonViewParams button(JsonObject modal, int index) {
        JsonElement buttons = modal.get("actionButtons");
        if (!(buttons instanceof JsonArray) || ((JsonArray) buttons).size() <= index
                || !(((JsonArray) buttons).get(index) instanceof JsonObject)) {
            return null;
        }
        JsonObject button = (JsonObject) ((JsonArray) buttons).get(index);
        return new ButtonViewParams(text(button, "label"), text(button, "fontColor"),
                text(button, "buttonColor"), text(button, "borderColor"));
    }
}
