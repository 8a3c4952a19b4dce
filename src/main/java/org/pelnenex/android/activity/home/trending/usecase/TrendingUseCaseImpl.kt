/*
 * Builds the home screen's trending and index data and keeps it current.
 * getTrendingSymbolsWithPriceAndIndex picks the filter and regions, fetches enhanced trending
 * symbols, then fetches sparklines and quote prices for them. It combines the results through the
 * mapper and stores them in trendingIndexRepository's cache. Later socket events (price quotes and
 * earnings-call updates or removals) look up their symbol in that cache and write the changed item
 * back through the repository. They return a positioned socket-update state, or a no-update state.
 * Until a fetch has filled the cache, every socket handler returns TrendingIndexNoSocketUpdate.
 */
package org.pelnenex.android.activity.home.trending.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository
import org.pelnenex.android.activity.home.customviews.watchlist.model.CombinedPriceSparklineResponse
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDomain
import org.pelnenex.android.activity.home.trending.domain.TrendingDomainUIState
import org.pelnenex.android.activity.home.trending.mapper.TrendingIndexMapper
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository
import org.pelnenex.android.activity.home.trending.repository.TrendingPreferencesRepository
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class TrendingUseCaseImpl @Inject constructor(
    private val trendingPreferencesRepository: TrendingPreferencesRepository,
    private val localeUtility: LocaleManagerUtils,
    private val userRepositoryV2: UserRepositoryV2,
    private val networkStateHandler: NetworkStateHandler,
    private val trendingIndexMapper: TrendingIndexMapper,
    private val quoteRepository: QuoteRepository,
    private val earningsCallRepository: EarningsCallRepository,
    private val trendingIndexRepository: TrendingIndexRepository,
    private val themeManager: ThemeManager,
    private val trendingFilterUtility: TrendingFilterUtility
) : TrendingUseCase {

    /**
     * Gives the region string for the saved filter. In the India experience, CRYPTO gives "X" and
     * any other filter gives "IN". Elsewhere, EQUITIES gives the name of each SymbolRegion
     * constant except X and IN, comma-joined in declaration order. CRYPTO gives "X", and any other
     * option gives null.
     */
    suspend fun getTrendingRegion(): String? {
        val selectedFilter = trendingFilterUtility.getSavedFilterOption()
        return if (localeUtility.getExperience() == Experience.India) {
            if (selectedFilter ==  FilterOption.CRYPTO) {
                "X"
            } else {
                "IN"
            }
        } else {
            when (selectedFilter) {
                FilterOption.EQUITIES -> {
                    SymbolRegion.values()
                        .filter { it != SymbolRegion.X && it != SymbolRegion.IN }
                        .joinToString(",") { it.name }
                }

                FilterOption.CRYPTO -> {
                    "X"
                }

                else -> null
            }
        }
    }

    /**
     * Saves the option by its enum name and passes the current system dark-mode result as the mode
     * flag.
     */
    override suspend fun setFilterOption(filterOption: FilterOption) {
        trendingPreferencesRepository.setFilterOption(
            filterOption = filterOption.name,
            isCryptoTwitsMode = themeManager.isSystemDarkMode()
        )
    }

    /**
     * Returns nothing. It only clears the saved filter option, passing the same dark-mode flag
     * that setFilterOption uses.
     */
    override suspend fun getTrendingState() {
        trendingPreferencesRepository.clearFilterOption(
            isCryptoMode = themeManager.isSystemDarkMode()
        )
    }

    /**
     * The live flag is true only when the event state is LIVE, so any other state clears the
     * indicator on the cached item.
     */
    override suspend fun handleEarningsCallUpdate(earningsCallSocketUpdate: EarningsCallSocketEventUpdate): TrendingDomainUIState {
        return handleTrendingEarningsCallEvent(
            symbol = earningsCallSocketUpdate.data.stock.symbol,
            isLiveEvent = earningsCallSocketUpdate.data.state == EarningsCallState.LIVE,
            logMessage = "Add Symbol with earnings call updated in cache for symbol ",
            initialLogMessage = "Received earnings call event: ${earningsCallSocketUpdate.type}"
        )
    }

    /**
     * A removal always clears the live indicator; it never sets it.
     */
    override suspend fun handleEarningsCallRemove(earningsCallSocketRemoveData: EarningsCallSocketRemoveData): TrendingDomainUIState {
        return handleTrendingEarningsCallEvent(
            symbol = earningsCallSocketRemoveData.stock.symbol,
            isLiveEvent = false,
            logMessage = "Remove Symbol with earnings call updated in cache for symbol ",
            initialLogMessage = "Received earnings call remove event"
        )
    }

    /**
     * Returns only the carousel-summaries flag from the repository; no data is fetched here.
     */
    override suspend fun refreshTrending(): Boolean {
        return trendingIndexRepository.isTrendingCarouselSummariesEnabled()
    }

    override suspend fun onTrendingSymbolPriceDataReceivedV2(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): TrendingDomainUIState {
        // A null quote, a symbol missing from the cache, or a cache that was never filled all end
        // in the same no-update state.
        if (symbolQuoteV2PriceDTO == null) {
            return TrendingDomainUIState.TrendingIndexNoSocketUpdate
        }

        val cachedResponse = trendingIndexRepository.getCachedTrendingData()
        // Matches on the symbol string and takes the first match in the cached trending list.
        val cachedTrending = cachedResponse?.trendingDomain?.find { it.symbolDomain.symbol == symbolQuoteV2PriceDTO.symbol }

        if (cachedTrending == null) {
            return TrendingDomainUIState.TrendingIndexNoSocketUpdate
        }

        // The mapper builds the updated item from the cached one and the quote, and the repository
        // stores it. A position of -1 means the repository did not place it, so no UI update is
        // emitted.
        val updatedTrending = trendingIndexMapper.updateTrendingFromQuote(cachedTrending, symbolQuoteV2PriceDTO)
        val updatedTrendingPosition = trendingIndexRepository.updateTrendingItem(updatedTrending)
        return if (updatedTrendingPosition != -1) {
            TrendingDomainUIState.TrendingDomainSocketUpdate(updatedTrending, updatedTrendingPosition)
        } else {
            TrendingDomainUIState.TrendingIndexNoSocketUpdate
        }
    }

    /**
     * Same flow as the trending handler, but it searches and updates the cached index list through
     * updateIndexFromQuote and updateIndexItem.
     */
    override suspend fun onIndexSymbolPriceDataReceivedV2(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): TrendingDomainUIState {
        Timber.tag("TrendingUseCase").d("Received price update for symbol: ${symbolQuoteV2PriceDTO?.symbol}")
        if (symbolQuoteV2PriceDTO == null) {
            return TrendingDomainUIState.TrendingIndexNoSocketUpdate
        } else {
            val cached = trendingIndexRepository.getCachedTrendingData()
            Timber.tag("TrendingUseCase").d("Cached index list size: ${cached?.indexDomain?.size}")
            val cachedIndex = cached?.indexDomain?.find { it.symbolDomain.symbol == symbolQuoteV2PriceDTO.symbol }
            if (cachedIndex != null) {
                Timber.tag("TrendingUseCase").d("Updating index domain with price data: ${symbolQuoteV2PriceDTO.last}, change: ${symbolQuoteV2PriceDTO.change}")
                val updatedIndexData = trendingIndexMapper.updateIndexFromQuote(cachedIndex, symbolQuoteV2PriceDTO)
                val updatedIndexPosition = trendingIndexRepository.updateIndexItem(updatedIndexData)
                Timber.tag("TrendingUseCase").d("Index updated at position: $updatedIndexPosition")
                if (updatedIndexPosition != -1) {
                    return TrendingDomainUIState.IndexDomainSocketUpdate(updatedIndexData, updatedIndexPosition)
                } else {
                    Timber.tag("TrendingUseCase").d("No UI update needed - item not found in cache")
                    return TrendingDomainUIState.TrendingIndexNoSocketUpdate
                }
            } else {
                return TrendingDomainUIState.TrendingIndexNoSocketUpdate
            }
        }
    }

    /**
     * Each item is marked selected when it equals the saved option. For India users, a saved ALL
     * option leaves no item selected, because ALL is dropped from the list.
     */
    override suspend fun getFilterOptionsByUserExperience(): List<FilterDomainItem> {
        val selectedFilter = trendingFilterUtility.getSavedFilterOption()

        // Exclude ALL filter for India users
        val availableFilters = if (localeUtility.getExperience() == Experience.India) {
            FilterOption.values().filter { it != FilterOption.ALL }
        } else {
            FilterOption.values().toList()
        }

        return availableFilters.map { filterOption ->
            FilterDomainItem(
                filterOption = filterOption,
                selected = filterOption == selectedFilter
            )
        }
    }

    /**
     * The filter is chosen in priority order: useOnlyEquity forces EQUITIES, then an explicit
     * filterOption, then the saved option. For example, useOnlyEquity=false with a null
     * filterOption uses the saved filter's filterName.
     */
    override suspend fun getTrendingSymbolsWithPriceAndIndex(
        limit: String?,
        useOnlyEquity: Boolean,
        filterOption: FilterOption?
    ): UIState {
        val currentFilter = if (useOnlyEquity) {
            FilterOption.EQUITIES.filterName
        } else {
            (filterOption ?: trendingFilterUtility.getSavedFilterOption()).filterName
        }
        Timber.tag("TrendingUseCase").i(
            "getTrendingSymbolsWithPriceAndIndex called with limit: $limit, " +
                "useOnlyEquity: $useOnlyEquity symbolClass: $currentFilter"
        )
        // Outside India the API region is always "US,CA", independent of getTrendingRegion.
        val symbolRegionToUse = listOf(SymbolRegion.US, SymbolRegion.CA)
            .joinToString(",") { it.name }

        val regionForApi =
            if (localeUtility.getExperience() == Experience.India) "IN" else symbolRegionToUse
        return networkStateHandler.doGetData {
            // Requests the indices and prices expansions with the given limit. A null response
            // falls through to UIState.ServerError.
            userRepositoryV2.getEnhancedTrendingSymbols(
                regionForApi,
                currentFilter,
                "indices,prices",
                limit
            )
                ?.let {
                    val trendingDomains =
                        trendingIndexMapper.toTrendingDomains(it)
                    // The mapper's nullable symbol string becomes an empty string before the
                    // sparkline and quote lookups, so those calls always receive a non-null
                    // argument.
                    val sparklineResponse =
                        getCombinedSymbolPriceSparklineResponse(
                            trendingDomains.orEmpty()
                        )
                    // The feature flags are read again on every fetch and passed to the mapper,
                    // which decides how they shape the combined domain.
                    val isLiveEventEnabled =
                        earningsCallRepository
                            .isWatchlistTrendingLiveEventsIndicatorEnabled()
                    val isFilterEnabled =
                        trendingIndexRepository.isTrendingFilterEnabled()
                    val isLogosForTrendingCarouselEnabled =
                        trendingIndexRepository.isLogosForTrendingCarouselEnabled()
                    val combinedResponse =
                        trendingIndexMapper.toCombinedDomain(
                            trResponse = it,
                            isLiveIndicatorEnabled = isLiveEventEnabled,
                            combinedPriceSparklineResponse = sparklineResponse,
                            isTrendingFilterEnabled = isFilterEnabled,
                            isLogosForTrendingCarouselOnHomePageEnabled = isLogosForTrendingCarouselEnabled
                        )
                    // Store in cache
                    trendingIndexRepository.setCachedTrendingData(
                        combinedResponse
                    )
                    // The success state wraps the same object that was just cached, so later
                    // socket updates change the data the UI was given.
                    TrendingDomainUIState.TrendingDomainUIStateSuccess(
                        combinedResponse
                    )
                }.orElseCompute {
                    UIState.ServerError()
                }
        }
    }

    /**
     * Shared by both earnings-call handlers. It returns early when the feature flag is off or the
     * symbol is not in the cached trending list. Otherwise it sets the live flag on the cached
     * item and asks the repository to store it. The two message parameters only shape the log
     * lines.
     */
    private suspend fun handleTrendingEarningsCallEvent(
        symbol: String,
        isLiveEvent: Boolean,
        logMessage: String,
        initialLogMessage: String
    ): TrendingDomainUIState {
        Timber.tag("TrendingUseCase")
            .d(initialLogMessage)
        if (!earningsCallRepository.isEarningsCallEnabled()) {
            Timber.tag("TrendingUseCase")
                .d("Earnings call feature is disabled")
            return TrendingDomainUIState.TrendingIndexNoSocketUpdate
        }
        val symbolPositionCache =
            trendingIndexRepository.getCachedTrendingData()
                ?.trendingDomain
                ?.find { it.symbolDomain.symbol == symbol }
        if (symbolPositionCache == null) {
            Timber.tag("TrendingUseCase")
                .d("$symbol Symbol with earnings call NOT found in trending cache")
            return TrendingDomainUIState.TrendingIndexNoSocketUpdate
        } else {
            // The cached instance is changed in place before updateTrendingItem, so the cache
            // already holds the new flag even when the call returns -1.
            symbolPositionCache.isLiveEvent = isLiveEvent

            val updatedTrendingPosition =
                trendingIndexRepository.updateTrendingItem(
                    symbolPositionCache
                )
            if (updatedTrendingPosition == -1) {
                return TrendingDomainUIState.TrendingIndexNoSocketUpdate
            } else {
                Timber.tag("TrendingUseCase")
                    .d(
                        "$logMessage${symbolPositionCache.symbolDomain.symbol} with position $updatedTrendingPosition"
                    )
                return TrendingDomainUIState.TrendingDomainSocketUpdate(
                    symbolPositionCache,
                    updatedTrendingPosition
                )
            }
        }
    }

    /**
     * Fetches sparklines and quote prices for the given symbol string on the IO dispatcher. The
     * first deferred is awaited before the second async starts, so the two requests run one after
     * the other, not concurrently.
     */
    private suspend fun getCombinedSymbolPriceSparklineResponse(symbolWithPrices: String): CombinedPriceSparklineResponse =
        withContext(Dispatchers.IO) {
            val symbolSparkLineDeferred = async {
                networkStateHandler
                    .doGetData {
                        quoteRepository.getSparkLines(symbolWithPrices)
                            ?.let {
                                UIState.Success(it)
                            }
                            .orElseCompute {
                                UIState.ServerError()
                            }
                    }
            }
            val sparklineResponse = symbolSparkLineDeferred.await()
            val symbolSparklineMap =
                if (sparklineResponse is UIState.Success<*>) {
                    // Any non-success result (including ServerError from a null repository
                    // response) leaves the sparkline map null. A success has its data cast without
                    // a type check.
                    sparklineResponse.data as Map<String, SparklineDataPointsResponse>?
                } else {
                    null
                }

            val symbolQuotePriceDeferred = async {
                networkStateHandler
                    .doGetData {
                        quoteRepository.getSymbolsQuotePrice(symbolWithPrices)
                            ?.let {
                                UIState.Success(it)
                            }
                            .orElseCompute {
                                UIState.ServerError()
                            }
                    }
            }
            val quotePricesResponse = symbolQuotePriceDeferred.await()
            val symbolQuotePricesMap =
                if (quotePricesResponse is UIState.Success<*>) {
                    // The quote map follows the same rule: null unless the call succeeded,
                    // otherwise an unchecked cast to a mutable map of nullable prices.
                    quotePricesResponse.data as MutableMap<String, SymbolQuoteV2PriceDTO?>
                } else {
                    null
                }
            // Either map may be null, so the mapper receives whichever of the two lookups
            // succeeded.
            CombinedPriceSparklineResponse(
                symbolQuotePricesMap,
                symbolSparklineMap
            )
        }

    companion object
}
