/*
 * Pairs a Google Mobile Ads AdSize with a placement id, mapped by Gson from the "ad_size" and
 * "placement_id" keys, and both stay null until set.
 */
package com.norvirex.norvirex.model

import com.google.android.gms.ads.AdSize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdsConfigModel {
        @SerializedName("ad_size")
        @Expose
        var adSize: AdSize? = null

        @SerializedName("placement_id")
        @Expose
        var placementId: String? = null
}
