/* Stand-in for the Google Places SDK (com.google.android.libraries.places, <=5.x API): the Places service is not available here; the picker cancels and fetches fail. */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Every request fails with API_NOT_CONNECTED. */
public class PlacesClient {
    public PlacesClient() {
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(notAvailable());
    }

    public Task<FetchPhotoResponse> fetchPhoto(FetchPhotoRequest request) {
        return Tasks.forException(notAvailable());
    }

    private static ApiException notAvailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Places is not available (stand-in)"));
    }
}
