/*
 * Deal ID provider stub: fetching returns an empty list whatever hashes are given, and updates do
 * nothing.
 */
package com.selmemex.ats.testmode

import com.selmemex.ats.database.DatabaseManager
import com.selmemex.ats.deal.DealIDProvider
import com.selmemex.ats.model.DealID

class TestModeDealIDProvider(databaseManager: DatabaseManager?) :
    DealIDProvider(databaseManager) {

    override suspend fun fetchDealIDs(sha256: String?, sha1: String?) = listOf<DealID>()

    override suspend fun updateDealIDs(userID: Long, dealIDs: List<DealID>?) {}

}
