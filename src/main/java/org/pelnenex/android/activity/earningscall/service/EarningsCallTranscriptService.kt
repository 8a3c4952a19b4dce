package org.pelnenex.android.activity.earningscall.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * Reads a call's live transcript file piece by piece through HTTP byte ranges.
 */
interface EarningsCallTranscriptService {

    @GET
    suspend fun getTranscriptHistory(
        @Url url: String,
        @Header("Range") range: String
    ): Response<ResponseBody>?
}
