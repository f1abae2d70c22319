/*
 * Tests one named property with an operation decoded by PropertyOperationDeserializer, and type
 * defaults to HAVING_PROPERTY, the value that selects this class.
 */
package io.castled.android.notifications.trigger.models

import io.castled.android.notifications.trigger.enums.FilterType
import kotlinx.serialization.Serializable

@Serializable
class PropertyFilter(val name: String, @Serializable(PropertyOperationDeserializer::class) val operation: PropertyOperation,
                     val type: FilterType = FilterType.HAVING_PROPERTY) : EventFilter()
