// Stand-in for the Castled Android SDK (io.castled.android.notifications.trigger.enums.FilterType):
// the kind of an event filter, read from its JSON "type" field by EventFilterDeserializer.
package io.castled.android.notifications.trigger.enums

enum class FilterType {
    GROUP,
    HAVING_PROPERTY
}
