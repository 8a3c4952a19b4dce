/*
 * Builds the UI state for a ranking page. getRankings runs the work through the network state
 * handler, which turns failures into UIState.Error. handleSuccess fetches the ranking page, prices
 * its symbols from the quote repository, maps the page with RankingMapper and then applies gating.
 * Gating combines a feature flag with the user's entitlement, plus a second flag for the NSE
 * variant, and is skipped for the top gainers and losers tabs. Smaller helpers pass socket quote
 * updates to the mapper and map ranking types to entitlement analytics locations.
 */
package org.pelnenex.android.activity.ranking.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsAnalyticsLocation
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.market.model.TrendingDTOV2
import org.pelnenex.android.activity.market.model.TrendingSymbolPricingDTO
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.ranking.mapper.RankingMapper
import org.pelnenex.android.activity.ranking.model.RankingDomain
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.ranking.model.RankingUIState
import org.pelnenex.android.activity.ranking.repository.RankingsRepositoryV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.util.extensions.orElseCompute

class RankingUseCaseImpl @Inject constructor(
    private val rankingsRepositoryV2: RankingsRepositoryV2,
    private val quoteRepository: QuoteRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val entitlementsManager: EntitlementsManager,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
    private val rankingMapper: RankingMapper,
    private val localeManagerUtils: LocaleManagerUtils,
) : RankingUseCase {

    /**
     * Returns the repository's pagination-stop setting, not a list of markets.
     */
    override suspend fun getMarketLists(): Boolean {
        return rankingsRepositoryV2.isPaginationStopEnabled()
    }

    override suspend fun mapSymbolQuote(
        position: Int,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
    ) = rankingMapper.processSocketUpdate(position, symbolQuoteV2PriceDTO)

    /**
     * The when is exhaustive over RankingType, so adding a type forces a choice here. The top
     * gainers and losers V2 tabs and the bull and bear message lists have no analytics location
     * and get null.
     */
    override fun getAnalyticsLocation(rankingType: RankingType): EntitlementsAnalyticsLocation? {
        return when (rankingType) {
            RankingType.TOP_GAINERS_V2,
            RankingType.TOP_LOSERS_V2,
            RankingType.BEAR_MESSAGES,
            RankingType.BULL_MESSAGES,
            -> null
            RankingType.MOST_ACTIVE,
            RankingType.MOST_ACTIVE_V2,
            -> EntitlementsAnalyticsLocation.MOST_ACTIVE
            RankingType.TRENDING_V2,
            RankingType.TRENDING,
            -> EntitlementsAnalyticsLocation.TRENDING
            RankingType.WATCHERS,
            RankingType.TOP_WATCHED_V2,
            -> EntitlementsAnalyticsLocation.WATCHERS
            RankingType.MOST_BULLISH -> EntitlementsAnalyticsLocation.BULLISH
            RankingType.MOST_BEARISH -> EntitlementsAnalyticsLocation.BEARISH
        }
    }

    override suspend fun getRankings(
        type: String,
        pageNum: Int,
        limit: Int,
        filterOption: FilterOption?,
    ): UIState = networkStateHandler.doGetData({ UIState.Error(it) }) {
        handleSuccess(type, pageNum, limit, filterOption)
    }

    private suspend fun handleSuccess(
        type: String,
        pageNum: Int,
        limit: Int,
        filterOption: FilterOption?,
    ): UIState {
        val rankGateValue = rankingsRepositoryV2.getRankGateValue()
        val isOpenMarketTrendingTab = type == RankingType.TOP_GAINERS_V2.value || type == RankingType.TOP_LOSERS_V2.value
        // Gainers and losers tabs are never gated, and for them neither the flag nor the
        // entitlement is queried; every other type is checked.
        val shouldGate = if (isOpenMarketTrendingTab) false else shouldGateMarketLists()
        // The NSE gate can be true only when the general gate is true, since it calls
        // shouldGateMarketLists again.
        val isNseHardGateMarketListDataEnabled = if (isOpenMarketTrendingTab) false else shouldGateMarketListsForNSE()

        // With no filter option the EQUITIES filter name is sent; the region comes from the locale
        // manager.
        val trendingDTO = rankingsRepositoryV2.fetchRankings(
            type = type,
            regions = localeManagerUtils.getRegionCode(),
            filterType = filterOption?.filterName ?: FilterOption.EQUITIES.filterName,
            limit = limit,
            pageNum = pageNum,
        )

        val symbolsCsv = getSymbolsCsv(trendingDTO)
        val symbolsPriceList = quoteRepository.getSymbolsQuotePrice(symbolsCsv)
        // A missing page becomes ServerError rather than an empty success. This check runs after
        // the quote lookup, which in that case receives a null CSV.
        if (trendingDTO == null) {
            return UIState.ServerError()
        }
        val mapped = rankingMapper.mapTrendingPage(
            trendingDTOV2 = trendingDTO,
            pageNum = pageNum,
            limit = limit,
            symbolQuoteV2PriceMap = symbolsPriceList,
        )
        // Mapping happens before gating, so translateRanksToUI sees the full mapped page plus the
        // rank gate value read at the start.
        val filteredRankings = rankingMapper.translateRanksToUI(
            rankings = mapped,
            shouldGateMarketLists = shouldGate,
            shouldGateMarketListsForNSE = isNseHardGateMarketListDataEnabled,
            rankGating = rankGateValue,
        )
        // The response cursor is returned with the rankings so the caller can request the next
        // page.
        return RankingUIState.RankingUIStateSuccess(RankingDomain(filteredRankings, trendingDTO.cursor))
    }

    // Comma-separated symbols of the first non-empty list, or null when there are none.
    private fun getSymbolsCsv(trendingDTOV2: TrendingDTOV2?): String? {
        return trendingDTOV2
            ?.run {
                // Example: if symbols is empty and mostActive holds AAA and BBB, the result is
                // "AAA,BBB"; a later non-empty list such as topGainers is ignored.
                val symbols = listOf(
                    symbols,
                    mostActive,
                    topWatched,
                    topGainers,
                    topLosers,
                    mostBullish,
                    mostBearish,
                ).firstNotNullOfOrNull { it?.takeUnless(List<TrendingSymbolPricingDTO>::isEmpty) }
                    ?.map(TrendingSymbolPricingDTO::symbol)
                    .orEmpty()

                // An empty symbol list maps to null, never to an empty string.
                symbols
                    .takeIf(List<String>::isNotEmpty)
                    ?.joinToString(",")
            }
            .orElseCompute { null }
    }

    private suspend fun shouldGateMarketLists(): Boolean {
        // Because && short-circuits, the entitlement is not looked up when the flag is off. Gating
        // applies only if the flag is on and the user lacks the market_lists entitlement.
        return isMarketListHardGatingEnabled() && !isMarketListsEntitled()
    }

    private suspend fun shouldGateMarketListsForNSE(): Boolean {
        // Re-queries the general flag and entitlement, and checks the NSE flag only when the
        // general gate applies.
        return shouldGateMarketLists() && isNseHardGateEnabled()
    }

    private suspend fun isMarketListsEntitled(): Boolean {
        return entitlementsManager.hasEntitlement("market_lists")
    }

    private suspend fun isMarketListHardGatingEnabled(): Boolean {
        // The flag is read through refreshFeatureFlag on every call; no value is cached in this
        // class.
        return featureFlagManagerV2.refreshFeatureFlag("core-1-2297-is-market-list-hard-gating-enabled")
    }

    private suspend fun isNseHardGateEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag("core-1-2504-hard-gate-nse-market-lists-data")
    }

    companion object
}
