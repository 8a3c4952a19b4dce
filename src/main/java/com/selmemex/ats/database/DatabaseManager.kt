/*
 * Holds one database, built when the manager is created, and exposes suspend calls that store,
 * read, update and clear bloom filters, identifiers, identifier-deal links and envelopes by
 * forwarding each to the matching DAO. Every call goes through a nullable database reference, so
 * while it is null reads return null and writes do nothing. Deal lookup chains two steps: a hash
 * resolves to an identifier id, and that id selects the identifier's deals.
 */
package com.selmemex.ats.database

import android.content.Context
import com.selmemex.ats.database.dao.BloomFilterDao
import com.selmemex.ats.database.dao.EnvelopeDao
import com.selmemex.ats.database.dao.IdentifierDao
import com.selmemex.ats.database.dao.IdentifierDealDao
import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.EnvelopeData
import com.selmemex.ats.model.Identifier
import com.selmemex.ats.model.IdentifierDeal
import com.selmemex.ats.model.IdentifierWithDeals
import com.selmemex.ats.util.logInfo

class DatabaseManager(
    private val context: Context,
    useInMemoryDatabase: Boolean = false
) {

    /**
     * Mutable and nullable, so every method reaches the DAOs through safe calls instead of failing
     * when it is null.
     */
    private var database: LRAtsManagerDatabase? = LRAtsManagerDatabase.build(context, useInMemoryDatabase)

    suspend fun saveBloomFilter(bloomFilter: BloomFilterData) {
        database?.bloomFilterDao()?.insert(bloomFilter)
    }

    suspend fun setBloomFilterFilePath(id: String, filePath: String) {
        database?.bloomFilterDao()?.updateFilePath(id, filePath)
    }

    suspend fun getBloomFilters(): List<BloomFilterData>? {
        return database?.bloomFilterDao()?.getAll()
    }

    suspend fun deleteBloomFilter(id: String) {
        database?.bloomFilterDao()?.delete(id)
    }

    /**
     * The lookup matches on sha256 alone; the id found is logged before it is returned.
     */
    suspend fun getIdentifierId(sha1: String, sha256: String): Long? {
        val id = database?.identifierDao()?.getIdByHash(sha256)
        logInfo(this, "User found with id: $id")
        return id
    }

    /**
     * Reads rows through the identifier-deal DAO and keeps only the identifier of each row.
     */
    suspend fun getUniqueIdentifiers(): List<Identifier>? {
        return database?.identifierDealDao()?.getAll()?.map {
            it.identifier
        }
    }

    suspend fun saveIdentifier(identifier: Identifier): Long? {
        val id = database?.identifierDao()?.insert(identifier)
        logInfo(this, "User added with id: $id")
        return id
    }

    suspend fun saveIdentifierDeal(identifierDeal: IdentifierDeal) {
        val id = database?.identifierDealDao()?.insert(identifierDeal)
        logInfo(this, "Inserted identifierDeal: $id")
    }

    /**
     * Batch form of the single insert above, logging the returned ids together.
     */
    suspend fun saveIdentifierDeal(identifierDeal: List<IdentifierDeal>) {
        val ids = database?.identifierDealDao()?.insertAll(identifierDeal)
        logInfo(this, "Inserted identifierDeals: $ids")
    }

    suspend fun clearIdentifierDeals() {
        database?.identifierDealDao()?.clear()
    }

    suspend fun clearIdentifiers() {
        database?.identifierDao()?.clear()
    }

    suspend fun clearBloomFilters() {
        database?.bloomFilterDao()?.clear()
    }

    /**
     * Returns null when no identifier matches, when no row comes back for its id, or when its deal
     * list is null; the inner returns leave the whole function. Deals with empty ids are dropped,
     * so ids "a" and "" give ["a"].
     */
    suspend fun getDealIDsForUser(sha256: String, sha1: String): List<String>? {
        return getIdentifierId(sha1, sha256)?.let { userId ->
            database?.identifierDealDao()?.getDeals(identifierId = userId)?.let { user ->
                user.deals?.filter { deal -> deal.dealId.isNotEmpty() }?.map { deal ->
                    deal.dealId
                } ?: return null
            } ?: return null
        }
    }

    suspend fun updateEnvelope(envelope: EnvelopeData) {
        database?.envelopeDao()?.update(envelope)
    }

    suspend fun getEnvelope(): EnvelopeData? {
        return database?.envelopeDao()?.get()
    }

    suspend fun removeEnvelope(envelope: EnvelopeData) {
        database?.envelopeDao()?.delete(envelope)
    }

    /**
     * Yields true only if an envelope was found, and then clears every envelope, not just that
     * one.
     */
    suspend fun purgeEnvelope(): Boolean =
        getEnvelope()?.let {
            clearEnvelopes()
            true
        } ?: false


    suspend fun clearEnvelopes() {
        database?.envelopeDao()?.clear()
    }

    suspend fun getBloomFilter(dealID: String): BloomFilterData? {
        return database?.bloomFilterDao()?.getBloomFilter(dealID)
    }

    suspend fun deleteIdentifierDeal(userID: Long, dealID: String) {
        database?.identifierDealDao()?.delete(userID, dealID)
    }

    suspend fun deleteEnvelope(id: Long) {
        database?.envelopeDao()?.delete(id)
    }

}
