package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError

/**
 * Callback interface to notify completion status, success or failure, from ATS.
 */
interface LRCompletionHandlerCallback {

    /**
     * Called when an operation completes.
     * @param success Boolean indicating whether the completion succeeded.
     * @param error The [LRError] instance describing the outcome.
     */
    fun onCompletion(success: Boolean, error: LRError)
}
