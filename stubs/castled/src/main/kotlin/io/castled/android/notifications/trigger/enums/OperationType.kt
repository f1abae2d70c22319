// Stand-in for the Castled Android SDK (io.castled.android.notifications.trigger.enums.OperationType):
// the comparison a PropertyOperation makes, read from its JSON "type" field by PropertyOperationDeserializer.
package io.castled.android.notifications.trigger.enums

enum class OperationType {
    BETWEEN
}
