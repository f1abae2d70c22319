/*
 * Reads the JSON object's "type" string as a FilterType name and returns the matching serializer,
 * so filter trees decode without a class discriminator: GROUP selects GroupFilter, HAVING_PROPERTY
 * selects PropertyFilter.
 */
package io.castled.android.notifications.trigger.models

import io.castled.android.notifications.trigger.enums.FilterType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object EventFilterDeserializer :
    JsonContentPolymorphicSerializer<EventFilter>(EventFilter::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<EventFilter> {
        // A missing field throws SerializationException, an unknown name throws
        // IllegalArgumentException from valueOf, and a non-object element fails in jsonObject.
        return when (element.jsonObject["type"]?.jsonPrimitive?.let { filterType -> FilterType.valueOf(filterType.content) }
            ?: throw SerializationException("propertyType field not found. Serialization failed.")) {
            FilterType.GROUP -> GroupFilter.serializer()
            FilterType.HAVING_PROPERTY -> PropertyFilter.serializer()
        }
    }
}
