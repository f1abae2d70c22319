// Stand-in for the Castled Android SDK (io.castled.android.notifications.trigger.enums.PropertyType):
// the type of the event property that a PropertyOperation compares.
package io.castled.android.notifications.trigger.enums

enum class PropertyType {
    STRING,
    NUMBER,
    DATE
}
