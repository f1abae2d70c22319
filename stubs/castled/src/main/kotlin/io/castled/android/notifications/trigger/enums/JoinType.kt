// Stand-in for the Castled Android SDK (io.castled.android.notifications.trigger.enums.JoinType):
// how the filters of a GroupFilter are joined.
package io.castled.android.notifications.trigger.enums

enum class JoinType {
    AND,
    OR
}
