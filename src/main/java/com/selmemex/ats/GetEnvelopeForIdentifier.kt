/*
 * Loads an envelope for one identifier off the main thread and reports the result for that
 * identifier through LRAtsManagerHelper.reportEnvelope. It reports the envelope on success, or an
 * LRError when loading yields null or throws. Cancellation is only logged, so no report is made in
 * that case.
 */
package com.selmemex.ats

import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.util.logDebug
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.getEnvelopeForIdentifier(identifier: LRIdentifierData, event: HashMap<String, Any>?, dimension: Int) {
    try {
        var envelope: Envelope? = null
        val lrAtsHelperInstance = LRAtsManagerHelper
        // loadEnvelope runs on the IO dispatcher, and its result leaves the block through the
        // captured var.
        withContext(Dispatchers.IO) {
            envelope = lrAtsHelperInstance.loadEnvelope(event, dimension)
        }
        if (envelope != null) {
            lrAtsHelperInstance.reportEnvelope(envelope, null, identifier)
        } else {
            var errorMessage = "Unable to get the envelope for identifier."
            val isPlacementApproved = lrAtsHelperInstance.configurationProvider?.getConfiguration()?.isPlacementApproved
            // A missing configuration or a null flag keeps the generic message; only an explicit
            // false replaces it.
            if (isPlacementApproved != null) {
                if (!isPlacementApproved) {
                    errorMessage =
                        "Placement is still not approved. Please consult your SelmeMex representative for a valid placement."
                }
            }
            lrAtsHelperInstance.reportEnvelope(
                null,
                LRError(errorMessage),
                identifier
            )
        }
    } catch (cancellationError: CancellationException) {
        // This catch comes before the Exception catch, so a cancelled fetch never reports an error
        // for the identifier.
        logDebug("Fetching envelope has been canceled.")
    } catch (error: Exception) {
        val errorMessage = "Error occurred while getting the envelope: ${error.message}"
        LRAtsManagerHelper.reportEnvelope(
            null,
            LRError(errorMessage),
            identifier
        )
    }
}
