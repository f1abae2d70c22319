/* Stand-in for the Google Places SDK (com.google.android.libraries.places, <=5.x API): the Places service is not available here; the picker cancels and fetches fail. */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** A place with no details: the service that fills them in is not available. */
public final class Place {
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, PHONE_NUMBER, PHOTO_METADATAS
    }

    public String getId() {
        return null;
    }

    public String getAddress() {
        return null;
    }

    public LatLng getLatLng() {
        return null;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Double getRating() {
        return null;
    }

    public List<PhotoMetadata> getPhotoMetadatas() {
        return null;
    }
}
