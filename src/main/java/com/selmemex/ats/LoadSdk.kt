package com.selmemex.ats

import com.selmemex.ats.model.LREvent
import com.selmemex.ats.util.logDebug
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadSdk() {
    val lrAtsHelperInstance = LRAtsManagerHelper

    // LOADING is reported before any check, so a failed load still emits it
    lrAtsHelperInstance.reportEvent(LREvent.LOADING)

    if (lrAtsHelperInstance.context == null) {
        throw IllegalArgumentException("Context is null.")
    }

    // The configuration is fetched here, before the approval check reads it
    lrAtsHelperInstance.reportFetchConfiguration()

    logDebug(lrAtsHelperInstance.configurationProvider?.getConfiguration().toString())

    val isPlacementApproved = lrAtsHelperInstance.configurationProvider?.getConfiguration()?.isPlacementApproved
    // A missing configuration or flag does not block loading; only an explicit false throws
    if (isPlacementApproved != null) {
        if (!isPlacementApproved) {
            throw IllegalArgumentException("Placement is still not approved. Please consult your SelmeMex representative for a valid placement.")
        }
    }

    lrAtsHelperInstance.setupDependencies()
    lrAtsHelperInstance.runSetupProviders()

    val isCountryATSEnabled = lrAtsHelperInstance.isCountryAtsEnabled()
    if (!isCountryATSEnabled) {
        throw IllegalArgumentException("Device country is not enabled in ATS placement.")
    }

    val legalRule = lrAtsHelperInstance.determineLegalRule()
    // The rule is stored even when the consent check below throws
    lrAtsHelperInstance.legalRule = legalRule
    val isConsentPresent = lrAtsHelperInstance.checkConsent(legalRule)
    logDebug("Consent present: $isConsentPresent")
    if (!isConsentPresent) {
        throw IllegalArgumentException("No consent provided by user!")
    }
}
