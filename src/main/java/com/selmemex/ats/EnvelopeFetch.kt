/*
 * Runs lookUpEnvelope for the held identifier data on the IO dispatcher, suspending the caller
 * until it finishes.
 */
package com.selmemex.ats

import com.selmemex.ats.model.LRIdentifierData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EnvelopeFetch(
    private val data: LRIdentifierData
) {
    suspend fun run() {
        // Run on background thread
        withContext(Dispatchers.IO) {
            lookUpEnvelope(data)
        }
    }
}
