/*
 * Application subclass that holds process-wide state: a static API client, database handle and
 * self instance, plus a signed-in user and several settings objects. Those objects are cached in
 * memory and persisted as JSON strings in the APP_PREF preference store. Each getter loads lazily
 * from preferences on first use, and each store method writes the preference and the cache
 * together so the two stay in step. It also owns one MQTT client: initialiseMqtt picks topics from
 * an MqttType and a numeric match type, and every received message, plus CH_CAM status notes, is
 * relayed as a local broadcast. A single OTP countdown timer likewise reports its progress through
 * local broadcasts.
 */
package com.norvirex.norvirex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.api.NorviRexClient;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.RequestHeaderInterceptor;
import com.norvirex.norvirex.api.ServiceGenerator;
import com.norvirex.norvirex.database.NorviRexDbOperations;
import com.norvirex.norvirex.model.AppAdsSettings;
import com.norvirex.norvirex.model.AppConfigModel;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.HelpVideos;
import com.norvirex.norvirex.model.PremiumFeaturesSettings;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.model.YourAppConfig;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.truecaller.android.sdk.TrueProfile;

import info.mqtt.android.service.MqttAndroidClient;

import io.castled.android.notifications.CastledConfigs;
import io.castled.android.notifications.CastledNotifications;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class NorviRex extends Application {

    // Topic definitions for MQTT
    public final String topicPinScore = "pinscore-";
    /**
     * Each prefix is completed by appending the match id, e.g. matchId 57 yields
     * "matchnotification-57"; the same concatenation is used to subscribe and to unsubscribe, so a
     * changed prefix affects both.
     */
    public final String topicNotification = "matchnotification-";
    public final String topicMiniScoreCard = "miniscorecard-";
    public final String topicScoreBoard = "scorecard-";
    public final String topicViewerCount = "viewercount-";
    public final String topicMatchInsights = "matchinsights-";
    public final String topicMatchEvent = "matchevent-";
    public final String topicLastSyncAndroid = "lastsync_android-";
    /**
     * Subscribed with the match id appended when the client runs in SCORING_REQUEST mode.
     */
    public final String scoringrequest = "scoringrequest-";

    /**
     * publishChCamMsg sends on this topic exactly as written, with no id suffix.
     */
    public final String topicChCommand = "topicChCommand-";
    /**
     * CH_CAM mode subscribes to this exact string, and sendMQTTStatus broadcasts its local status
     * notes under it so receivers can handle them like broker messages.
     */
    public final String topicChCamCommand = "topicChCamCommand-";

    /**
     * Built once in onCreate with a header interceptor that holds this Application; static so
     * callers can reach it without an instance.
     */
    public static NorviRexClient apiClient;
    /**
     * Stays null if the constructor call in onCreate throws; getDatabase retries the construction
     * on demand.
     */
    public static NorviRexDbOperations database = null;
    /**
     * Set by the constructor and again in onCreate; getApp hands it out.
     */
    public static NorviRex mInstance = null;
    /**
     * In-memory copy of the user saved under "current_user"; null means either not yet loaded or
     * guest, and getCurrentUser tells them apart by rereading preferences.
     */
    public User currentUser = null;
    /**
     * The one active MQTT connection; initialiseMqtt replaces it, and the subscribe, publish and
     * disconnect helpers act on whatever client this field holds when they run.
     */
    public MqttAndroidClient mqttAndroidClient;
    /**
     * Broker URI for each client created by initialiseMqtt.
     */
    public String serverUri = GlobalConstant.MQTT_URL;
    public String serverUriChat = GlobalConstant.MQTT_URL_CHAT;
    /**
     * Regenerated for every new client, see initialiseMqtt.
     */
    public String clientId;
    /**
     * Last match id passed to initialiseMqtt; reconnect resubscription, disconnectMqtt and
     * re-initialisation read it back from here.
     */
    public int matchId;
    /**
     * Used only for match type 3, with the id appended.
     */
    public String topicMatchScorerAlert = "matchScorerAlert-";
    public String topicMatchScorerNotification = "scorernotification-";
    public PremiumFeaturesSettings premiumFeaturesSetting = null;
    public AppConfigModel appConfigModel = null;
    public AppAdsSettings appAdsSettings = null;
    public HelpVideos helpVideos = null;
    public YourAppConfig yourAppConfig = null;
    public String topicChatConversation = "playerChat-";
    public String topicChatList = "conversationList-";
    /**
     * Start of every generated clientId, e.g. "cha-42-123456".
     */
    public String clientIdPrefix = "cha";
    public String clientIdPrefixChat = "chat-a";
    /**
     * onCreate seeds key 0 with an empty list, so a lookup of 0 is non-null after startup.
     */
    public Map<Integer, List<BallStatistics>> map = new HashMap<>();
    public TrueProfile trueProfile = null;
    /**
     * -1 is the default and also a real branch in initialiseMqtt's topic table (scorecard topics,
     * or pin-score topics for a widget).
     */
    public int matchType = -1;
    public int unreadChatCount = -1;
    /**
     * Read by subscribeToTopic's callbacks when they fire, and reused by publishChCamMsg and
     * disconnectMqtt when they restart the connection.
     */
    public MqttType mqttType = MqttType.MATCH;

    /**
     * Chooses which topics initialiseMqtt subscribes: MATCH by match type, SCORING_REQUEST one
     * id-suffixed topic, CH_CAM a fixed command topic; MARKETPLACE has no branch there, so it
     * connects without subscribing.
     */
    public enum MqttType {
        MATCH,
        MARKETPLACE,
        SCORING_REQUEST,
        CH_CAM
    }

    public String topicMatchVideo = "matchvideo-";
    /**
     * Starts false but onCreate calls setVideoMute(true), so after launch the flag reads true
     * until setVideoMute(false) is called.
     */
    public boolean isVideoMute = false;
    public boolean userDataCollectionFetched = false;

    //Misc
    public boolean userSharingDetailInDMWarning = true;
    public boolean userReceiveMessageWarning = true;
    public boolean userInitiatedWarning = true;

    // OTP countdown timer
    public CountDownTimer cTimer = null;
    public final long DELAY_INDIA = 60L;
    public final long DELAY_OTHER = 120L;

    /**
     * Android instantiates the Application itself; recording the instance here makes it available
     * to getApp even before onCreate runs.
     */
    public NorviRex() {
        mInstance = this;
    }

    /**
     * Normally returns the framework-created instance; only when none exists does it construct one
     * and run onCreate by hand.
     */
    public static NorviRex getApp() {
        if (mInstance == null || !(mInstance instanceof NorviRex)) {
            mInstance = new NorviRex();
            mInstance.onCreate();
        }
        return mInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Runs right after the base context is attached so classes in secondary dex files can
            // load before onCreate; an exception is printed and startup continues.
            MultiDex.install(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getFilePathForAndroid11() {
        // Returns the app-specific external pictures directory as a string; if getExternalFilesDir
        // returns null, the concatenation yields the text "null" rather than a null reference.
        return this.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "";
    }

    @Override
    public void onCreate() {
        super.onCreate();

        setVideoMute(true);
        // Created outside the try block, so a failing SDK initialisation below cannot leave
        // apiClient null.
        apiClient = ServiceGenerator.createService(NorviRexClient.class, new RequestHeaderInterceptor(this));

        map.put(0, new ArrayList<BallStatistics>());

        // All setup in this block shares one catch: if any step throws, the remaining steps are
        // skipped, e.g. a Firebase failure would also skip Facebook, the logger adapter and
        // Castled notifications.
        try {
            database = new NorviRexDbOperations(getApplicationContext());
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            mInstance = this;
            FirebaseApp.initializeApp(this);
            FacebookSdk.sdkInitialize(this);
            AppEventsLogger.activateApp(this);

            installLogger();

            // Registers push, in-app messaging, push boost and tracking with the app id from
            // string resources and the US location.
            CastledNotifications.initialize(this, new CastledConfigs.Builder().appId(getString(R.string.castled_app_id)).enablePush(true).enableInApp(true).enableTracking(true).enablePushBoost(true).location(CastledConfigs.CastledLocation.US).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ExoPlayer
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .build());
    }

    // Log output is switched off
    private void installLogger() {
        // Every Logger.d call in this class, addToHistory included, ends up at this adapter and is
        // dropped, since isLoggable rejects all priorities.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    public NorviRexDbOperations getDatabase() {
        // Lazily retries creation when onCreate failed; on IOException or JSONException it prints
        // the trace and still returns null.
        if (database == null) {
            try {
                database = new NorviRexDbOperations(getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return database;
    }

    public User getCurrentUser() {
        // Loads the saved user only when none is cached; a blank or whitespace-only string means
        // guest and returns null without caching anything, so each guest call rereads preferences.
        if (currentUser == null) {
            String rawUser = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("current_user");
            Logger.d("Raw user data from preference: '%s'", rawUser);
            if (rawUser.trim().length() == 0) {
                return null;
            }
            // loginUser both rebuilds currentUser and writes the same JSON back, along with the
            // mobile number.
            loginUser(new Gson().fromJson(rawUser, JsonObject.class));
        }
        return currentUser;
    }

    /**
     * Clears only the cache; the "current_user" preference remains, so the next getCurrentUser
     * call restores the same user, whereas logoutCurrentUser also removes the preference.
     */
    public void logoutUser() {
        currentUser = null;
    }

    public void loginUser(JsonObject object) {
        // The raw JSON is saved before parsing, so if User.fromJson throws, the preference already
        // holds the new value while currentUser keeps its old one.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("current_user", object.toString());
        currentUser = User.fromJson(object);
        // Also keeps the mobile number separately under "pref_key_my_number".
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_key_my_number", currentUser.getMobile());
    }

    public TrueProfile getTrueProfile() {
        if (trueProfile == null) {
            String rawUser = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("true_profile");
            Logger.d("Raw user data from preference: '%s'", rawUser);
            // Blank means no stored profile; a parse failure is swallowed and leaves trueProfile
            // null, so the caller also gets null.
            if (rawUser.trim().length() == 0) {
                return null;
            }
            try {
                storeTrueProfile(new Gson().fromJson(rawUser, TrueProfile.class));
            } catch (Exception e) {
            }
        }
        return trueProfile;
    }

    public void storeTrueProfile(TrueProfile profile) {
        // Serializes with Gson and updates preference and cache together; getTrueProfile reads
        // this same JSON back.
        String json = new Gson().toJson(profile);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("true_profile", json);
        trueProfile = profile;
    }

    public void clearTrueProfile() {
        // Drops both the cached profile and the stored JSON, so getTrueProfile returns null
        // afterwards.
        trueProfile = null;
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).removePreference("true_profile");
    }

    public PremiumFeaturesSettings getPremiumFeaturesSetting() {
        if (premiumFeaturesSetting == null) {
            String raw = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("premium_feature_settings");
            Logger.d("Raw user data from preference: '%s'", raw);

            // Same pattern as getTrueProfile: blank or unparsable stored JSON gives null, and
            // nothing is cached in either case.
            if (raw.trim().length() == 0) {
                return null;
            }

            try {
                storePremiumSetting(new Gson().fromJson(raw, PremiumFeaturesSettings.class));
            } catch (Exception ignored) {
            }
        }
        return premiumFeaturesSetting;
    }

    public void storePremiumSetting(PremiumFeaturesSettings settings) {
        String json = new Gson().toJson(settings);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("premium_feature_settings", json);
        premiumFeaturesSetting = settings;
    }

    //HelpVideos
    public HelpVideos getHelpVideos() {
        if (helpVideos == null) {
            String raw = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_help_videos");
            Logger.d("Raw user data from preference: '%s'", raw);

            // Blank or unparsable JSON yields null, matching the premium settings getter.
            if (raw.trim().length() == 0) {
                return null;
            }

            try {
                storeHelpVideoSetting(new Gson().fromJson(raw, HelpVideos.class));
            } catch (Exception ignored) {
            }
        }
        return helpVideos;
    }

    public void storeHelpVideoSetting(HelpVideos helpVideos) {
        String json = new Gson().toJson(helpVideos);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("key_help_videos", json);
        this.helpVideos = helpVideos;
    }

    // Your app config
    public YourAppConfig getYourAppConfig() {
        if (yourAppConfig == null) {
            String raw = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("your_app_settings");
            Logger.d("Raw user data from preference: '%s'", yourAppConfig);

            // Unlike the premium getter, a blank value returns a fresh default YourAppConfig that
            // is not cached, so each call rereads preferences; an unparsable value still returns
            // null because the field stays null.
            if (raw.trim().length() == 0) {
                return new YourAppConfig();
            }

            try {
                storeYourAppConfig(new Gson().fromJson(raw, YourAppConfig.class));
            } catch (Exception ignored) {
            }
        }
        return yourAppConfig;
    }

    public AppAdsSettings getAppAdsSetting() {
        if (appAdsSettings == null) {
            String raw = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_ads_settings");
            Logger.d("Raw user data from preference: '%s'", raw);

            // Blank gives a new uncached default, and so does a parse failure through the null
            // check on the return line, so callers never receive null here.
            if (raw.trim().length() == 0) {
                return new AppAdsSettings();
            }

            try {
                storeAppAdsSetting(new Gson().fromJson(raw, AppAdsSettings.class));
            } catch (Exception ignored) {
            }
        }
        return appAdsSettings == null ? new AppAdsSettings() : appAdsSettings;
    }

    public AppConfigModel getAppConfig() {
        if (appConfigModel == null) {
            String raw = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("app_config");
            Logger.d("Raw user data from preference: '%s'", raw);

            // Same never-null contract as getAppAdsSetting: blank or unparsable stored JSON
            // returns a fresh, uncached AppConfigModel.
            if (raw.trim().length() == 0) {
                return new AppConfigModel();
            }

            try {
                storeAppConfig(new Gson().fromJson(raw, AppConfigModel.class));
            } catch (Exception ignored) {
            }
        }
        return appConfigModel == null ? new AppConfigModel() : appConfigModel;
    }

    /**
     * Store methods write the JSON first and then the cache, so the getters above find the new
     * value in memory without touching preferences.
     */
    public void storeYourAppConfig(YourAppConfig yourAppConfig) {
        String json = new Gson().toJson(yourAppConfig);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("your_app_settings", json);
        this.yourAppConfig = yourAppConfig;
    }

    public void storeAppAdsSetting(AppAdsSettings adsSettings) {
        String json = new Gson().toJson(adsSettings);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("app_ads_settings", json);
        this.appAdsSettings = adsSettings;
    }

    public void storeAppConfig(AppConfigModel model) {
        String json = new Gson().toJson(model);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("app_config", json);
        appConfigModel = model;
    }

    /**
     * Full logout: clears the cache, removes the stored user so getCurrentUser reports a guest,
     * and blanks eight cached feed and list entries; the TrueProfile and settings caches are left
     * untouched.
     */
    public void logoutCurrentUser() {
        currentUser = null;
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).removePreference("current_user");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("my_player_ids", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_looking_feed_data", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_home_screen_menu_data", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_looking_feed_filter_data", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_news_feed_data", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_market_feed_data", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_my_matches_data", "");
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putString("pref_tournament_data", "");
    }

    public boolean isGuestUser() {
        // Guest status is derived from getCurrentUser, which may load from preferences on its
        // first call.
        return getCurrentUser() == null;
    }

    public String getAccessToken() {
        // Guests get null; otherwise the token comes from the stored user.
        if (isGuestUser()) {
            return null;
        }
        return getCurrentUser().getAccessToken();
    }


    public void initialiseMqtt(final MqttType mType, int matchId, final boolean isWidget, int matchType) {
        try {
            // An already connected client makes the call a no-op, so a new match id, match type or
            // mode is ignored and the existing subscriptions stay; if isConnected itself throws,
            // it also returns without connecting.
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Saved into fields because the reconnect handler, disconnectMqtt and publishChCamMsg read
        // them back later; mType and isWidget, by contrast, stay captured from this call.
        this.matchId = matchId;
        this.matchType = matchType;
        this.mqttType = mType;
        // The previous client is disconnected asynchronously and closed whether that succeeds,
        // fails or throws; the new client below is created straight away without waiting for it.
        final MqttAndroidClient oldClient = mqttAndroidClient;
        if (oldClient != null) {
            try {
                oldClient.disconnect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        closeClient(oldClient);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        closeClient(oldClient);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                closeClient(oldClient);
            }
        }
        // The random part is 0 to 100; e.g. 42 and a current time of 123456 ms give
        // "cha-42-123456", so two clients made in the same millisecond differ only by that number.
        clientId = clientIdPrefix + "-" + new Random().nextInt(101) + "-" + System.currentTimeMillis();
        mqttAndroidClient = new MqttAndroidClient(getApplicationContext(), serverUri, clientId);

        Logger.d("clientId " + clientId + " URL " + serverUri);

        // Callbacks are set before connect so the first connectComplete and any early message are
        // handled.
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                addToHistory("connectComplete");

                // reconnect is true only for the automatic reconnects enabled in the options
                // below; the first connection subscribes in connect's onSuccess instead, and this
                // branch repeats the same topic table.
                if (reconnect) {
                    if (mType.equals(MqttType.MATCH)) {
                        addToHistory(getString(R.string.reconnect_to) + serverURI);
                        // Resubscribe to the topic for the specific match

                        Logger.d("isWidget " + isWidget);

                        // Match type decides the topics, e.g. matchType 1 with matchId 57
                        // subscribes "matchevent-57" and "matchinsights-57"; values outside 0 to 3
                        // and -1 subscribe nothing. The fields are read at reconnect time, so they
                        // reflect the latest values initialiseMqtt stored.
                        if (NorviRex.this.matchType == 0) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                            subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                            subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == -1) {
                            if (!isWidget) {
                                subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                                subscribeToTopic(topicScoreBoard + NorviRex.this.matchId);
                                subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                                subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                            } else {
                                subscribeToTopic(NorviRex.this.topicPinScore + NorviRex.this.matchId);
                                subscribeToTopic(NorviRex.this.topicNotification + NorviRex.this.matchId);
                            }
                        } else if (NorviRex.this.matchType == 2) {
                            subscribeToTopic(NorviRex.this.topicMatchEvent + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 1) {
                            subscribeToTopic(NorviRex.this.topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(NorviRex.this.topicMatchInsights + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 3) {
                            subscribeToTopic(NorviRex.this.topicMatchScorerAlert + NorviRex.this.matchId);
                            subscribeToTopic(NorviRex.this.topicMatchScorerNotification + NorviRex.this.matchId);
                        }
                    } else if (mType.equals(MqttType.SCORING_REQUEST)) {
                        subscribeToTopic(scoringrequest + NorviRex.this.matchId);
                    } else if (mType.equals(MqttType.CH_CAM)) {
                        // CH_CAM resubscribes to its command topic but, unlike the first
                        // connection, broadcasts no "MQTT Connected" status.
                        subscribeToTopic(topicChCamCommand);
                    }
                } else {
                    addToHistory(getString(R.string.connect_to) + serverURI);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                addToHistory(getString(R.string.connection_lost));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // Payload bytes are decoded with the platform default charset, both here and for
                // the broadcast.
                addToHistory(getString(R.string.message_arrived) + "Message: " + topic + " : " + new String(message.getPayload()));
                // Every message, whatever its topic, goes to the same local broadcast; receivers
                // tell them apart by the topic extra.
                sendBroadcastToActivity(topic, new String(message.getPayload()));
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // Not needed for subscription but required by the interface
            }
        });

        MqttConnectOptions options = new MqttConnectOptions();

        // Automatic reconnect is what triggers connectComplete with reconnect true; cleanSession
        // false asks the broker to keep this client's session across reconnects.
        options.setAutomaticReconnect(true);
        options.setCleanSession(false);
        try {
            // Subscriptions for the first connection are made only once connect succeeds.
            mqttAndroidClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(" connect onSuccess");

                    if (mType.equals(MqttType.MATCH)) {
                        Logger.d("isWidget " + isWidget);

                        if (NorviRex.this.matchType == 0) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                            subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                            subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == -1) {
                            if (!isWidget) {
                                subscribeToTopic(topicMiniScoreCard + NorviRex.this.matchId);
                                subscribeToTopic(topicScoreBoard + NorviRex.this.matchId);
                                subscribeToTopic(topicViewerCount + NorviRex.this.matchId);
                                subscribeToTopic(topicLastSyncAndroid + NorviRex.this.matchId);
                            } else {
                                subscribeToTopic(topicPinScore + NorviRex.this.matchId);
                                subscribeToTopic(topicNotification + NorviRex.this.matchId);
                            }
                        } else if (NorviRex.this.matchType == 2) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 1) {
                            subscribeToTopic(topicMatchEvent + NorviRex.this.matchId);
                            subscribeToTopic(topicMatchInsights + NorviRex.this.matchId);
                        } else if (NorviRex.this.matchType == 3) {
                            subscribeToTopic(topicMatchScorerAlert + NorviRex.this.matchId);
                            subscribeToTopic(topicMatchScorerNotification + NorviRex.this.matchId);
                        }
                    } else if (mType.equals(MqttType.SCORING_REQUEST)) {
                        subscribeToTopic(scoringrequest + NorviRex.this.matchId);
                    } else if (mType.equals(MqttType.CH_CAM)) {
                        // The status is broadcast before subscribing, so a CH_CAM receiver sees
                        // "MQTT Connected" and then the subscribe result from subscribeToTopic.
                        sendMQTTStatus("MQTT Connected");
                        subscribeToTopic(topicChCamCommand);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Logger.d(exception.getMessage());
                    exception.printStackTrace();
                    addToHistory(getString(R.string.failed_to_connect) + serverUri);
                    // Only CH_CAM mode reports the failure to receivers; other modes just log it.
                    if (mType.equals(MqttType.CH_CAM)) {
                        sendMQTTStatus(getString(R.string.failed_to_connect) + serverUri);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"command": status, "msg": "Action on App level"} and delivers it locally under the
     * CH_CAM command topic, never through the broker.
     */
    public final void sendMQTTStatus(String status) {
        // Construct JSON message with status
        JSONObject mqttStatus = new JSONObject();
        try {
            mqttStatus.put("command", status);    // Status message
            mqttStatus.put("msg", "Action on App level");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Broadcast the MQTT status
        sendBroadcastToActivity(topicChCamCommand, mqttStatus.toString());
    }

    /**
     * Publishes a UTF-8 payload on topicChCommand; with no connected client it calls
     * initialiseMqtt with the stored mode, match id and type instead, and this message is neither
     * sent nor kept.
     */
    public void publishChCamMsg(final String msg) {
        try {
            Logger.d("CHVA:  " + msg);
            addToHistory(msg);
            MqttMessage message = null;

            try {
                byte[] encodedPayload = msg.getBytes("UTF-8");
                message = new MqttMessage(encodedPayload);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // message is null only if encoding threw, in which case the else branch runs and
            // initialiseMqtt returns at once if the client is already connected.
            if (mqttAndroidClient != null && mqttAndroidClient.isConnected() && message != null) {
                mqttAndroidClient.publish(topicChCommand, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        addToHistory(getString(R.string.published) + topicChCommand);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                        addToHistory(getString(R.string.publish_fail) + topicChCamCommand);
                        e.printStackTrace();
                    }
                });
            } else {
                initialiseMqtt(mqttType, matchId, false, matchType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local broadcast with action "intent_filter_mqtt_data" carrying topic and payload extras; it
     * stays inside this process.
     */
    public final void sendBroadcastToActivity(String topic, String message) {
        Intent intent = new Intent("intent_filter_mqtt_data");
        intent.putExtra("extra_topic", topic);
        intent.putExtra("extra_mqtt_msg", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Only writes through Logger, whose adapter installed in onCreate discards everything.
     */
    public final void addToHistory(String mainText) {
        Logger.d("MQTT LOG: " + mainText);
    }

    /**
     * Subscribes at QoS 0 (at most once delivery); a null client makes this a no-op, and because
     * the callbacks check mqttType when they fire, CH_CAM mode broadcasts a status note for each
     * result.
     */
    public void subscribeToTopic(final String topic) {
        try {
            if (mqttAndroidClient == null) {
                Logger.d(" subscribe return");
                return;
            }
            mqttAndroidClient.subscribe(topic, 0, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    addToHistory(getString(R.string.subscribed) + topic);
                    if (mqttType.equals(MqttType.CH_CAM)) {
                        sendMQTTStatus(getString(R.string.subscribed));
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    addToHistory(getString(R.string.subscribed_fail) + topic);
                    if (mqttType.equals(MqttType.CH_CAM)) {
                        sendMQTTStatus(getString(R.string.subscribed_fail));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void unSubscribeToTopic(final String topic) {
        try {
            // A null client throws here; the catch below only prints the trace.
            mqttAndroidClient.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    addToHistory(getString(R.string.unsubscribed) + topic);
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    addToHistory(getString(R.string.unsubscribed_fail) + topic);
                    if (throwable != null) {
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes only the six id-suffixed match topics for the stored matchId, whatever the
     * match type or mode; pin score, notification, scorer, scoring request and CH_CAM
     * subscriptions are not removed before disconnecting.
     */
    public void disconnectMqtt(final boolean isConnectAgain) {
        try {
            unSubscribeToTopic(topicMiniScoreCard + matchId);
            unSubscribeToTopic(topicScoreBoard + matchId);
            unSubscribeToTopic(topicViewerCount + matchId);
            unSubscribeToTopic(topicMatchInsights + matchId);
            unSubscribeToTopic(topicMatchEvent + matchId);
            unSubscribeToTopic(topicLastSyncAndroid + matchId);

            if (mqttAndroidClient != null) {
                // Success and failure are handled alike: close the client, then reconnect if
                // asked; the reconnect passes isWidget false, so a widget connection with match
                // type -1 comes back on the scorecard topics.
                mqttAndroidClient.disconnect().setActionCallback(new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        addToHistory(getString(R.string.successfully_disconnected));
                        if (mqttAndroidClient != null) {
                            mqttAndroidClient.close();
                        }
                        if (isConnectAgain) {
                            initialiseMqtt(mqttType, matchId, false, matchType);
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        addToHistory(getString(R.string.disconnected_anyway));
                        if (mqttAndroidClient != null) {
                            mqttAndroidClient.close();
                        }
                        if (isConnectAgain) {
                            initialiseMqtt(mqttType, matchId, false, matchType);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close errors are printed and swallowed so disposing an old client never interrupts
     * initialiseMqtt.
     */
    private void closeClient(MqttAndroidClient client) {
        try {
            client.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulls the field after cancelling so setTimer can create a new countdown.
     */
    public void cancelTimer() {
        if (cTimer != null) {
            cTimer.cancel();
            cTimer = null;
        }
    }

    // Starts the OTP countdown; the duration depends on whether the number is Indian
    public void setTimer(String countryCode) {
        // A timer that is already running is left alone, so repeated calls neither restart nor
        // extend it.
        if (cTimer == null) {
            // Duration comes from preferences, defaulting to 60 s for "+91" and 120 s for any
            // other code; e.g. "+44" with no stored value gives 120 s, and a null countryCode
            // would throw here.
            int seconds = countryCode.equalsIgnoreCase("+91")
                    ? PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_otp_timer_india", 60)
                    : PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_otp_timer_outside_india", 120);
            // Multiplying by 1000L makes the arithmetic long; 120 becomes 120000 ms, ticking about
            // every 1000 ms with the remaining milliseconds broadcast each time.
            cTimer = new CountDownTimer(seconds * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    sendBroadcastSingUpFlow(false, millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // The last broadcast carries isFinish true and 0; cancelTimer then clears the
                    // field so the next setTimer call starts afresh.
                    sendBroadcastSingUpFlow(true, 0L);
                    cancelTimer();
                }
            };
            cTimer.start();
        }
    }

    /**
     * Local broadcast "intent_filter_timer_data" carrying the finish flag and the remaining
     * milliseconds.
     */
    public final void sendBroadcastSingUpFlow(boolean isFinish, Long time) {
        Intent intent = new Intent("intent_filter_timer_data");
        intent.putExtra("isFinishActivity", isFinish);
        intent.putExtra("extra_time_stamp", time);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Only stores the flag; nothing in this class applies it to a player.
     */
    public void setVideoMute(boolean isMute) {
        this.isVideoMute = isMute;
    }

}
