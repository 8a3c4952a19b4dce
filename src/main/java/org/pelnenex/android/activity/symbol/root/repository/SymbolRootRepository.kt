/*
 * Suspending contract behind the symbol page. It answers feature checks, some as a Boolean and
 * some as a nullable raw String, and fetches or prefetches symbol data.
 */
package org.pelnenex.android.activity.symbol.root.repository

import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType

interface SymbolRootRepository {
    suspend fun isCryptoRepresentativeInInfoTabEnabled(): Boolean
    /**
     * Returns the flag's raw value rather than a yes or no answer, and the caller decides what
     * counts as enabled.
     */
    suspend fun isHelixCryptoAdOnSymbolPageEnabled(): String?
    suspend fun isHelixAdOnSymbolPageEnabled(): String?
    suspend fun isTradePartnershipEnabled(partnershipType: TradePartnershipType?): Boolean
    suspend fun isEquityRepresentativeInInfoTabEnabled(): Boolean
    suspend fun shouldHideTextRankInWhyItsTrending(): Boolean
    suspend fun isFuturesUpdatesEnabled(): Boolean
    /**
     * The result is untyped (Any?), so callers must cast it to the model they expect.
     */
    suspend fun getSymbolDataWithPrice(
        symbol: String,
        extended: Boolean,
        enablePriceV2: Boolean,
    ): Any?

    suspend fun isCryptoDataSectionInInfoTabEnabled(): Boolean
    suspend fun isShareYourThoughtsButtonEnabled(): Boolean
    suspend fun isGeminiButtonOnSymbolPageEnabled(): String?
    suspend fun prefetchSymbolData(prefetchUri: String): Any?
}
