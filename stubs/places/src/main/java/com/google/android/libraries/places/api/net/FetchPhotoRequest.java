/* Stand-in for the Google Places SDK (com.google.android.libraries.places, <=5.x API): the Places service is not available here; the picker cancels and fetches fail. */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PhotoMetadata;

public final class FetchPhotoRequest {
    private FetchPhotoRequest() {
    }

    public static Builder builder(PhotoMetadata photoMetadata) {
        return new Builder();
    }

    public static final class Builder {
        public Builder setMaxWidth(int maxWidth) {
            return this;
        }

        public Builder setMaxHeight(int maxHeight) {
            return this;
        }

        public FetchPhotoRequest build() {
            return new FetchPhotoRequest();
        }
    }
}
