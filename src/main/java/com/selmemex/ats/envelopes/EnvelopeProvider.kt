package com.selmemex.ats.envelopes

import com.selmemex.ats.ConfigurationProvider
import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.model.Envelope
import com.selmemex.ats.model.EnvelopeData
import com.selmemex.ats.model.Geolocation
import com.selmemex.ats.model.LegalRule
import com.selmemex.ats.util.Constants
import com.selmemex.ats.util.log
import java.util.Calendar

/**
 * The `EnvelopeProvider` class is responsible for managing the retrieval, refreshing, and
 * storing of envelopes.
 *
 * This class integrates with the network and the database to ensure that valid, up-to-date
 * envelope data is always available. Below are the key responsibilities and logic flows
 * provided by this class:
 *
 *
 * ### 1. **Envelope Creation and Retrieval**
 *  - If no envelope exists in the database, a new one is requested from the network.
 *  - Valid envelopes are stored in the database for future use.
 *
 *
 * ### 2. **Envelope Validity and Expiration**
 *  - Envelopes are evaluated against expiration and refresh rules.
 *  - **Expired Envelopes**: Deleted from the database and replaced with a new one from the network.
 *  - **Outdated Envelopes**: Refreshed with the network to update valid data.
 *
 *
 * ### 3. **Envelope Refresh Logic**
 *  - **Refresh Based on Time**: Envelopes are periodically refreshed (based on time since last refresh).
 *  - **Forced Refresh for Specific Request Types**: Envelopes older than a day are requested
 *    again from the network for some request types.
 *
 *
 * ### 4. **Envelope Deletion and Replacement**
 *  - If an envelope needs to be refreshed, it is either updated or replaced.
 *
 *
 * ### Core Functional Logic
 * **Fetching Envelopes**:
 * ```
 * val envelope: Envelope? = envelopeProvider.getEnvelope(...)
 * if (envelope == null) { handle no envelope }
 * ```
 * **Refreshing Logic**:
 * ```
 * val updatedEnvelope: Envelope? = envelopeProvider.refreshEnvelope(oldEnvelope, ...)
 * ```
 *
 *
 */
open class EnvelopeProvider constructor(
    var networkProvider: EnvelopeNetworkProvider?,
    private val databaseManager: DatabaseManager?,
    private val configurationProvider: ConfigurationProvider?
) {

    /**
     * Request types for which a stored envelope more than one day old is requested again from
     * scratch instead of refreshed. See handleExistingEnvelope.
     */
    private val statusCodes = setOf(4, 11, 15)

    /**
     * Always false when createdAt is null. The limit is 24 * 60 * 60 * 1000 = 86,400,000 ms, and
     * the check is strict, so an envelope exactly one day old does not count.
     */
    private fun isOlderThanOneDay(envelope: EnvelopeData): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val createdAt = envelope.createdAt
        return createdAt?.let {
            (currentTime - it) > 24 * 60 * 60 * 1000
        } ?: false
    }

    /**
     * A missing lastRefreshTime means no refresh is due, so such an envelope is treated as up to
     * date. The configured minimum refresh time is used when present; otherwise the constant
     * default applies.
     */
    private fun isRefreshDue(envelopeData: EnvelopeData): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        return (envelopeData.lastRefreshTime?.let {
            val timeDifference = currentTime - it
            val refreshTime = configurationProvider?.configuration?.envelope?.minimumRefreshTime
                ?: Constants.defaultMinimumRefreshTime()
            timeDifference > refreshTime
        }) ?: false
    }

    /**
     * Copies only the envelope fields. The id and both timestamps are dropped.
     */
    private fun toEnvelope(envelope: EnvelopeData): Envelope {
        return Envelope(
            envelope19 = envelope.envelope19,
            envelope24 = envelope.envelope24,
            envelope25 = envelope.envelope25,
            envelope26 = envelope.envelope26,
            envelope27 = envelope.envelope27
        )
    }

    /**
     * A null envelope from the network is passed through as null and nothing is written.
     */
    private suspend fun generateNewEnvelope(envelope: Envelope?): Envelope? {
        return envelope?.let {
            saveEnvelope(it)
            it
        }
    }

    /**
     * A fresh row starts both clocks at the same instant. The Envelope.envelope value goes into
     * the envelope19 column, which refreshEnvelope later compares against.
     */
    private suspend fun saveEnvelope(envelope: Envelope) {
        val currentTime = Calendar.getInstance().timeInMillis
        val newEnvelopeData = EnvelopeData(
            envelope19 = envelope.envelope,
            envelope24 = envelope.envelope24,
            envelope25 = envelope.envelope25,
            envelope26 = envelope.envelope26,
            envelope27 = envelope.envelope27,
            lastRefreshTime = currentTime,
            createdAt = currentTime
        )
        databaseManager?.insertEnvelope(newEnvelopeData)
    }

    /**
     * Expiry is measured from createdAt, not from lastRefreshTime. A null createdAt never expires.
     */
    private fun isExpired(envelopeData: EnvelopeData): Boolean {
        val expiredTime = configurationProvider?.configuration?.envelope?.expirationTime ?: Constants.defaultExpirationTime()

        val createdAt = envelopeData.createdAt
        val isExpired = createdAt?.let {
            (Calendar.getInstance().timeInMillis - it) > expiredTime
        } ?: false
        return isExpired
    }

    private suspend fun requestEnvelope(
        sha1: String,
        sha256: String,
        md5: String,
        customId: String,
        requestType: Int,
        legalRule: LegalRule,
        geolocation: Geolocation,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, Any?>
    ): Envelope? {
        // A null networkProvider gives null, which is the same as a failed request.
        return networkProvider?.requestEnvelope(
            sha1 = sha1,
            sha256 = sha256,
            md5 = md5,
            customId = customId,
            requestType = requestType,
            legalRule = legalRule,
            geolocation = geolocation,
            applicationType = applicationType,
            applicationId = applicationId,
            headers = headers
        )
    }

    /**
     * Keeps id, userId and createdAt and moves only lastRefreshTime. Because of this, refreshes
     * never extend the expiry window. For example, with a 30-day expiration an envelope refreshed
     * daily still expires 30 days after it was first saved.
     */
    private suspend fun updateEnvelope(envelopeToUpdate: EnvelopeData, envelope: Envelope) {
        val newEnvelopeData = EnvelopeData(
            userId = envelopeToUpdate.userId,
            envelope19 = envelope.envelope,
            envelope24 = envelope.envelope24,
            envelope25 = envelope.envelope25,
            envelope26 = envelope.envelope26,
            envelope27 = envelope.envelope27,
            lastRefreshTime = Calendar.getInstance().timeInMillis,
            createdAt = envelopeToUpdate.createdAt
        ).also {
            it.id = envelopeToUpdate.id
        }
        databaseManager?.updateEnvelope(newEnvelopeData)
    }

    private suspend fun updateEnvelopeBasedOnStatus(
        envelope: EnvelopeData,
        legalRule: LegalRule,
        geolocation: Geolocation,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, Any?>
    ): Envelope? {
        // Expiry is checked before refresh, so an expired envelope is deleted without any network
        // call and null is returned.
        if (isExpired(envelope)) {
            deleteEnvelope(envelope.id)
            return null
        } else if (!isRefreshDue(envelope)) {
            log(this, "Envelope is up to date: $envelope")
            return toEnvelope(envelope)
        } else {
            val newEnvelope = networkProvider?.refreshEnvelope(
                envelope = toEnvelope(envelope),
                legalRule = legalRule,
                geolocation = geolocation,
                applicationType = applicationType,
                applicationId = applicationId,
                headers = headers
            )
            // If the network refresh yields null, the stored row is left untouched and null is
            // returned.
            return newEnvelope?.let {
                updateEnvelope(envelope, it)
                it
            }
        }
    }

    /**
     * This method is retrieving the envelope from the database directly in the same
     * format we have stored it.
     * @return EnvelopeData if exists in DB, null otherwise
     */
    suspend fun getStoredEnvelopeData(): EnvelopeData? {
        // Also null when databaseManager is null.
        return databaseManager?.getEnvelope()
    }

    /**
     * This method will try to refresh the envelope from the network before retrieving it from the
     * database.
     * 1. If there's not in DB, then request a new envelope.
     * 2. If it's not updated, then refresh it.
     * 3. If it's not up to date, then refresh it.
     * 4. If it's expired, then delete it.
     *
     * @return The envelope retrieved from the network or an updated version of the envelope stored
     * in the database. If any errors occurred it will return the envelope stored previously in the
     * database.
     */
    open suspend fun getEnvelope(
        sha1: String,
        sha256: String,
        md5: String,
        customId: String,
        requestType: Int,
        legalRule: LegalRule,
        geolocation: Geolocation,
        applicationType: Int,
        applicationId: String,
        srcForForceRefresh: Map<String, Int?> = emptyMap<String, Int>(),
        headers: Map<String, Any?> = emptyMap<String, Any?>()
    ): Envelope? {

        // With no stored envelope there is nothing to fall back on, so a failed request returns
        // null.
        val envelope = getStoredEnvelopeData()
        return if (envelope == null) {
            val newEnvelopeFromNetworkProvider = requestEnvelope(
                sha1, sha256, md5, customId, requestType, legalRule, geolocation,
                applicationType, applicationId, headers
            )
            generateNewEnvelope(newEnvelopeFromNetworkProvider)
        } else {
            // Handle existing envelope
            handleExistingEnvelope(
                sha1, sha256, md5, customId, requestType, legalRule, geolocation,
                applicationType, applicationId, headers, envelope
            )
        }
    }

    suspend fun refreshEnvelope(
        envelope: Envelope,
        legalRule: LegalRule,
        geolocation: Geolocation,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, Any?>
    ): Envelope? {
        val storedEnvelope = getStoredEnvelopeData()
        var envelopeToReturn: Envelope? = null

        if (storedEnvelope == null) {
            val newEnvelope = networkProvider?.refreshEnvelope(
                envelope = envelope, legalRule = legalRule, geolocation = geolocation,
                applicationType = applicationType, applicationId = applicationId, headers = headers
            )
            envelopeToReturn = newEnvelope

            newEnvelope?.let {
                saveEnvelope(newEnvelope)
            }
        } else if (envelope.envelope == storedEnvelope.envelope19) {
            envelopeToReturn = updateEnvelopeBasedOnStatus(
                storedEnvelope, legalRule, geolocation,
                applicationType, applicationId, headers
            )
        } else {
            // The caller holds a different envelope than the stored one. On success it replaces
            // the stored row; on failure the stored row is handled by its own rules.
            val newEnvelope = networkProvider?.refreshEnvelope(
                envelope = envelope,
                legalRule = legalRule,
                geolocation = geolocation,
                applicationType = applicationType,
                applicationId = applicationId,
                headers = headers
            )

            if (newEnvelope == null) {
                // If any error happened, just update the envelope just in case
                envelopeToReturn = updateEnvelopeBasedOnStatus(
                    storedEnvelope, legalRule, geolocation,
                    applicationType, applicationId, headers
                )
            } else {
                // Delete the previous envelope
                deleteEnvelope(storedEnvelope.id)

                //Store the new envelope
                saveEnvelope(newEnvelope)
                envelopeToReturn = newEnvelope
            }
        }

        return envelopeToReturn
    }

    suspend fun refreshEnvelopeForECST(
        legalRule: LegalRule,
        geolocation: Geolocation,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, Any?>
    ): Envelope? {
        val storedEnvelope = getStoredEnvelopeData()
        // Returns null both when no row exists and when envelope19 is null or empty. This is also
        // why the later non-null assertion holds.
        if (storedEnvelope?.envelope19.isNullOrEmpty()) {
            return null
        }

        // That's not possible, so we can safely unwrap it
        val envelopeToReturn = updateEnvelopeBasedOnStatus(
            storedEnvelope!!, legalRule, geolocation, applicationType, applicationId, headers
        ) ?: getStoredEnvelopeData()?.let { return toEnvelope(it) }

        // If updating fails, the database is read again. An expired row was already deleted, so in
        // that case the result may be null. If only the network refresh failed, the unchanged
        // stored envelope is returned.
        return envelopeToReturn
    }

    private suspend fun handleExistingEnvelope(
        sha1: String,
        sha256: String,
        md5: String,
        customId: String,
        requestType: Int,
        legalRule: LegalRule,
        geolocation: Geolocation,
        applicationType: Int,
        applicationId: String,
        headers: Map<String, Any?>,
        envelopeData: EnvelopeData
    ): Envelope? {
        val envelope = toEnvelope(envelopeData)
        // Branch order matters: expired first, then up to date, then the one-day rule for listed
        // request types, then the plain refresh.
        var envelopeToReturn = if (isExpired(envelopeData)) {
            // EXPIRED: the stored envelope is not used as a fallback
            deleteEnvelope(envelopeData.id)
            val newEnvelope = requestEnvelope(
                sha1, sha256, md5, customId, requestType, legalRule, geolocation,
                applicationType, applicationId, headers
            )
            // This returns directly and skips the final fallback, so an expired envelope is never
            // returned, even when the new request fails.
            return generateNewEnvelope(newEnvelope)
        } else if (!isRefreshDue(envelopeData)) {
            // UP TO DATE
            log(this, "Envelope is up to date: $envelopeData")
            envelope
        } else if (isOlderThanOneDay(envelopeData) && statusCodes.contains(requestType)) {
            // OUTDATED (more than one day old)
            networkProvider?.requestEnvelope(
                sha1, sha256, md5, customId, requestType, legalRule,
                geolocation, applicationType, applicationId, mapOf("src" to 9), headers
            )?.let {
                // Replacing rather than updating gives the new envelope a new createdAt, which
                // restarts its expiry window.
                deleteEnvelope(envelopeData.id)
                saveEnvelope(it)
                it
            } ?: envelope
        } else {
            // NETWORK REFRESH
            networkProvider?.refreshEnvelope(
                envelope = envelope,
                legalRule = legalRule,
                geolocation = geolocation,
                applicationType = applicationType,
                applicationId = applicationId,
                headers = headers
            )?.let {
                // A successful refresh keeps the original createdAt through updateEnvelope.
                updateEnvelope(envelopeData, it)
                it
            } ?: run {
                // Refresh failed, request a new envelope
                val newEnvelope = requestEnvelope(
                    sha1, sha256, md5, customId, requestType, legalRule, geolocation,
                    applicationType, applicationId, headers
                )
                // The old row is deleted only when a new envelope actually arrived. On failure it
                // stays in the database.
                newEnvelope?.let {
                    deleteEnvelope(envelopeData.id)
                    saveEnvelope(it)
                }
                newEnvelope
            }
        }

        // Reached only by the non-expired branches. Any null there falls back to the stored
        // envelope.
        return envelopeToReturn ?: envelope //Default to the same envelope if newEnvelope is null
    }

    private suspend fun deleteEnvelope(id: Long) {
        databaseManager?.deleteEnvelope(id)
    }
}
