/*
 * A Robolectric test of the capture-camera controller for match 77. Before launch it stages two
 * capture devices, grants fine location and sets two Wi-Fi scan results. A scan broadcast then
 * fills the network spinner. The test picks a network, types a password and checks the layout.
 * Send must write the network and password as JSON into the screen's log view.
 */
package com.norvirex.norvirex.scorecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvirex.norvirex.JobRun;
import com.norvirex.norvirex.MqttManager;
import com.norvirex.norvirex.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The capture-camera controller, opened from a match's scoreboard, lists the Wi-Fi
 * networks found, and Send hands the picked network and its password to the camera link.
 */
@RunWith(RobolectricTestRunner.class)
public class ChCamControllerJobTest {

    /**
     * The MQTT manager comes from getInstance, so its client is disconnected after each test.
     */
    @After
    public void tearDown() {
        MqttManager.getInstance(RuntimeEnvironment.getApplication()).disconnectClient();
    }

    /**
     * Only the SSID is set on the scan result, and that is all the spinner entries are built from.
     */
    private static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        return result;
    }

    @Test
    public void pickedNetworkIsSentToTheCamera() throws Exception {
        JobRun.reset();
        JobRun.signIn();
        JobRun.answer("capture/get-user-capture-devices", "[{\"capture_device_mapping_id\":1,\"product_device_id\":\"CAM-77\"},"
                + "{\"capture_device_mapping_id\":2,\"product_device_id\":\"CAM-78\"}]");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(network("Ground-Cam"), network("Pavilion")));
        Intent intent = new Intent(app, ChCamStreamingControllerActivityV1.class).putExtra("matchId", 77)
                .putExtra("extra_live_streaming_data", "{\"matchId\":77,\"userId\":101,\"matchName\":\"Falcons vs Hawks\"}");
        ChCamStreamingControllerActivityV1 controller = JobRun.launch(ChCamStreamingControllerActivityV1.class, intent);
        JobRun.awaitAnswer("capture/get-user-capture-devices");
        assertTrue(JobRun.texts(controller).toString(), JobRun.texts(controller).contains("Wi-Fi password"));
        // The scan-results broadcast, with EXTRA_RESULTS_UPDATED true, is what the screen reacts
        // to by reading the scan results set above.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION).putExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
        Spinner networks = controller.findViewById(R.id.spinSSIDs);
        // Three entries are expected: the two scanned networks, then a trailing "Add new SSID"
        // entry at position 2.
        JobRun.await(() -> networks.getCount() == 3);
        assertEquals("Pavilion", networks.getItemAtPosition(1));
        assertEquals("Add new SSID", networks.getItemAtPosition(2));
        // Selecting position 1 is expected to copy "Pavilion" into the SSID box, and the test
        // waits for that.
        networks.setSelection(1);
        JobRun.await(() -> ((EditText) controller.findViewById(R.id.edtSSID)).getText().toString().equals("Pavilion"));
        ((EditText) controller.findViewById(R.id.edtPassword)).setText("boundary6");
        // The picked network, the password box and the log scroll apart above Send, at the foot of the screen.
        List<String> texts = JobRun.texts(controller);
        // The first four texts, in order, are the network label, the picked network, the password
        // label and the typed password.
        assertEquals(List.of("Wi-Fi network", "Pavilion", "Wi-Fi password", "boundary6"), texts.subList(0, 4));
        assertTrue(texts.toString(), texts.contains("Send"));
        JobRun.assertApart((View) controller.findViewById(R.id.tvLogView).getParent());
        // Send must be fully shown, checked with the scoring test's helper, before it is tapped.
        MatchScoreCardActivityTest.assertShown(controller.findViewById(R.id.btnSend));
        JobRun.tap(controller.findViewById(R.id.btnSend));
        TextView log = controller.findViewById(R.id.tvLogView);
        // The log line must contain the exact JSON sent: ssid "Pavilion" and password "boundary6".
        JobRun.await(() -> log.getText().toString().contains("Message from client: {\"ssid\":\"Pavilion\",\"password\":\"boundary6\"}"));
    }
}
