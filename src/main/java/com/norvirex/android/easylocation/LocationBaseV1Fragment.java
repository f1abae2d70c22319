package com.norvirex.android.easylocation;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A fragment that needs the device's location: startLocationUpdates asks for the permission
 * when needed and then reports the location to onLocationUpdate.
 */
public abstract class LocationBaseV1Fragment extends Fragment {

    private LocationHelper locationHelper;

    /**
     * Receives each location fix; screens override it and call super.
     */
    public void onLocationUpdate(double latitude, double longitude) {
    }

    public void startLocationUpdates() {
        if (getContext() == null) {
            return;
        }
        if (!LocationHelper.hasPermission(getContext())) {
            requestPermissions(LocationHelper.PERMISSIONS, LocationHelper.REQUEST_LOCATION_PERMISSION);
            return;
        }
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getContext());
        }
        locationHelper.start(this::onLocationUpdate);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LocationHelper.granted(requestCode, grantResults)) {
            startLocationUpdates();
        }
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            locationHelper.stop();
        }
        super.onDestroy();
    }
}
