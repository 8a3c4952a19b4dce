/*
 * Fetches the raw transcript history response for a given address and range.
 */
package org.pelnenex.android.activity.earningscall.repository

import okhttp3.ResponseBody
import retrofit2.Response

interface EarningsCallTranscriptRepository {
    suspend fun getTranscriptHistory(url: String, range: String): Response<ResponseBody>?
}
