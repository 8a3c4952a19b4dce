package com.selmemex.ats

import com.selmemex.ats.model.LREvent
import com.selmemex.ats.model.SdkStatus
import com.selmemex.ats.util.logInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Resets SDK to the initial state. After calling this method, the SDK has to be initialized
 * again to make it work properly.
 */
private suspend fun CoroutineScope.resetSdk() {
    // Jobs are cancelled before any state is cleared.
    LRAtsManagerHelper.cancelAllJobs()
    LRAtsManagerHelper.sdkStatus = SdkStatus.NOT_INITIALIZED
    LRAtsManagerHelper.setLegalRule(ruleValue = null)
    LRAtsManagerHelper.dealIdStatus = null
    LRAtsManagerHelper.setConsentOverride(consentOverride = false)
    // Deletion is started without waiting for it here, so RESET may be reported before it
    // finishes.
    LRAtsManagerHelper.deleteSdkDataAsync()
    LRAtsManagerHelper.clearState()
    LRAtsManagerHelper.reportEvent(LREvent.RESET)
    logInfo(tag = this, message = "LRAts SDK has been reset. Please initialize it in order to start using it again.")
}
