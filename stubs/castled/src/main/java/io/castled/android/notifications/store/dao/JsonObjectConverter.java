// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.dao.JsonObjectConverter):
// stores a JsonObject as its JSON text.
package io.castled.android.notifications.store.dao;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectConverter {
    public static final JsonObjectConverter INSTANCE = new JsonObjectConverter();

    private JsonObjectConverter() {
    }

    public String fromJsonObject(JsonObject json) {
        return json == null ? null : json.toString();
    }

    public JsonObject toJsonObject(String text) {
        return text == null ? null : JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text));
    }
}
