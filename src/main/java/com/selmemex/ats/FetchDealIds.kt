package com.selmemex.ats

import com.selmemex.ats.model.BloomFilterData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun fetchDealIds(coroutineScope: CoroutineScope, email: String, dealIds: MutableList<String>): Job {
    // Fetch deal IDs from the bloom filters, skipping empty ones.
    val bloomFiltersData = LRAtsManagerHelper.bloomFilterProvider?.getBloomFilterData(email)
        ?.filter { it.dealId.isNotEmpty() }

    // dealIds is filled before the save is launched, so callers can read it without waiting.
    bloomFiltersData?.map { it.dealId }?.let {
        dealIds.addAll(
            it
        )
    }

    // Save/update deal IDs for the given email.
    return coroutineScope.launch {
        // The returned Job covers only this save; join it to know storage finished.
        saveDealIds(email, bloomFiltersData)
    }
}
