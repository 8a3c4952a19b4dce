/*
 * Retrieves and refreshes identity envelopes from a backend through a Retrofit service, then
 * copies each typed value in the reply onto an Envelope object. Both public entry points first
 * hand the legal rule and geolocation to the consent provider. They then call a private try
 * method, which reads the consent values back from that provider when it builds the request, so
 * the apply calls must run before the request. Successful HTTP replies go through handleResponse.
 * Failed statuses, non-200 results and thrown exceptions are logged and returned as null.
 */
package com.selmemex.ats.envelopes

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.EnvelopeResponse
import com.selmemex.ats.model.EnvelopeType
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.Constants
import com.selmemex.ats.util.logDebug
import com.selmemex.ats.util.logError
import retrofit2.Response

/**
 * The configuration and consent providers may be null. In that case pId and all four consent
 * arguments are sent as null instead of failing.
 */
class EnvelopeNetworkProvider(private val retrofitClient: RetrofitClient,
                              private val configurationProvider: ConfigurationProvider?,
                              private val consentTypeProvider: ConsentTypeProvider?) {

    /**
     * Every identifier is optional. A type code is sent only next to an identifier that is
     * present. For example, with only hashedEmailSHA256 set and envelopeIdentifierType 3, the
     * SHA256 pair is (3, hash) and the other three pairs are (null, null).
     */
    suspend fun getEnvelope(hashedEmailSHA1: String?, hashedEmailSHA256: String?, hashedEmailMD5: String?, customId: String?,
                            envelopeIdentifierType: Int, legalRule: LegalRule?, geolocation: Geolocation?, applicationType: Int, applicationId: String?,
                            srcForForceRefresh: Map<String, String> = emptyMap(), headers: Map<String, String> = emptyMap()): Envelope? {
        // Empty envelope that gets filled with the values from the response.
        val envelope = Envelope()

        // The legal rule is applied before the geolocation. Both take effect on the provider
        // before the consent getters in tryGetEnvelope run.
        consentTypeProvider?.applyLegalRule(legalRule)
        consentTypeProvider?.applyGeolocation(legalRule, geolocation)

        return tryGetEnvelope(hashedEmailSHA1, hashedEmailSHA256, hashedEmailMD5, customId, envelopeIdentifierType, legalRule, geolocation,
            applicationType, applicationId, retrofitClient, configurationProvider, consentTypeProvider, srcForForceRefresh, headers, envelope)
    }

    private suspend fun tryGetEnvelope(hashedEmailSHA1: String?, hashedEmailSHA256: String?, hashedEmailMD5: String?, customId: String?,
                           envelopeIdentifierType: Int, legalRule: LegalRule?, geolocation: Geolocation?,
                           applicationType: Int, applicationId: String?,
                           retrofitClient: RetrofitClient, configurationProvider: ConfigurationProvider?, consentTypeProvider: ConsentTypeProvider?,
                           srcForForceRefresh: Map<String, String>, headers: Map<String, String>, envelope: Envelope): Envelope? {
        try {
            // Each `?.let { envelopeIdentifierType }` yields null when its identifier is null.
            // This keeps every type code paired with its own value.
            val response = retrofitClient.envelopeService.retrieveEnvelope(configurationProvider?.getConfiguration()?.pId, hashedEmailSHA1?.let { envelopeIdentifierType }, hashedEmailSHA1,
                hashedEmailSHA256?.let { envelopeIdentifierType }, hashedEmailSHA256,
                hashedEmailMD5?.let { envelopeIdentifierType }, hashedEmailMD5,
                customId?.let { envelopeIdentifierType }, customId,
                consentTypeProvider?.getConsentType(), consentTypeProvider?.getConsentString(), consentTypeProvider?.getSecondaryConsentType(), consentTypeProvider?.getSecondaryConsentString(), applicationType, applicationId,
                srcForForceRefresh, headers)
            // isSuccessful covers every 2xx code. handleResponse then splits 200 from 204. Any
            // other 2xx code reaches its trailing logFailure call and returns null.
            if (response.isSuccessful) {
                return handleResponse(response, envelope, true)
            } else {
                // Reading the error body can throw. Such an exception is handled by the catch
                // below like a network error.
                logFailure(response.errorBody()?.string(), true)
                return null
            }
        } catch (e: Exception) {
            // Every failure in building, sending or reading the request ends here. The caller sees
            // null rather than an exception.
            logError(this, "Failed to retrieve envelope. ${e.message}")

            return null
        }
    }

    /**
     * The flag changes only the log prefix, from retrieve to refresh wording.
     */
    private fun logFailure(error: String?, isEnvelopeCreated: Boolean) {
        logError(this, "${if (isEnvelopeCreated) "Failed to retrieve envelope:" else "Failed to refresh envelope:"} $error")
    }

    /**
     * Mutates the envelope it is given and returns that same instance on 200, so callers and the
     * refresh path share one object.
     */
    private fun handleResponse(response: Response<*>, envelope: Envelope, isEnvelopeCreated: Boolean): Envelope? {
        if (response.code() == Constants.ResponseCode.OK.value) {
            logDebug(this, "${if (isEnvelopeCreated) "Generating new" else "Refreshing"} envelope: ${response.raw().request().url()}")
            logDebug(this, "${if (isEnvelopeCreated) "Response get envelope:" else "Response refresh envelope:"} ${(response.body() as EnvelopeResponse?)?.envelopes}")

            (response.body() as EnvelopeResponse?)?.apply {
                for (envelopeModel in envelopes) {
                    when (envelopeModel.type) {
                        EnvelopeType.SELMEMEX.code -> {
                            // An entry carrying an error clears its field rather than keeping the
                            // old value. On refresh, this wipes a previously stored envelope of
                            // that type.
                            if (envelopeModel.error != null) {
                                logError(this@EnvelopeNetworkProvider, "${if (isEnvelopeCreated) "Failed to retrieve SelmeMex envelope:" else "Failed to refresh SelmeMex envelope:"} ${envelopeModel.error}")
                                envelope.envelope = null
                            } else {
                                envelope.envelope = envelopeModel.value
                            }
                        }
                        // This branch and the ones below follow the same rule as the SelmeMex
                        // branch, each writing to its own field.
                        EnvelopeType.FACEBOOK.code -> {
                            if (envelopeModel.error != null) {
                                logError(this@EnvelopeNetworkProvider, "${if (isEnvelopeCreated) "Failed to retrieve Facebook envelope:" else "Failed to refresh Facebook envelope:"} ${envelopeModel.error}")
                                envelope.envelope24 = null
                            } else {
                                envelope.envelope24 = envelopeModel.value
                            }
                        }
                        EnvelopeType.PAIR.code -> {
                            if (envelopeModel.error != null) {
                                logError(this@EnvelopeNetworkProvider, "${if (isEnvelopeCreated) "Failed to retrieve Pair envelope:" else "Failed to refresh Pair envelope:"} ${envelopeModel.error}")
                                envelope.envelope25 = null
                            } else {
                                envelope.envelope25 = envelopeModel.value
                            }
                        }
                        EnvelopeType.ATSDIRECT.code -> {
                            if (envelopeModel.error != null) {
                                logError(this@EnvelopeNetworkProvider, "${if (isEnvelopeCreated) "Failed to retrieve ATS Direct envelope:" else "Failed to refresh ATS Direct envelope:"} ${envelopeModel.error}")
                                envelope.envelope26 = null
                            } else {
                                envelope.envelope26 = envelopeModel.value
                            }
                        }
                        EnvelopeType.GOOGLESSP.code -> {
                            if (envelopeModel.error != null) {
                                logError(this@EnvelopeNetworkProvider, "${if (isEnvelopeCreated) "Failed to retrieve Google SSP envelope:" else "Failed to refresh Google SSP envelope:"} ${envelopeModel.error}")
                                envelope.envelope27 = null
                            } else {
                                envelope.envelope27 = envelopeModel.value
                            }
                        }
                    }
                }
            }
            // Returned even when every field ended up null. A 200 reply therefore never yields
            // null from this method.
            return envelope
        } else if (response.code() == Constants.ResponseCode.NO_CONTENT.value) {
            // A 204 means the backend produced nothing for this placement. It returns null without
            // reading the error body.
            logError(this, "Backend response no content. Please check placement configuration.")
            return null
        }
        // Reached for any status other than 200 and 204.
        logFailure(response.errorBody()?.string(), isEnvelopeCreated)
        return null
    }

    /**
     * A null headers map is allowed here and becomes an empty map before the request. getEnvelope,
     * by contrast, defaults to emptyMap.
     */
    suspend fun refreshEnvelope(envelope: Envelope, legalRule: LegalRule?, geolocation: Geolocation?, applicationType: Int, applicationId: String?, headers: Map<String, String>?): Envelope? {
        // The same ordering rule as getEnvelope applies. The consent values sent with the refresh
        // come from the provider after these two calls.
        consentTypeProvider?.applyLegalRule(legalRule)
        consentTypeProvider?.applyGeolocation(legalRule, geolocation)

        return tryRefreshEnvelope(envelope, consentTypeProvider, applicationType, applicationId, headers)
    }

    /**
     * The caller's envelope is both the source of the values sent and the target of
     * handleResponse. On success, the returned object is that same instance.
     */
    private suspend fun tryRefreshEnvelope(envelope: Envelope, consentTypeProvider: ConsentTypeProvider?, applicationType: Int, applicationId: String?, headers: Map<String, String>?): Envelope? {
        try {
            // Only the SelmeMex and Facebook values are sent, but handleResponse can still
            // overwrite any of the five fields on the caller's envelope in place.
            val response = retrofitClient.envelopeService.refreshEnvelope(configurationProvider?.getConfiguration()?.pId,
                envelope.envelope?.let { EnvelopeType.SELMEMEX.code }, envelope.envelope,
                envelope.envelope24?.let { EnvelopeType.FACEBOOK.code }, envelope.envelope24,
                consentTypeProvider?.getConsentType(), consentTypeProvider?.getConsentString(), consentTypeProvider?.getSecondaryConsentType(), consentTypeProvider?.getSecondaryConsentString(), applicationType, applicationId, headers ?: emptyMap())

            if (response.isSuccessful) {
                return handleResponse(response, envelope, false)
            } else {
                logFailure(response.errorBody()?.string(), false)
                return null
            }
        } catch (e: Exception) {
            // The message says refresh so it can be told apart from the retrieval failure logged
            // in tryGetEnvelope.
            logError(this, "Failed to refresh envelope. ${e.message}")
            return null
        }
    }

}
