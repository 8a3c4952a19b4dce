/*
 * Checks country and consent, then sends the identifier to the envelope request that matches its
 * type, reporting failures through deliverResult. The steps run in a fixed order: country
 * enablement, then resolving and storing the legal rule, then checking consent for that rule. This
 * order puts the stored rule in place before any fetch reads LRAtsManagerHelper.legalRule. Email
 * and hashed-email data pass their hashes to requestEnvelope, and phone and custom data pass one
 * value each. An existing envelope string goes straight to the provider.
 */
package com.selmemex.ats

import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.LREmailIdentifier
import com.selmemex.ats.model.LREnvelopeIdentifier
import com.selmemex.ats.model.LRHashedEmailIdentifier
import com.selmemex.ats.model.LRIdentifierData
import com.selmemex.ats.model.LRCustomIdentifier
import com.selmemex.ats.model.LRPhoneIdentifier
import com.selmemex.ats.util.logDebug
import com.selmemex.ats.util.logError
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.lookUpEnvelope(data: LRIdentifierData) {
    val unknownError = "Unknown error occurred!"
    try {

        // Check if device country is enabled in ATS placement
        if (!LRAtsManagerHelper.isCountryEnabled())
            // Thrown as IllegalArgumentException so the handler below logs it and delivers it as
            // an LRError with this message.
            throw IllegalArgumentException("Device country is not enabled in ATS placement.")

        // Resolve and store the legal rule
        val rule = LRAtsManagerHelper.resolveLegalRule()
        // Stored before the consent check because the fetch calls below read
        // LRAtsManagerHelper.legalRule, not this local value.
        LRAtsManagerHelper.storeLegalRule(rule)

        // Check if user gave consent
        val consent = LRAtsManagerHelper.hasConsent(rule)
        logDebug(this@lookUpEnvelope, "Consent present: $consent")

        // A false result reaches the else branch, which throws and is then delivered as an error.
        if (consent) {
            // If user gave consent, configure identifiers and get envelope
            when (data) {
                is LREmailIdentifier -> {
                    // takeIf turns empty hash strings into null, so an empty hash and an absent
                    // one are sent alike; for example, sha1 = "" gives "SHA-1" to null.
                    LRAtsManagerHelper.requestEnvelope(
                        mapOf(
                            "SHA-1" to data.sha1?.takeIf { it.isNotEmpty() },
                            "SHA-256" to data.sha256?.takeIf { it.isNotEmpty() },
                            "MD5" to data.md5?.takeIf { it.isNotEmpty() }
                        ),
                        4,
                        data
                    )
                }

                is LRHashedEmailIdentifier -> LRAtsManagerHelper.requestEnvelope(
                    mapOf(
                        "SHA-1" to data.sha1?.takeIf { it.isNotEmpty() },
                        "SHA-256" to data.sha256?.takeIf { it.isNotEmpty() },
                        "MD5" to data.md5?.takeIf { it.isNotEmpty() }
                    ),
                    4,
                    data
                )

                is LRPhoneIdentifier -> LRAtsManagerHelper.requestEnvelope(
                    mapOf(
                        "SHA-1" to data.sha1
                    ),
                    11,
                    data
                )

                is LRCustomIdentifier -> LRAtsManagerHelper.requestEnvelope(
                    mapOf(
                        "CustomId" to data.customId
                    ),
                    15,
                    data
                )

                is LREnvelopeIdentifier -> {
                    // This is null either when the provider returns nothing or when atsProvider is
                    // unset, and both cases lead to the error result below.
                    val envelope = LRAtsManagerHelper.atsProvider?.fetchEnvelope(
                        envelope = Envelope(data.envelope),
                        atsRegion = LRAtsManagerHelper.legalRule,
                        geoLocation = LRAtsManagerHelper.geolocationProvider?.currentGeolocation(),
                        attsStatus = 4,
                        pkgName = "//${LRAtsManagerHelper.context?.packageName ?: ""}",
                        customParams = LRAtsManagerHelper.customParams()
                    )
                    if (envelope != null) {
                        LRAtsManagerHelper.deliverResult(envelope, null, data)
                    } else {
                        LRAtsManagerHelper.deliverResult(null, LRError("Unable to get the envelope for identifier."), data)
                    }
                }

                else -> {}
            }
        } else throw IllegalArgumentException("No consent provided by user!")

    } catch (e: CancellationException) {
        // Cancellation is only logged, and no result is delivered for it.
        logDebug(this@lookUpEnvelope, "Consent check has been canceled.")
    } catch (e: IllegalArgumentException) {
        logError(this@lookUpEnvelope, e.localizedMessage)
        // localizedMessage can be null, so unknownError supplies the fallback text.
        LRAtsManagerHelper.deliverResult(null, LRError(e.localizedMessage ?: unknownError), data)
    } catch (e: Exception) {
        logError(this@lookUpEnvelope, e.localizedMessage)
        // Any other exception is reported the same way as the validation failures above.
        LRAtsManagerHelper.deliverResult(null, LRError(e.localizedMessage ?: unknownError), data)
    }
}
