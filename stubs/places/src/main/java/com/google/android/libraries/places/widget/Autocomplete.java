/* Stand-in for the Google Places SDK (com.google.android.libraries.places, <=5.x API): the Places service is not available here; the picker cancels and fetches fail. */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        // Ignores the intent and returns a Place with no details, unlike the Places SDK, which
        // reads the picked place from the result intent.
        return new Place();
    }

    public static class IntentBuilder {
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> placeFields) {
        }

        public IntentBuilder setCountry(String country) {
            return this;
        }

        public IntentBuilder setTypesFilter(List<String> typesFilter) {
            return this;
        }

        public IntentBuilder setLocationBias(RectangularBounds locationBias) {
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
