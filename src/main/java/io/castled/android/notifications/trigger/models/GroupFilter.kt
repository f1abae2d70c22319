/*
 * Joins a nullable list of child filters by a join type, and each child is decoded again through
 * EventFilterDeserializer.
 */
package io.castled.android.notifications.trigger.models

import io.castled.android.notifications.trigger.enums.FilterType
import io.castled.android.notifications.trigger.enums.JoinType
import kotlinx.serialization.Serializable

@Serializable
class GroupFilter(val joinType: JoinType, val filters: List<EventFilter>?) : EventFilter() {
    val type: FilterType = FilterType.GROUP
}
