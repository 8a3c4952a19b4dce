/*
 * Builds the quick-stats UI state for a symbol on the Default dispatcher. A chain of guards runs
 * first, then the mapper makes futures stats from the quote or regular stats from the
 * fundamentals. Any failed check or null mapping ends in GenericUIState.
 */
package org.pelnenex.android.activity.symbol.fundamentals.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.repository.SymbolFeedRepository
import org.pelnenex.android.activity.symbol.fundamentals.mapper.FundamentalsQuickStatsMapper
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.repository.SymbolRootRepository

class QuickFundamentalsStateUseCaseImpl @Inject constructor(
    private val symbolFeedRepository: SymbolFeedRepository,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val fundamentalsQuickStatsMapper: FundamentalsQuickStatsMapper,
    private val symbolRootRepository: SymbolRootRepository,
) : QuickFundamentalsStateUseCase {

    override suspend fun buildQuickStats(
        symbol: String?,
        fundamentalDomain: FundamentalDomain,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?
    ): UIState = withContext(Dispatchers.Default) {
        // A null or blank symbol stops here with GenericUIState before any repository is asked.
        val symbolValue = symbol ?: return@withContext UIState.GenericUIState
        if (symbolValue.isBlank()) return@withContext UIState.GenericUIState
        // Proceeds only when the price-attributes check returns exactly true; any other result
        // gives GenericUIState.
        if (symbolFeedRepository.fetchPriceAttributes() != true) {
            return@withContext UIState.GenericUIState
        }

        // The quote type is null when no quote was passed, and is checked together with the symbol
        // name.
        val isCommoditiesSymbol = symbolUtilsV2.isQuoteTypeMatch(
            quoteType = symbolQuoteV2PriceDTO?.quoteType,
            symbolName = symbolValue
        )

        // Matching quote types use the futures stats only while the root repository allows it
        if (isCommoditiesSymbol && symbolRootRepository.isFuturesUpdatesEnabled()) {
            // Futures stats come from the quote alone, so fundamentalDomain is unused on this
            // path; a null result becomes GenericUIState.
            val quickStats = fundamentalsQuickStatsMapper.mapFutures(symbolQuoteV2PriceDTO) ?: return@withContext UIState.GenericUIState

            return@withContext UIState.Success(quickStats)
        } else {
            val hasQuote = symbolUtilsV2.fetchQuote(symbol = symbolValue)
            // Other symbols need a quote and must not be crypto, or GenericUIState returns before
            // the mapper runs.
            if (!hasQuote || symbolUtilsV2.isCryptoSymbol(symbolValue)) {
                return@withContext UIState.GenericUIState
            }
        }

        // Reached only through the non-futures branch; a null mapping result also falls back to
        // GenericUIState.
        val quickStats = fundamentalsQuickStatsMapper.map(
            symbol = symbolValue,
            fundamentalDomain = fundamentalDomain,
            symbolQuoteV2PriceDTO = symbolQuoteV2PriceDTO
        ) ?: return@withContext UIState.GenericUIState

        UIState.Success(data = quickStats)
    }
}
