// Stand-in for the Castled Android SDK (io.castled.android.notifications.trigger.models.PropertyOperationDeserializer):
// decodes a PropertyOperation into the subclass that its JSON "type" (an OperationType) names.
// The subclasses live in the app's tree, beside PropertyOperation's package, so they are looked up by name.
package io.castled.android.notifications.trigger.models

import io.castled.android.notifications.trigger.enums.OperationType
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

object PropertyOperationDeserializer :
    JsonContentPolymorphicSerializer<PropertyOperation>(PropertyOperation::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PropertyOperation> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.let { OperationType.valueOf(it.content) }
            ?: throw SerializationException("type field not found. Serialization failed.")
        val className = when (type) {
            OperationType.BETWEEN -> "BetweenOperation"
        }
        @Suppress("UNCHECKED_CAST")
        return serializer(Class.forName(PropertyOperation::class.java.`package`.name + "." + className))
                as DeserializationStrategy<PropertyOperation>
    }
}
