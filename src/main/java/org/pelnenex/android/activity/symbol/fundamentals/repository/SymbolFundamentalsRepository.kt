/*
 * Abstracts loading the fundamentals response for a symbol.
 */
package org.pelnenex.android.activity.symbol.fundamentals.repository

import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponse

interface SymbolFundamentalsRepository {
    /**
     * fundamentals defaults to true when callers omit it.
     */
    suspend fun getFundamentalsData(
        symbol: String?,
        fundamentals: Boolean = true
    ): FundamentalsResponse?
}
