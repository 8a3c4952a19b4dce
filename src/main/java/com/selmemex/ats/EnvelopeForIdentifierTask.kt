/*
 * Asks the configured ATS provider for an envelope built from hashed or custom identifiers,
 * writing the result into a shared reference instead of returning it, so whoever holds the same
 * Ref reads it afterwards.
 */
package com.selmemex.ats

import com.selmemex.ats.model.Envelope
import kotlin.jvm.internal.Ref

internal class EnvelopeForIdentifierTask(
    private val resultRef: Ref.ObjectRef<Envelope?>,
    private val identifiers: HashMap<String, String?>,
    private val identifierType: Int
){
    /**
     * Each hash is read by a fixed key, so an absent key sends null; if atsProvider is unset,
     * resultRef.element becomes null.
     */
    suspend fun run() {
        // Store the fetched envelope in the result reference
        resultRef.element =
            LRAtsManagerHelper.atsProvider?.fetchEnvelope(
                oIdsha1 = identifiers["SHA-1"],
                oIdsha256 = identifiers["SHA-256"],
                oIdMd5 = identifiers["MD5"],
                oCustom = identifiers["CustomId"],
                identifierType = identifierType,
                atsRegion = LRAtsManagerHelper.legalRule,
                geoLocation = LRAtsManagerHelper.geolocationProvider?.currentGeolocation(),
                attsStatus = 4,
                pkgName = "//${LRAtsManagerHelper.context?.packageName ?: ""}",
                customParams = LRAtsManagerHelper.customParams()
            )
    }
}
