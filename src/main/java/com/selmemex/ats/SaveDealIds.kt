package com.selmemex.ats

import com.selmemex.ats.model.BloomFilterData
import com.selmemex.ats.model.Identifier

internal suspend fun saveDealIds(email: String, bloomFiltersData: List<BloomFilterData>?) {
    // Look up the identifier for the email, saving it if missing, then store its deal IDs.
    val identifierId = databaseManager?.getIdentifierId(null, email)
        ?: databaseManager?.saveIdentifier(Identifier(null, email, null, null, null, 0, 1))
    // Neither lookup nor save produced an id, so nothing is stored.
    if (identifierId != null) {
        // A null bloomFiltersData passes null rather than an empty list.
        dealIdProvider?.saveIdentifierDeals(identifierId, bloomFiltersData?.map { it.dealId })
    }
}
