// Stand-in for the Castled Android SDK (io.castled.android.notifications.trigger.models.PropertyOperation):
// base of the operations a PropertyFilter applies to an event property.
package io.castled.android.notifications.trigger.models

import io.castled.android.notifications.trigger.enums.OperationType
import io.castled.android.notifications.trigger.enums.PropertyType

abstract class PropertyOperation {
    abstract val type: OperationType
    abstract val propertyType: PropertyType
}
