/*
 * Wraps the fused location provider for the location base screens. Static helpers hold the
 * permission list, check it and read the request result. start delivers the last known location
 * when there is one, then asks for a single fresh fix. start and stop share one callback field, so
 * a helper has at most one update request live at a time, and it removes that request after the
 * first result.
 */
package com.norvirex.android.easylocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

/**
 * Fetches the device's location for the location base screens: the last known one at once,
 * then one fresh fix, each handed to the listener.
 */
final class LocationHelper {

    /**
     * Request code the base screens pass when asking for PERMISSIONS; granted checks for it again.
     */
    static final int REQUEST_LOCATION_PERMISSION = 4101;
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    interface Listener {
        void onLocation(double latitude, double longitude);
    }

    private final FusedLocationProviderClient client;
    private LocationCallback callback;

    LocationHelper(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /**
     * Either fine or coarse access is enough.
     */
    static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    static boolean granted(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION_PERMISSION) {
            return false;
        }
        // One granted entry is enough; an empty array, as from a cancelled request, gives false.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    void start(Listener listener) {
        // Drops any earlier update request, so repeated calls don't stack callbacks.
        stop();
        // The cached location may be null, as when none has been recorded yet, and is then
        // skipped. stop does not cancel this listener.
        client.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                listener.onLocation(location.getLatitude(), location.getLongitude());
            }
        });
        callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result.getLastLocation() != null) {
                    listener.onLocation(result.getLastLocation().getLatitude(), result.getLastLocation().getLongitude());
                }
                // Removes the request after the first result, in line with setMaxUpdates(1).
                stop();
            }
        };
        // Balanced power accuracy with a 10,000 ms interval, limited to one update; the callback
        // runs on the main looper.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000).setMaxUpdates(1).build();
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    void stop() {
        if (callback != null) {
            // Clearing the field makes a second stop do nothing.
            client.removeLocationUpdates(callback);
            callback = null;
        }
    }
}
