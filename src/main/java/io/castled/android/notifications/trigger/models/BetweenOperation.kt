/*
 * Serializable property operation carrying a lower and upper bound as strings, plus the operation
 * and property types it overrides.
 */
package io.castled.android.notifications.trigger.models

import io.castled.android.notifications.trigger.enums.OperationType
import io.castled.android.notifications.trigger.enums.PropertyType
import kotlinx.serialization.Serializable

@Serializable
class BetweenOperation(val from: String, val to: String, override val type: OperationType,
                       override val propertyType: PropertyType) : PropertyOperation()
