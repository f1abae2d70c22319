/*
 * Debug-logs every lifecycle event a LifecycleOwner delivers, with the owner's current state. The
 * logger field must be set before the observer is added to a lifecycle, because onStateChanged
 * uses it on the very first event.
 */
package io.castled.android.notifications.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import io.castled.android.notifications.logger.CastledLogger

class ScreenLifeCycleObserver : LifecycleEventObserver {
    /**
     * Left unset, this property makes the first event throw UninitializedPropertyAccessException,
     * so assign it before registering.
     */
    lateinit var logger: CastledLogger
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Each event maps to one debug line naming the source and its state name. Because every
        // enum value has a branch, the when needs no else.
        when (event) {
            Lifecycle.Event.ON_CREATE -> logger.debug("on create: $source, ${source.lifecycle.currentState.name}")
            Lifecycle.Event.ON_START -> logger.debug("on start $source, ${source.lifecycle.currentState.name}")
            Lifecycle.Event.ON_RESUME -> logger.debug("on resume $source, ${source.lifecycle.currentState.name}")
            Lifecycle.Event.ON_PAUSE -> logger.debug("on pause $source, ${source.lifecycle.currentState.name}")
            Lifecycle.Event.ON_STOP -> logger.debug("on stop $source, ${source.lifecycle.currentState.name}")
            Lifecycle.Event.ON_DESTROY -> logger.debug("on destroy $source, ${source.lifecycle.currentState.name}")
            Lifecycle.Event.ON_ANY -> logger.debug("on any $source, ${source.lifecycle.currentState.name}")
        }
    }

}
