package com.selmemex.ats.callbacks

import com.selmemex.ats.LRError
import com.selmemex.ats.model.Envelope

/**
 * Callback interface to send an envelope from the ATS service.
 */
interface LREnvelopeCallback {

    /**
     * Called when an envelope is received.
     * @param envelope The [Envelope] containing the data.
     * @param error The [LRError] instance describing the outcome.
     */
    fun onEnvelope(envelope: Envelope, error: LRError)
}
