/* Stand-in for the Google Places SDK (com.google.android.libraries.places, <=5.x API): the Places service is not available here; the picker cancels and fetches fail. */
package com.google.android.libraries.places.api.net;

import android.graphics.Bitmap;

public abstract class FetchPhotoResponse {
    public abstract Bitmap getBitmap();
}
