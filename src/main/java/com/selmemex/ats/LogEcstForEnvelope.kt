package com.selmemex.ats

import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.util.logError
import com.selmemex.ats.util.logInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Attempts to post the ECST data for envelope and reports the result together with the data.
 * Failures other than cancellation are logged and reported as an [LRError].
 */
private suspend fun CoroutineScope.logEcstForEnvelope(data: LReCSTData) {
    // Stays null on success and on cancellation, so the block below reports only real failures.
    var errorMessage: String? = null
    try {
        val errorResult: LRError? = withContext(Dispatchers.IO) {
            postEcstForEnvelope(data)
        }
        LRAtsManagerHelper.reportEcstResult(error = errorResult, result = data)
    } catch (e: Exception) {
        // Cancellation is swallowed here, not rethrown; it yields null and no error is reported.
        errorMessage = when (e) {
            is CancellationException -> {
                logInfo(tag = this, message = "Post eCST has been canceled.")
                null
            }
            is IllegalArgumentException -> {
                // IllegalArgumentException gets its own fallback text when it has no message.
                e.localizedMessage ?: "IAE - Unknown error occurred!"
            }
            else -> {
                e.localizedMessage ?: "Unknown error occurred!"
            }
        }
    }
    // Failures are reported with the original data attached, the same as on success.
    errorMessage?.let {
        logError(tag = this, message = it)
        LRAtsManagerHelper.reportEcstResult(error = LRError(it), result = data)
    }
}
