/*
 * Connects the MqttManager singleton to the broker at GlobalConstant.MQTT_URL for live match 55,
 * publishes from a second client, and records each local broadcast on "intent_filter_mqtt_data"
 * with its topic and message extras. The test then switches the subscription to the upcoming-match
 * type for the same match and checks which topics still reach the receiver. tearDown disconnects
 * the singleton so its connection does not carry into later tests.
 */
package com.norvirex.norvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.norvirex.norvirex.api.GlobalConstant;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A live match screen's MQTT connection passes each pushed score on as the local broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerTest {

    /**
     * Each entry is a topic and message pair, kept in the order the broadcasts arrive.
     */
    private final List<String[]> received = new ArrayList<>();

    @After
    public void tearDown() {
        MqttManager.getInstance(RuntimeEnvironment.getApplication()).disconnectClient();
    }

    @Test
    public void liveMatchScorePushIsRebroadcastAndSwitchingTypeDropsOldTopics() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(new String[]{intent.getStringExtra("extra_topic"), intent.getStringExtra("extra_mqtt_msg")});
            }
        }, new IntentFilter("intent_filter_mqtt_data"));
        MqttManager manager = MqttManager.getInstance(context);
        manager.initMqtt(MqttManager.MqttType.LIVE_MATCH, GlobalConstant.MQTT_URL, 55);
        // Polls up to 60 times at 50 ms, about 3 s, for the connection; the extra 300 ms after it
        // gives the subscriptions time to take hold before anything is published.
        for (int i = 0; i < 60 && !manager.isMqttConnected(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);

        MqttClient scorer = new MqttClient(GlobalConstant.MQTT_URL, "scorer-test", new MemoryPersistence());
        scorer.connect();
        // Only match 55's topic should be passed on; the message on match 56's topic must not
        // appear.
        scorer.publish("miniscorecard-55", "{\"runs\":120}".getBytes(), 0, false);
        scorer.publish("miniscorecard-56", "{\"runs\":7}".getBytes(), 0, false);
        JobRun.settle(600);
        // Exactly one broadcast: the 120-run score on miniscorecard-55.
        assertEquals(1, received.size());
        assertEquals("miniscorecard-55", received.get(0)[0]);
        assertEquals("{\"runs\":120}", received.get(0)[1]);

        // After the switch, the score topic for 55 is published again. A total of 2 with
        // matchevent-55 second shows that the miniscorecard subscription was dropped and the event
        // topic added.
        manager.subscribeAllTopic(MqttManager.MqttType.UPCOMING_MATCH, 55);
        Thread.sleep(300);
        scorer.publish("miniscorecard-55", "{\"runs\":121}".getBytes(), 0, false);
        scorer.publish("matchevent-55", "{\"event\":\"toss\"}".getBytes(), 0, false);
        JobRun.settle(600);
        scorer.disconnect();
        assertEquals(2, received.size());
        assertTrue(received.get(1)[0].equals("matchevent-55"));
    }
}
