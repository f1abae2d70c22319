/*
 * Plain Gson holder for a capture device mapping: a numeric mapping id plus product, product
 * device and vendor ids kept as strings, with no Parcelable support.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptureDevice {
    @Expose
    @SerializedName("capture_device_mapping_id")
    var captureDeviceMappingId: Int? = null

    @Expose
    @SerializedName("product_id")
    var productId: String? = null

    @Expose
    @SerializedName("product_device_id")
    var productDeviceId: String? = null

    @Expose
    @SerializedName("vendor_id")
    var vendorId: String? = null
}
