package com.selmemex.ats

import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.util.logError
import com.selmemex.ats.util.logWarning
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads SDK. Retrieves the configuration and notifies that the SDK is ready to use.
 */
private suspend fun CoroutineScope.loadSdk() {
    // Cancellation is caught before the generic Exception handler, so a cancelled load neither
    // sets ERROR status nor reports a failed completion.
    try {
        withContext(Dispatchers.IO) {
            fetchConfiguration()
        }
        // Readiness is signalled only after the configuration fetch returns without throwing, and
        // before finishLoadingSdk runs.
        LRAtsManagerHelper.notifySdkReady()
        withContext(Dispatchers.IO) {
            finishLoadingSdk()
        }
    } catch (cancellationException: CancellationException) {
        logWarning(tag = this, message = "Fetching configuration has been canceled.")
    } catch (exception: Exception) {
        logError(tag = this, message = exception.localizedMessage)
        // Status becomes ERROR before the failed completion is reported.
        LRAtsManagerHelper.sdkStatus = SdkStatus.ERROR
        LRAtsManagerHelper.reportCompletion(
            isSuccess = false,
            error = LRError(exception.localizedMessage ?: "Unknown error occurred!")
        )
    }
}
