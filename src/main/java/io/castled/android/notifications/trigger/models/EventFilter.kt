/*
 * Abstract base for event filters, decoded through EventFilterDeserializer, which picks the
 * subclass from the "type" field.
 */
package io.castled.android.notifications.trigger.models

import kotlinx.serialization.Serializable

@Serializable(with = EventFilterDeserializer::class)
abstract class EventFilter
