package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError
import com.selmemex.ats.model.LREvent

/**
 * Callback interface for receiving events and errors from the ATS system.
 */
interface LRAtsManagerCallback {

    /**
     * Called when an error occurs.
     * @param error The [LRError] instance describing the error.
     */
    fun onError(error: LRError)

    /**
     * Called when an event occurs within the ATS system.
     * @param event The [LREvent] instance describing the event.
     */
    fun onEvent(event: LREvent)
}
