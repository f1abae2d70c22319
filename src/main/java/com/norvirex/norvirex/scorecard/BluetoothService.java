/*
 * Each start intent that carries an address runs connect on its own worker thread. connect closes
 * any earlier socket and publishes the new one under the service lock before blocking. That way
 * closeSocket, called from a later connect, a failed write or onDestroy, can abort a connect in
 * progress. socket and outputStream are guarded by that lock; the static fields and the callback
 * are written by notifyStatus, and the callback runs on the main thread.
 */
package com.norvirex.norvirex.scorecard;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Keeps the connection to a Bluetooth scoreboard. Match settings start it with the chosen device
 * ("extra_device_name", "extra_device_Address"); it opens a serial (SPP) socket to the device on
 * a worker thread. The scoring screen binds to it and sends the score lines with sendData. The
 * registered screen hears each connect and disconnect on the main thread; isConnected and
 * deviceName tell any screen the current state.
 */
public class BluetoothService extends Service {

    /**
     * The serial port profile of classic Bluetooth devices.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Static, so screens can read the state without binding; written only by notifyStatus and
     * onDestroy.
     */
    public static boolean isConnected = false;
    public static String deviceName = "";

    private final IBinder binder = new LocalBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one listener is kept; registering replaces the previous one.
     */
    private BluetoothStatusCallback callback;
    private BluetoothSocket socket;
    /**
     * Set only after a connect that was still current when it finished, and cleared by
     * closeSocket, so a non-null value means a usable connection.
     */
    private OutputStream outputStream;

    public class LocalBinder extends Binder {
        /**
         * The service and its binder live in the same process, so a bound screen can call sendData
         * and registerCallback directly.
         */
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerCallback(BluetoothStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart with a null intent, or an intent without an address, does nothing.
        if (intent != null && intent.hasExtra("extra_device_Address")) {
            final String name = intent.getStringExtra("extra_device_name");
            final String address = intent.getStringExtra("extra_device_Address");
            // BluetoothSocket.connect blocks, so it cannot run on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connect(name, address);
                }
            }, "bluetooth-scoreboard").start();
        }
        return START_NOT_STICKY;
    }

    @SuppressLint("MissingPermission")
    private void connect(String name, String address) {
        closeSocket();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter or a valid address the attempt is reported as a disconnect under the
        // given name.
        if (adapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            notifyStatus(false, name);
            return;
        }
        BluetoothSocket pending = null;
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            // Android advises cancelling device discovery before connecting, because discovery
            // slows the connection.
            adapter.cancelDiscovery();
            pending = device.createRfcommSocketToServiceRecord(SPP_UUID);
            // The socket is published before the blocking connect, so another thread's closeSocket
            // can close it and make connect throw.
            synchronized (this) {
                socket = pending;
            }
            pending.connect();
            synchronized (this) {
                // If the socket was replaced or cleared during connect, this attempt is treated as
                // failed.
                if (socket != pending) {
                    throw new IOException("socket closed");
                }
                outputStream = pending.getOutputStream();
            }
            notifyStatus(true, name);
        } catch (IOException | SecurityException e) {
            Logger.e("Bluetooth connect failed " + e.getMessage());
            boolean current;
            synchronized (this) {
                // Example: start A is connecting when start B's closeSocket closes A's socket and
                // B publishes its own. A throws, finds socket set to B's, closes only its own
                // socket and reports nothing, leaving B's outcome to stand.
                current = socket == pending || socket == null;
                if (socket == pending) {
                    closeSocket();
                } else if (pending != null) {
                    try {
                        pending.close();
                    } catch (IOException ignored) {
                        Logger.d("Bluetooth close " + ignored.getMessage());
                    }
                }
            }
            if (current) {
                notifyStatus(false, name);
            }
        }
    }

    /**
     * Writes the bytes to the scoreboard; a failed write ends the connection.
     */
    public synchronized void sendData(byte[] data) {
        // Data sent while disconnected is logged and dropped, not queued.
        if (outputStream == null) {
            Logger.e("Bluetooth scoreboard not connected");
            return;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            Logger.e("Bluetooth write failed " + e.getMessage());
            // The socket is closed under the lock sendData already holds, and the disconnect is
            // reported with the last stored device name.
            closeSocket();
            notifyStatus(false, deviceName);
        }
    }

    private void notifyStatus(final boolean connected, final String name) {
        isConnected = connected;
        // A null name is stored as an empty string.
        deviceName = name == null ? "" : name;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // This reads the static deviceName when the posted task runs, so it gives the
                    // name stored by the latest notifyStatus.
                    callback.onBluetoothStatusChanged(connected, deviceName);
                }
            }
        });
    }

    /**
     * Shares the lock with sendData and with connect's synchronized blocks, so a write never
     * overlaps a close.
     */
    private synchronized void closeSocket() {
        outputStream = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logger.d("Bluetooth close " + e.getMessage());
            }
            socket = null;
        }
    }

    @Override
    public void onDestroy() {
        closeSocket();
        // The statics are reset so other screens read a disconnected state; the callback is
        // cleared without being told.
        isConnected = false;
        deviceName = "";
        callback = null;
        super.onDestroy();
    }
}
