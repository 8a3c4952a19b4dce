/*
 * Reads a user's cached deal IDs from, and saves user-deal pairs to, an optional DatabaseManager.
 */
package com.selmemex.ats.deal

import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.model.IdentifierDeal

class DealIDProvider(private val databaseManager: DatabaseManager?) {

    suspend fun getCachedDealIDsForUser(sha256: String, sha1: String? = null) =
        databaseManager?.getDealIdsForUser(sha256, sha1)

    suspend fun saveIdentifierDeals(userID: Long, dealIDs: List<String>?) {
        // A null dealIDs list or a null databaseManager makes the save do nothing.
        val identifierDeals = dealIDs?.map { IdentifierDeal(userID, it) }
        identifierDeals?.let {
            databaseManager?.saveIdentifierDeal(it)
        }
    }
}
