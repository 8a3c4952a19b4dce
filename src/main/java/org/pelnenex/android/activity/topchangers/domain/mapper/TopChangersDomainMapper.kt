/*
 * Declares the suspend contract that turns (title, symbol) pairs and quotes keyed by symbol into
 * ranked display rows.
 */
package org.pelnenex.android.activity.topchangers.domain.mapper

import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.topchangers.domain.TopChangersDomain

interface TopChangersDomainMapper {

    suspend fun mapToTopChangersDomainData(
        titleAndSymbolPairs: List<Pair<String, String>>, symbolData: Map<String, SymbolQuoteV2PriceDTO>
    ): List<TopChangersDomain>
}
