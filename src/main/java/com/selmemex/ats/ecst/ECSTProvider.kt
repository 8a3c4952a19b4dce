/*
 * Posts eCST data as a JSON body through the Retrofit eCST service and returns null on success, or
 * an LRError saying why nothing was posted. It reads the configuration, refreshes an envelope,
 * then checks the data, placement approval, ecstId and envelope in that order before sending. Any
 * exception thrown along the way also becomes an LRError.
 */
package com.selmemex.ats.ecst

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.LRError
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeProvider
import com.selmemex.ats.model.EnvelopeType
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LReCSTData
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.logDebug
import com.selmemex.ats.util.logError

import okhttp3.MediaType
import okhttp3.RequestBody

internal class ECSTProvider(
    private val retrofitClient: RetrofitClient,
    private val configurationProvider: ConfigurationProvider?,
    private val envelopeProvider: EnvelopeProvider?
) {

    suspend fun postECSTData(
        eCSTData: LReCSTData, legalRule: LegalRule, geolocation: Geolocation?,
        applicationType: Int, applicationId: String, headers: Map<String, String>
    ): LRError? {
        return try {
            // The return inside the elvis leaves the whole function, so a missing provider or
            // configuration gives this error before any other check runs.
            val configParameters = (configurationProvider?.getConfiguration()
                ?: return LRError("Configuration is unavailable."))
            val ecstId = configParameters.ecstId
            val isPlacementReady = configParameters.isPlacementApproved
            // The envelope is refreshed before any validation, so this call still happens when a
            // later check rejects the post.
            val envelope = envelopeProvider?.refreshEnvelopeForEcst(
                legalRule, geolocation, applicationType, applicationId, headers
            )?.envelope

            if (eCSTData.eCSTObject == null)
                return LRError("eCST data is null, can't post the data")

            // Only an explicit false stops the post here; a null flag, if the type allows one,
            // passes this check.
            if (isPlacementReady == false)
                return LRError("Placement is not approved yet. The eCST data will not be functionally posted to system.")

            if (ecstId == null)
                return LRError("ecstId is null or empty, please check the configuration and eCST Subscription")

            if (envelope.isNullOrEmpty())
                return LRError("Envelope data is null or empty, can't post the eCST Data")

            logDebug(this, "Data sending to the eCST API: ${eCSTData.eCSTObject}")
            val response = retrofitClient.ecstService.logECSTData(
                ecstId,
                EnvelopeType.SELMEMEX.code,
                envelope, applicationId, headers,
                RequestBody.create(
                    MediaType.parse("application/json"),
                    eCSTData.eCSTObject.toString()
                )
            )
            logDebug(this, "eCST URL: ${response?.raw()?.request()?.url()}")
            // A null or unsuccessful response goes to the run block, whose return reports the
            // error body and response code.
            response?.takeIf { it.isSuccessful }?.let {
                logDebug(this, "eCST Data successfully pushed - Response code: ${it.code()}")
            } ?: kotlin.run {
                val errorBody = response?.errorBody()?.string()
                "Failed to post eCST data. $errorBody, response code: ${response?.code()}".also {
                    logError(this, it)
                    return LRError(it)
                }
            }
            null
        } catch (e: Exception) {
            "Failed to post eCST data. $e".let {
                logError(this, it)
                return LRError(it)
            }
        }
    }

}
