package com.norvirex.android.easylocation;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.norvirex.norvirex.BaseActivity;

/**
 * A screen that needs the device's location: startLocationUpdates asks for the permission
 * when needed and then reports the location to onLocationUpdate.
 */
public abstract class LocationBaseV1Activity extends BaseActivity {

    private LocationHelper locationHelper;

    /**
     * Receives each location fix; screens override it and call super.
     */
    public void onLocationUpdate(double latitude, double longitude) {
    }

    /**
     * Called when the location permission is refused; screens override it and call super.
     */
    public void onLocationDined() {
    }

    public void startLocationUpdates() {
        if (!LocationHelper.hasPermission(this)) {
            ActivityCompat.requestPermissions(this, LocationHelper.PERMISSIONS, LocationHelper.REQUEST_LOCATION_PERMISSION);
            return;
        }
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        locationHelper.start(this::onLocationUpdate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LocationHelper.granted(requestCode, grantResults)) {
            startLocationUpdates();
        } else if (requestCode == LocationHelper.REQUEST_LOCATION_PERMISSION) {
            onLocationDined();
        }
    }

    @Override
    protected void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }
}
