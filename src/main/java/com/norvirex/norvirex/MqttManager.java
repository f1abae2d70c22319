/*
 * Keeps one asynchronous MQTT client, tied to the application context, and a list of the topics
 * the current screen wants. An init call tears down any previous client, records the new topics
 * and connects. The topics are subscribed once the connect succeeds and again after each automatic
 * reconnect. A subscribe call swaps the topic list on the existing connection without
 * reconnecting, and disconnectClient forgets the topics and closes the client.
 */
package com.norvirex.norvirex;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orhanobut.logger.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One shared MQTT connection for the live screens. Each screen picks a type and an id; the type
 * decides which topics ("prefix" + id, prefixes as in NorviRex) are subscribed. Every message that
 * arrives is passed on as the local broadcast "intent_filter_mqtt_data" with the extras
 * "extra_topic" and "extra_mqtt_msg", the same broadcast NorviRex sends.
 */
public class MqttManager {

    /**
     * Each screen picks one of these; it decides the topic set in topicsFor or chatTopicsFor and
     * the client id prefix in connect. The two DM kinds yield topics only through chatTopicsFor.
     */
    public enum MqttType {
        LIVE_MATCH,
        LEANBACK_MATCH,
        SCORING_MATCH,
        UPCOMING_MATCH,
        SCORING_REQUEST,
        LIVE_MATCH_INSIGHTS,
        PRE_MATCH_INSIGHTS,
        DM_CONVERSATION,
        DM_LIST,
        CAPTURE
    }

    /**
     * Static holder of the lazily created instance; its getInstance is synchronized, so two
     * threads cannot build two managers.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static MqttManager instance;

        private Companion() {
        }

        public synchronized MqttManager getInstance(Context context) {
            if (instance == null) {
                // The application context is kept rather than the caller's, so the static instance
                // does not hold on to a screen; it is only used to send local broadcasts.
                instance = new MqttManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public static MqttManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    private final Context context;
    /**
     * Replaced on each connect and set to null by disconnectClient; the connect listener compares
     * its own client against this field.
     */
    private MqttAsyncClient mqttClient;
    /**
     * Written on each connect or topic switch; here it is only read for the subscribe log line.
     */
    private MqttType mqttType;
    /**
     * Topics of the current type, kept so that they can be resubscribed after an automatic
     * reconnect and dropped by unSubscribeToTopicBasedOnType.
     */
    private final List<String> subscribedTopics = new ArrayList<>();

    /**
     * Topic prefixes: each topic is a prefix followed by a match, request, conversation, user or
     * device id, e.g. "scorecard-" with match 42 gives "scorecard-42".
     */
    private final String topicMiniScoreCard = "miniscorecard-";
    private final String topicScoreBoard = "scorecard-";
    private final String topicViewerCount = "viewercount-";
    private final String topicMatchInsights = "matchinsights-";
    private final String topicMatchEvent = "matchevent-";
    private final String topicLastSyncAndroid = "lastsync_android-";
    private final String topicScoringRequest = "scoringrequest-";
    private final String topicMatchScorerAlert = "matchScorerAlert-";
    private final String topicMatchScorerNotification = "scorernotification-";
    private final String topicChatConversation = "playerChat-";
    private final String topicChatList = "conversationList-";
    private final String topicChCamCommand = "topicChCamCommand-";

    private MqttManager(Context context) {
        this.context = context;
    }

    public String getTopicMiniScoreCard() {
        return topicMiniScoreCard;
    }

    public String getTopicScoreBoard() {
        return topicScoreBoard;
    }

    public String getTopicViewerCount() {
        return topicViewerCount;
    }

    public String getTopicMatchInsights() {
        return topicMatchInsights;
    }

    public String getTopicMatchEvent() {
        return topicMatchEvent;
    }

    public String getTopicLastSyncAndroid() {
        return topicLastSyncAndroid;
    }

    public String getTopicScoringRequest() {
        return topicScoringRequest;
    }

    public String getTopicMatchScorerAlert() {
        return topicMatchScorerAlert;
    }

    public String getTopicMatchScorerNotification() {
        return topicMatchScorerNotification;
    }

    public String getTopicChatConversation() {
        return topicChatConversation;
    }

    public String getTopicChatList() {
        return topicChatList;
    }

    public boolean isMqttConnected() {
        try {
            // Any exception from the client is reported as not connected rather than thrown to the
            // caller.
            return mqttClient != null && mqttClient.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The topics a type listens to for one match (or request) id.
     */
    private List<String> topicsFor(MqttType type, Object id) {
        // The id is appended by string concatenation, so an int match id and a String device id
        // both work; e.g. LIVE_MATCH with 42 gives miniscorecard-42, scorecard-42, viewercount-42
        // and lastsync_android-42.
        List<String> topics = new ArrayList<>();
        switch (type) {
            case LIVE_MATCH:
                topics.add(topicMiniScoreCard + id);
                topics.add(topicScoreBoard + id);
                topics.add(topicViewerCount + id);
                topics.add(topicLastSyncAndroid + id);
                break;
            case LEANBACK_MATCH:
                topics.add(topicMiniScoreCard + id);
                break;
            case SCORING_MATCH:
                topics.add(topicMatchScorerAlert + id);
                topics.add(topicMatchScorerNotification + id);
                break;
            case UPCOMING_MATCH:
            case PRE_MATCH_INSIGHTS:
                topics.add(topicMatchEvent + id);
                break;
            case LIVE_MATCH_INSIGHTS:
                topics.add(topicMatchEvent + id);
                topics.add(topicMatchInsights + id);
                break;
            case SCORING_REQUEST:
                topics.add(topicScoringRequest + id);
                break;
            case CAPTURE:
                topics.add(topicChCamCommand + id);
                break;
            // The DM kinds reach here and get an empty list; connect still opens the connection,
            // but nothing is subscribed.
            default:
                break;
        }
        return topics;
    }

    /**
     * The chat topics: one conversation, or the user's conversation list.
     */
    private List<String> chatTopicsFor(MqttType type, long conversationId, int userId) {
        List<String> topics = new ArrayList<>();
        // Any type other than the two DM kinds gives an empty list.
        if (type == MqttType.DM_CONVERSATION) {
            topics.add(topicChatConversation + conversationId);
        } else if (type == MqttType.DM_LIST) {
            topics.add(topicChatList + userId);
        }
        return topics;
    }

    public void initMqtt(MqttType type, String serverUri, int id) {
        // Always a full reconnect: an existing client is torn down first, even if it already
        // serves the same type and id.
        connect(type, serverUri, topicsFor(type, id));
    }

    public void initMqttChat(MqttType type, String serverUri, long conversationId, int userId) {
        connect(type, serverUri, chatTopicsFor(type, conversationId, userId));
    }

    /**
     * The capture device connection: only the device's command topic.
     */
    public void initMqttChat(MqttType type, String serverUri, String productDeviceId) {
        // The topic comes from topicsFor, so with CAPTURE it is topicChCamCommand followed by the
        // device id.
        connect(type, serverUri, topicsFor(type, productDeviceId));
    }

    public void subscribeAllTopic(MqttType type, int id) {
        // Switches topics on the existing connection; if that client is still connecting, the
        // topics are only recorded, and connect's listeners subscribe them later.
        replaceSubscriptions(type, topicsFor(type, id));
    }

    public void subscribeAllTopicChat(MqttType type, long conversationId, int userId) {
        replaceSubscriptions(type, chatTopicsFor(type, conversationId, userId));
    }

    public void subscribeAllTopicCapture(MqttType type, String productDeviceId) {
        replaceSubscriptions(type, topicsFor(type, productDeviceId));
    }

    /**
     * Drops the topics of the current type and keeps the connection open.
     */
    public void unSubscribeToTopicBasedOnType() {
        List<String> topics;
        synchronized (subscribedTopics) {
            // The list is copied and cleared under the lock, so other threads see either the old
            // set or an empty one; the network call runs outside the lock.
            topics = new ArrayList<>(subscribedTopics);
            subscribedTopics.clear();
        }
        // The list is cleared even when offline, so a later automatic reconnect does not
        // resubscribe these topics.
        if (!isMqttConnected() || topics.isEmpty()) {
            return;
        }
        try {
            mqttClient.unsubscribe(topics.toArray(new String[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void publishMessage(String topic, String message) {
        if (!isMqttConnected()) {
            // While there is no connection, messages are dropped, not queued.
            Logger.d("MQTT publish skipped, not connected: " + topic);
            return;
        }
        try {
            // Sent as UTF-8 bytes with MqttMessage's default QoS and retain settings.
            MqttMessage mqttMessage = new MqttMessage(message.getBytes(StandardCharsets.UTF_8));
            mqttClient.publish(topic, mqttMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the connection and forgets the subscriptions; the next screen connects again.
     */
    public void disconnectClient() {
        // The topics are forgotten first; connect refills the list right after calling this.
        synchronized (subscribedTopics) {
            subscribedTopics.clear();
        }
        // The field is cleared before disconnecting, so isMqttConnected, publishMessage and
        // subscribe stop using this client at once, and the connect listener's identity check
        // ignores a late success.
        MqttAsyncClient client = mqttClient;
        mqttClient = null;
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                // The disconnect is asynchronous; the client is closed in its listener whether the
                // disconnect succeeds or fails.
                client.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        closeQuietly(client);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        closeQuietly(client);
                    }
                });
            } else {
                closeQuietly(client);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When disconnect throws, the client is still closed so its resources are released.
            closeQuietly(client);
        }
    }

    private void closeQuietly(MqttAsyncClient client) {
        try {
            client.close();
        } catch (Exception e) {
            // A failure to close is only logged; the field no longer refers to this client.
            Logger.d("MQTT close " + e.getMessage());
        }
    }

    private void replaceSubscriptions(MqttType type, List<String> topics) {
        // The old topics are unsubscribed and cleared before the new ones are recorded, so the
        // list never mixes two types.
        unSubscribeToTopicBasedOnType();
        mqttType = type;
        synchronized (subscribedTopics) {
            subscribedTopics.addAll(topics);
        }
        subscribe(topics);
    }

    private void connect(MqttType type, String serverUri, List<String> topics) {
        // disconnectClient empties the list before the new topics are added, so it holds only this
        // type's topics.
        disconnectClient();
        mqttType = type;
        synchronized (subscribedTopics) {
            subscribedTopics.addAll(topics);
        }
        // The client id is a prefix by kind, a random number from 0 to 100 and the current
        // milliseconds, e.g. "cha-57-" followed by the time. It changes on every connect, because
        // an MQTT broker drops an older connection that uses the same id.
        String prefix = (type == MqttType.DM_CONVERSATION || type == MqttType.DM_LIST) ? "chat-a" : "cha";
        String clientId = prefix + "-" + new Random().nextInt(101) + "-" + System.currentTimeMillis();
        Logger.d("MQTT connect " + type + " clientId " + clientId + " URL " + serverUri);
        try {
            // MemoryPersistence keeps in-flight message state in memory only, so nothing is
            // written to storage.
            final MqttAsyncClient client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            mqttClient = client;
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // With a clean session the broker forgets subscriptions when the connection is
                    // lost, so each automatic reconnect subscribes again; the first connect is
                    // handled by the connect listener instead.
                    if (reconnect) {
                        subscribe(currentTopics());
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    Logger.d("MQTT connection lost");
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    // Each payload is decoded as UTF-8 and broadcast as it is, with no filtering
                    // by type.
                    sendBroadcastToActivity(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            options.setCleanSession(true);
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Ignores the success of a client that has been replaced or disconnected
                    // since, so the current topics are not subscribed through a stale connection.
                    if (client == mqttClient) {
                        subscribe(currentTopics());
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failed first connect is not retried; automatic reconnect applies only to
                    // connections lost after a successful connect.
                    Logger.d("MQTT failed to connect to " + serverUri + ": " + exception);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<String> currentTopics() {
        synchronized (subscribedTopics) {
            // Returned as a copy, so callers can iterate over it outside the lock while the list
            // changes.
            return new ArrayList<>(subscribedTopics);
        }
    }

    private void subscribe(List<String> topics) {
        if (!isMqttConnected() || topics.isEmpty()) {
            return;
        }
        try {
            // A new int array is all zeros, so each topic is subscribed at QoS 0.
            int[] qos = new int[topics.size()];
            mqttClient.subscribe(topics.toArray(new String[0]), qos);
            Logger.d("MQTT subscribed " + topics + " for " + mqttType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendBroadcastToActivity(String topic, String message) {
        // Local broadcasts stay inside the app process; receivers tell the topics apart by
        // extra_topic.
        Intent intent = new Intent("intent_filter_mqtt_data");
        intent.putExtra("extra_topic", topic);
        intent.putExtra("extra_mqtt_msg", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
