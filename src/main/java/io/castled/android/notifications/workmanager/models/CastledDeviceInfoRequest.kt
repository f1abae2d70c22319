/*
 * Serializable request pairing a user ID with device details as a JSON object, always tagged with
 * the DEVICE_INFO network request type.
 */
package io.castled.android.notifications.workmanager.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CastledDeviceInfoRequest(
    val userId: String, val deviceInfo: JsonObject,
    @SerialName("trackReqType")
    val type: String,
) : CastledNetworkRequest() {
    /**
     * Fixed here, unlike type, which callers supply and which is written under the JSON key
     * trackReqType.
     */
    override val requestType: CastledNetworkRequestType = CastledNetworkRequestType.DEVICE_INFO
}
