/*
 * Pairs a per-symbol map of quote prices with a per-symbol map of sparkline data, and either map
 * may be null. Equality, hashing and the string form are written out by hand over both maps, so
 * instances match when their maps hold equal entries.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class CombinedPriceSparklineResponse(val symbolQuotePricesMap: Map<String, SymbolQuoteV2PriceDTO?>?, val symbolSparklineMap: Map<String, SparklineDataPointsResponse>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedPriceSparklineResponse) return false

        if (symbolQuotePricesMap != other.symbolQuotePricesMap) return false
        return symbolSparklineMap == other.symbolSparklineMap
    }

    override fun hashCode(): Int {
        // A null map hashes as 0, which agrees with equals treating two null maps as equal.
        var result = symbolQuotePricesMap?.hashCode() ?: 0
        result = 31 * result + (symbolSparklineMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedPriceSparklineResponse(symbolQuotePricesMap=$symbolQuotePricesMap, symbolSparklineMap=$symbolSparklineMap)"
    }
}
