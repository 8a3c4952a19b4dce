/*
 * Declares a Retrofit endpoint that fetches active deals for one configuration id as a list of
 * BloomFilterResponse items.
 */
package com.selmemex.ats.communication

import com.selmemex.ats.model.BloomFilterResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path

internal interface BloomFilterService {

    /**
     * The configuration id fills the path segment, and a null access key leaves that header out.
     */
    @GET("get-active-deals/{configurationId}")
    suspend fun getActiveDeals(
        @Header("sdk-access-key") accessKey: String?,
        @HeaderMap headers: Map<String, String>,
        @Path("configurationId") configurationId: String
    ): Response<List<BloomFilterResponse>>

}
