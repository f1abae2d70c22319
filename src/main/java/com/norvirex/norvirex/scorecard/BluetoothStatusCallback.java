package com.norvirex.norvirex.scorecard;

/**
 * Told when the connection to the Bluetooth scoreboard device changes.
 */
public interface BluetoothStatusCallback {
    void onBluetoothStatusChanged(boolean isConnected, String deviceName);
}
