// Stand-in for the Castled Android SDK (io.castled.android.notifications.workmanager.models.CastledNetworkRequest):
// base of the requests the SDK queues for sending; each names its kind.
package io.castled.android.notifications.workmanager.models

abstract class CastledNetworkRequest {
    abstract val requestType: CastledNetworkRequestType
}
