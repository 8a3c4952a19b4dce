/*
 * Reports the same fixed initialization error twice: once through LRAtsManagerHelper.reportError,
 * and once to the given callback with success set to false.
 */
package com.selmemex.ats

import com.selmemex.ats.callbacks.LRCompletionHandlerCallback

internal fun reportInitializationFailure(callback: LRCompletionHandlerCallback) =
    LRAtsManagerHelper.run {
        reportError(LRError("Unable to initialize ats library. Unknown error occurred."))
        callback.onCompletion(
            false,
            LRError("Unable to initialize ats library. Unknown error occurred.")
        )
    }
