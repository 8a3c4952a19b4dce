package org.pelnenex.android.activity.globaleventflow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.pelnenex.android.activity.globaleventflow.model.STAppEvents

/**
 *
 *   this contains only one shared flow, it is operating as  event bus, so that we can access any shared flow from any class if needed
 *   also the  DROP_OLDEST will make sure that the oldest buffered event is dropped when the buffer is full
 * **/
object GlobalEventBus {
    /**
     * Backing field for eventFlow which is global event emitter
     *
     */
    private val events = MutableSharedFlow<STAppEvents>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Global event emitter, where all type of type events comes and collected by collector
     *
     */
    val eventFlow: SharedFlow<STAppEvents> = events.asSharedFlow()

    /***
     * Emit suspendable events if there is some buffer overflow than that is managed from above
     * **/
    suspend fun emitEvent(event: STAppEvents) {
        // With DROP_OLDEST this never suspends. When the 64-slot buffer is full, the oldest event
        // is discarded instead.
        events.emit(event)
    }

    /***
     * A non suspend method  to emit events, the buffer is already managed by Drop_oldest
     * So if the buffer is full, it will not wait and the oldest event is dropped
     * **/
    fun postEvent(event: STAppEvents) {
        // The result is ignored. Because replay is 0, events posted while nobody is collecting are
        // lost, and late collectors never see them.
        events.tryEmit(event)
    }

    /**
     * Events of type T only
     */
    inline fun <reified T : STAppEvents> listenSpecific(): Flow<T> =
        eventFlow.filter { it is T }.map { it as T }
}
