/*
 * Plain holder pairing a device name with its hardware address. It is built either empty, for
 * Gson, or with both values at once. It does no validation, so either field may be null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A paired Bluetooth device: its name and address.
 */
public class BluetoothDeviceInfo {

    @SerializedName("device_name")
    @Expose
    public String deviceName;

    @SerializedName("device_hardware_address")
    @Expose
    public String deviceHardwareAddress;

    public BluetoothDeviceInfo() {
    }

    /**
     * Stores both strings exactly as given, without checks or trimming.
     */
    public BluetoothDeviceInfo(String deviceName, String deviceHardwareAddress) {
        this.deviceName = deviceName;
        this.deviceHardwareAddress = deviceHardwareAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceHardwareAddress() {
        return deviceHardwareAddress;
    }

    public void setDeviceHardwareAddress(String deviceHardwareAddress) {
        this.deviceHardwareAddress = deviceHardwareAddress;
    }
}
