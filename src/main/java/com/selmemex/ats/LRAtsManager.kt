/*
 * Gives callers one public object whose methods each forward their arguments unchanged to
 * LRAtsManagerHelper and return its result; the object itself holds no state.
 */
package com.selmemex.ats

import com.selmemex.ats.callbacks.LRCompletionHandlerCallback
import com.selmemex.ats.callbacks.LREnvelopeCallback
import com.selmemex.ats.model.LRAtsConfiguration
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.SdkStatus

object LRAtsManager {

    fun registerEnvelopeCallback(callback: LREnvelopeCallback) {
        LRAtsManagerHelper.registerEnvelopeCallback(callback)
    }

    /**
     * Returns nothing, so the envelope for id can only reach the caller through the passed
     * callback.
     */
    fun fetchEnvelope(id: LRIdentifierData, callback: LREnvelopeCallback) {
        LRAtsManagerHelper.fetchEnvelope(id, callback)
    }

    fun getSdkStatus(): SdkStatus {
        return LRAtsManagerHelper.getSdkStatus()
    }

    fun getVersion(): String {
        return LRAtsManagerHelper.getVersion()
    }

    /**
     * Completion is reported through the handler callback, not through a return value.
     */
    fun initialize(lrConfiguration: LRAtsConfiguration, lrCompletionHandlerCallback: LRCompletionHandlerCallback) {
        LRAtsManagerHelper.initialize(lrConfiguration, lrCompletionHandlerCallback)
    }

    fun setSdkDisabled(sdkDisable: Boolean) {
        LRAtsManagerHelper.setSdkDisabled(sdkDisable)
    }

    fun reset() {
        LRAtsManagerHelper.reset()
    }

    /**
     * Passes the flag straight through, so its effect is decided entirely by the helper.
     */
    fun setConsentForNoLegislation(hasConsentForNoLegislation: Boolean) {
        LRAtsManagerHelper.setConsentForNoLegislation(hasConsentForNoLegislation)
    }
}
