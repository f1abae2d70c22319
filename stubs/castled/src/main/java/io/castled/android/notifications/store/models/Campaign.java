// Stand-in for the Castled Android SDK (io.castled.android.notifications.store.models.Campaign):
// an in-app campaign; its message JSON drives the in-app views.
package io.castled.android.notifications.store.models;

import kotlinx.serialization.json.JsonObject;

public class Campaign {
    private final JsonObject message;

    public Campaign(JsonObject message) {
        this.message = message;
    }

    public JsonObject getMessage() {
        return message;
    }
}
