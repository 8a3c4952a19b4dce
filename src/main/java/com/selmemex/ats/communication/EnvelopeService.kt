/*
 * Declares two Retrofit GET endpoints for identity envelopes: one refreshes existing envelopes and
 * the other fetches one from hashed identifiers, and both decode into EnvelopeResponse. Each takes
 * a publisher id, consent and GPP values, a required application type, an optional Origin header
 * and extra headers.
 */
package com.selmemex.ats.communication

import com.selmemex.ats.model.EnvelopeResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface EnvelopeService {

    /**
     * The repeated it and iv keys are emitted in parameter order, so each type value comes before
     * its envelope, and any null argument is left out of the URL.
     */
    @GET("identity/v2/envelope/refresh?")
    suspend fun refreshEnvelope(
        @Query("pid") publisherID: Int?,
        @Query("it") envelopeType1: Int?,
        @Query("iv") lrEnvelope: String?,
        @Query("it") envelopeType2: Int?,
        @Query("iv") fbEnvelope: String?,
        @Query("ct") consentType: Int?,
        @Query("cv") consentValue: String?,
        @Query("gpp_sid") usStateId: Int?,
        @Query("gpp") gppValue: String?,
        @Query("atype") applicationType: Int,
        @Header("Origin") origin: String?,
        @HeaderMap headers: Map<String, String>
    ): Response<EnvelopeResponse>

    /**
     * Four it and iv pairs are sent in order, with the fourth carrying customId, and each entry of
     * extraParam is appended as a further query pair.
     */
    @GET("identity/v2/envelope?")
    suspend fun retrieveEnvelope(
        @Query("pid") publisherID: Int?,
        @Query("it") identifierType1: Int?,
        @Query("iv") hashedID1: String?,
        @Query("it") identifierType2: Int?,
        @Query("iv") hashedID2: String?,
        @Query("it") identifierType3: Int?,
        @Query("iv") hashedID3: String?,
        @Query("it") identifierType4: Int?,
        @Query("iv") customId: String?,
        @Query("ct") consentType: Int?,
        @Query("cv") consentValue: String?,
        @Query("gpp_sid") usStateId: Int?,
        @Query("gpp") gppValue: String?,
        @Query("atype") applicationType: Int,
        @Header("Origin") origin: String?,
        @QueryMap extraParam: Map<String, Any>?,
        @HeaderMap headers: Map<String, String>
    ): Response<EnvelopeResponse>

}
