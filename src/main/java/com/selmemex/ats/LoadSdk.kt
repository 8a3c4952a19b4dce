/*
 * Runs the SDK load steps in a fixed order. It emits LOADING, fetches configuration, checks
 * placement approval, sets up dependencies and providers, then checks the country, legal rule and
 * consent. loadSdk signals each failed check by throwing IllegalArgumentException and leaves
 * reporting to its caller. loadSdkAndNotifyReady fetches configuration on IO, notifies readiness,
 * then finishes loading on IO; on failure it sets the ERROR status and reports an unsuccessful
 * completion.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.util.logDebug
import com.selmemex.ats.util.logError
import com.selmemex.ats.util.logWarning
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadSdk() {
    val lrAtsHelperInstance = LRAtsManagerHelper

    lrAtsHelperInstance.reportEvent(LREvent.LOADING)

    if (lrAtsHelperInstance.context == null) {
        throw IllegalArgumentException("Context is null.")
    }

    lrAtsHelperInstance.reportFetchConfiguration()

    logDebug(lrAtsHelperInstance.configurationProvider?.getConfiguration().toString())

    val isPlacementApproved = lrAtsHelperInstance.configurationProvider?.getConfiguration()?.isPlacementApproved
    // A null approval flag is treated as no objection; only an explicit false aborts loading.
    if (isPlacementApproved != null) {
        if (!isPlacementApproved) {
            throw IllegalArgumentException("Placement is still not approved. Please consult your SelmeMex representative for a valid placement.")
        }
    }

    // Setup runs only after the placement check has passed.
    lrAtsHelperInstance.setupDependencies()
    lrAtsHelperInstance.runSetupProviders()

    val isCountryATSEnabled = lrAtsHelperInstance.isCountryAtsEnabled()
    if (!isCountryATSEnabled) {
        throw IllegalArgumentException("Device country is not enabled in ATS placement.")
    }

    val legalRule = lrAtsHelperInstance.determineLegalRule()
    // The legal rule is stored on the helper before the consent check, so it stays set even when
    // consent is missing.
    lrAtsHelperInstance.legalRule = legalRule
    val isConsentPresent = lrAtsHelperInstance.checkConsent(legalRule)
    logDebug("Consent present: $isConsentPresent")
    if (!isConsentPresent) {
        throw IllegalArgumentException("No consent provided by user!")
    }
}

/**
 * Loads SDK. Retrieves the configuration and notifies that the SDK is ready to use.
 */
private suspend fun CoroutineScope.loadSdkAndNotifyReady() {
    try {
        withContext(Dispatchers.IO) {
            fetchConfiguration()
        }
        // notifySdkReady runs on the caller's context, between the two IO steps.
        LRAtsManagerHelper.notifySdkReady()
        withContext(Dispatchers.IO) {
            finishLoadingSdk()
        }
    } catch (cancellationException: CancellationException) {
        // A cancelled load leaves sdkStatus unchanged and reports no completion.
        logWarning(tag = this, message = "Fetching configuration has been canceled.")
    } catch (exception: Exception) {
        logError(tag = this, message = exception.localizedMessage)
        LRAtsManagerHelper.sdkStatus = SdkStatus.ERROR
        // A null exception message falls back to a fixed text in the reported error.
        LRAtsManagerHelper.reportCompletion(
            isSuccess = false,
            error = LRError(exception.localizedMessage ?: "Unknown error occurred!")
        )
    }
}
