/*
 * Forwards transcript history requests unchanged to EarningsCallTranscriptService. Parsing the raw
 * body and checking the status are left to callers.
 */
package org.pelnenex.android.activity.earningscall.repository

import org.pelnenex.android.activity.earningscall.service.EarningsCallTranscriptService
import javax.inject.Inject

class EarningsCallTranscriptRepositoryImpl @Inject constructor(
    private val service: EarningsCallTranscriptService
) : EarningsCallTranscriptRepository {

    override suspend fun getTranscriptHistory(url: String, range: String) =
        service.getTranscriptHistory(url, range)
}
