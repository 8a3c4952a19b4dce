/*
 * Fulfils the fundamentals repository by passing each request unchanged to the injected Retrofit
 * service.
 */
package org.pelnenex.android.activity.symbol.fundamentals.repository

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.fundamentals.service.SymbolFundamentalsService

class SymbolFundamentalsRepositoryImpl @Inject constructor(
    private val symbolFundamentalsService: SymbolFundamentalsService
) : SymbolFundamentalsRepository {

    /**
     * Inherits the interface default, and any exception the service throws propagates to the
     * caller.
     */
    override suspend fun getFundamentalsData(
        symbol: String?,
        fundamentals: Boolean
    ) = symbolFundamentalsService.getFundamentalsData(symbol, fundamentals)
}
