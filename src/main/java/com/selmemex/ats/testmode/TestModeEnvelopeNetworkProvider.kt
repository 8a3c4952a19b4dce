/*
 * Builds envelopes locally from StringGenerator output instead of making a request. Both
 * generateEnvelope and refreshEnvelope ignore every argument, including the hashes, legal rule,
 * geolocation, application ID and the previous envelope. Each builds a new Envelope from the same
 * four generator calls and logs it.
 */
package com.selmemex.ats.testmode

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.envelopes.EnvelopeNetworkProvider
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.ConsentTypeProvider
import com.selmemex.ats.util.StringGenerator
import com.selmemex.ats.util.logMessage
import com.selmemex.ats.util.toEnvelopeValue

/**
 * stringGenerator has a default instance but is a constructor parameter, so a caller can supply
 * its own generator.
 */
class TestModeEnvelopeNetworkProvider(
    retrofitClient: RetrofitClient,
    configurationProvider: ConfigurationProvider?,
    consentTypeProvider: ConsentTypeProvider?,
    private val stringGenerator: StringGenerator = StringGenerator()
) : EnvelopeNetworkProvider(retrofitClient, configurationProvider, consentTypeProvider) {

    override suspend fun generateEnvelope(
        sha1: String?,
        sha256: String?,
        md5: String?,
        customId: String?,
        it: Int,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationId: String?
    ): Envelope {
        // Envelope arguments are positional: two URL-safe tokens requested with 258 and 119, then
        // the base64 and numeric-code results converted with toEnvelopeValue.
        val envelope = Envelope(
            stringGenerator.generateUrlSafeToken(258),
            stringGenerator.generateUrlSafeToken(119),
            stringGenerator.generateBase64Strings().toEnvelopeValue(),
            stringGenerator.generateNumericCodes().toEnvelopeValue()
        )
        logMessage(this, "Envelope generated: $envelope")
        return envelope
    }

    override suspend fun refreshEnvelope(
        envelope: Envelope?,
        legalRule: LegalRule?,
        geolocation: Geolocation?,
        applicationId: String?
    ): Envelope {
        // A refresh builds a brand-new envelope in the same way as generateEnvelope, so changes to
        // one construction should be mirrored in the other.
        val refreshedEnvelope = Envelope(
            stringGenerator.generateUrlSafeToken(258),
            stringGenerator.generateUrlSafeToken(119),
            stringGenerator.generateBase64Strings().toEnvelopeValue(),
            stringGenerator.generateNumericCodes().toEnvelopeValue()
        )
        logMessage(this, "Envelope refreshed: $refreshedEnvelope")
        return refreshedEnvelope
    }
}
