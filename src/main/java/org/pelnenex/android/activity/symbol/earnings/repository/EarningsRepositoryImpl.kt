/*
 * Implements the repository by handing the symbol straight to the Retrofit service. No caching or
 * mapping happens here.
 */
package org.pelnenex.android.activity.symbol.earnings.repository

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.earnings.model.EarningsResponse
import org.pelnenex.android.activity.symbol.earnings.service.EarningsService

class EarningsRepositoryImpl @Inject constructor(private val earningsService: EarningsService) :
    EarningsRepository {
    override suspend fun getEarnings(
        symbolMic: String
    ): EarningsResponse? {
        // Nothing here catches errors, so any exception from the service call reaches the caller
        // unchanged.
        return earningsService.getEarnings(symbolMic)
    }
}
