// Stand-in for the Castled Android SDK (io.castled.android.notifications.CastledConfigs): the
// settings handed to CastledNotifications.initialize, built with CastledConfigs.Builder.
package io.castled.android.notifications;

public class CastledConfigs {
    public enum CastledLocation {
        US
    }

    private final String appId;
    private final boolean enablePush;
    private final boolean enableInApp;
    private final boolean enableTracking;
    private final boolean enablePushBoost;
    private final CastledLocation location;

    private CastledConfigs(Builder builder) {
        appId = builder.appId;
        enablePush = builder.enablePush;
        enableInApp = builder.enableInApp;
        enableTracking = builder.enableTracking;
        enablePushBoost = builder.enablePushBoost;
        location = builder.location;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isPushEnabled() {
        return enablePush;
    }

    public boolean isInAppEnabled() {
        return enableInApp;
    }

    public boolean isTrackingEnabled() {
        return enableTracking;
    }

    public boolean isPushBoostEnabled() {
        return enablePushBoost;
    }

    public CastledLocation getLocation() {
        return location;
    }

    public static class Builder {
        private String appId;
        private boolean enablePush;
        private boolean enableInApp;
        private boolean enableTracking;
        private boolean enablePushBoost;
        private CastledLocation location = CastledLocation.US;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enablePush(boolean enable) {
            this.enablePush = enable;
            return this;
        }

        public Builder enableInApp(boolean enable) {
            this.enableInApp = enable;
            return this;
        }

        public Builder enableTracking(boolean enable) {
            this.enableTracking = enable;
            return this;
        }

        public Builder enablePushBoost(boolean enable) {
            this.enablePushBoost = enable;
            return this;
        }

        public Builder location(CastledLocation location) {
            this.location = location;
            return this;
        }

        public CastledConfigs build() {
            return new CastledConfigs(this);
        }
    }
}
