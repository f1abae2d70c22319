/*
 * Maps one purchase record from JSON through Gson; unlike the neighbouring models it does not
 * implement Parcelable.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchaseHistoryModel {

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("deal_info_id")
    @Expose
    var dealInfoId = 0

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("download_link")
    @Expose
    var downloadLink: String? = null

    @SerializedName("expiry_datetime")
    @Expose
    var expiryDatetime: String? = null

    @SerializedName("feature_name")
    @Expose
    var featureName: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("purchase_datetime")
    @Expose
    var purchaseDatetime: String? = null

    /**
     * The key is spelled "price_summery" to match the JSON; the property starts as an empty
     * string, so it stays "" when the key is absent.
     */
    @SerializedName("price_summery")
    @Expose
    var priceSummary: String = ""

}
