// Stand-in for the Castled Android SDK (io.castled.android.notifications.inapp.InAppMessageUtils):
// reads an in-app message's JSON: its "type" (MODAL, FULL_SCREEN, BANNER) and its body, the
// object under that type's key ("modal", "fs", "banner"), whose own "type" names the template.
package io.castled.android.notifications.inapp;

import io.castled.android.notifications.inapp.models.InAppMessageTemplateType;
import io.castled.android.notifications.inapp.models.InAppMessageType;

import java.util.Collections;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class InAppMessageUtils {
    private InAppMessageUtils() {
    }

    public static InAppMessageType getMessageType(JsonObject message) {
        JsonElement type = message.get("type");
        return InAppMessageType.valueOf(((JsonPrimitive) type).getContent());
    }

    public static JsonObject getMessageBody(JsonObject message) {
        String key;
        switch (getMessageType(message)) {
            case FULL_SCREEN:
                key = "fs";
                break;
            case BANNER:
                key = "banner";
                break;
            default:
                key = "modal";
                break;
        }
        JsonElement body = message.get(key);
        return body instanceof JsonObject ? (JsonObject) body : new JsonObject(Collections.<String, JsonElement>emptyMap());
    }

    /** The template named by the string; an unknown name gives DEFAULT. */
    public static InAppMessageTemplateType getMessageTemplateType(String template) {
        for (InAppMessageTemplateType type : InAppMessageTemplateType.values()) {
            if (type.name().equals(template)) {
                return type;
            }
        }
        return InAppMessageTemplateType.DEFAULT;
    }
}
