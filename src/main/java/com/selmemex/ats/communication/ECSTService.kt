/*
 * Declares a Retrofit endpoint that posts a request body to the segment path, tagged with
 * identifier query values.
 */
package com.selmemex.ats.communication

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

internal interface ECSTService {

    /**
     * Because pid, it and iv are non-null, they are always sent, while a null origin omits the
     * Origin header.
     */
    @POST("segment?")
    suspend fun logECSTData(
        @Query("pid") eCSTid: Int,
        @Query("it") identifierType: Int,
        @Query("iv") envelopeStr19: String,
        @Header("Origin") origin: String?,
        @HeaderMap headers: Map<String, String>,
        @Body eCSTData: RequestBody,
    ): Response<Unit>?
}
