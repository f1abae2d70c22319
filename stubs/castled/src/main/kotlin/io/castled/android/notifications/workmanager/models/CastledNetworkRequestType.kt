// Stand-in for the Castled Android SDK (io.castled.android.notifications.workmanager.models.CastledNetworkRequestType):
// the kind of a queued network request.
package io.castled.android.notifications.workmanager.models

enum class CastledNetworkRequestType {
    DEVICE_INFO
}
