/*
 * Builds and maintains the home-screen watchlist state. It loads the user's watchlist, fetches
 * quotes and sparklines for its symbols, and parses them into WatchlistDomainV2 items. It returns
 * UI states that carry a filtered, sorted list plus view items with an optional ad. The parsed
 * list, quote map and sparkline map are cached in WatchlistRepository. Later calls (socket price
 * updates, earnings-call events, adds, removes, moves and filter or sort changes) change that
 * cache and write it back rather than reloading, so getUserWatchlist must run first. Membership
 * changes are also mirrored into STApplication's current user and saved through
 * SharedPreferencesManager.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallState
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketEventUpdate
import org.pelnenex.android.activity.earningscall.model.socket.EarningsCallSocketRemoveData
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.SparklineMapper
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistConverter
import org.pelnenex.android.activity.home.customviews.watchlist.mapper.WatchlistMapper
import org.pelnenex.android.activity.home.customviews.watchlist.model.CombinedPriceSparklineResponse
import org.pelnenex.android.activity.home.customviews.watchlist.model.FilterSortDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.PriceDetailsDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.SortOption
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.UpdateWatchlistRequestDTO
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistDomainV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistGeminiAd
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistSortDomainItem
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.home.customviews.watchlist.uistate.WatchlistUIStateV2
import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.watchlistv2.model.WatchlistViewItem
import org.pelnenex.android.activity.managers.SharedPreferencesManager
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.user.repository.UserRepositoryV2
import org.pelnenex.android.activity.util.extensions.anyMatch
import org.pelnenex.android.activity.util.extensions.filterList
import timber.log.Timber

/**
 * Implements WatchlistViewUseCase with constructor-injected dependencies. The instance itself is
 * passed to the sparkline and price fetch helpers and to the crypto predicates in the companion
 * object.
 */
class WatchlistViewUseCaseImpl @Inject constructor(
    private val userRepository: UserRepositoryV2,
    internal val quoteRepository: QuoteRepository,
    private val earningsCallRepository: EarningsCallRepository,
    watchlistViewRepository: WatchlistRepository,
    private val watchlistMapper: WatchlistMapper,
    private val sparklineMapper: SparklineMapper,
    private val symbolUtilsV2: SymbolUtilsV2,
    internal val networkStateHandler: NetworkStateHandler,
    private val watchlistConverter: WatchlistConverter,
    private val themeManager: ThemeManager,
    private val adManager: AdManager,
) : WatchlistViewUseCase {

    /**
     * Holds the parsed cache, the price map, the sparkline map and the stored filter and sort
     * names that most methods below read and write.
     */
    private val watchlistRepository: WatchlistRepository = watchlistViewRepository

    // Inserts the Gemini ad item into the list when the ad is enabled
    private suspend fun addGeminiAd(watchlist: List<WatchlistViewItem>): List<WatchlistViewItem> {
        // first check if ads are enabled for the watchlist
        if (!watchlistRepository.isGeminiAdInWatchlistEnabled()) {
            return watchlist
        }

        // the ad is only shown in dark mode and when the ad manager allows it
        if (adManager.checkAdEligibility() || !themeManager.isSystemDarkMode()) {
            return watchlist
        }
        // Works on a copy, so the caller's list is never changed.
        val list = mutableListOf<WatchlistViewItem>()
        list.addAll(watchlist)
        // Drops the first ad item already present, so running this again on a list that holds one
        // ad does not add a second. The size check below is made after that removal.
        list.find { it is WatchlistViewItem.GeminiAdItem }?.let { list.remove(it) }
        val ad = WatchlistViewItem.GeminiAdItem(
            geminiAd = WatchlistGeminiAd(
                url = "https://gemini.com/partners/cryptotwits"
            )
        )

        // With four or more items the ad goes in at index 3, after the third row: 5 symbols give
        // s, s, s, ad, s, s. Shorter lists get it at the end: 2 symbols give s, s, ad.
        if (list.size >= 4) {
            list.add(3, ad)
        } else {
            list.add(ad)
        }
        return list
    }

    /**
     * True only when the live-event feature flag is on and the symbol's own liveEvent flag is set.
     * Called once per symbol while parsing.
     */
    private suspend fun doesSymbolHasLiveEvent(symbolDTOV2: SymbolDTOV2): Boolean =
        earningsCallRepository.isLiveEventEnabled() && symbolDTOV2.liveEvent

    /**
     * Full load path. It checks the response, fetches prices and sparklines in one batch, and
     * rebuilds the user singleton. It then computes the filter and sort options, filters and sorts
     * by the stored choices, caches the results and wraps everything in WatchlistDataSuccess.
     */
    override suspend fun getUserWatchlist(): Any =
        networkStateHandler.doGetData {
            val response = userRepository.getUserWatchlist()
            // A null response, a null status holder or any status other than 200 all give
            // ServerError.
            if (response?.response?.status != 200) {
                return@doGetData UIState.ServerError()
            }

            val watchlist = response.watchlist

            val watchlistSymbols = watchlist?.symbols

            // A missing watchlist or one with no symbols returns EmptyWatchlist before any fetch
            // or cache write, so the earlier cache stays as it was.
            if (watchlist == null || watchlistSymbols.isNullOrEmpty()) {
                return@doGetData WatchlistUIStateV2.EmptyWatchlist
            }

            // All symbols go into one request string. For example, symbols A and B give "A,B".
            val commaSeparatedSymbols = watchlistSymbols.joinToString(",") { it.symbol }

            Timber.tag("WatchListViewUseCase").i("commaSeparatedSymbols: " + commaSeparatedSymbols)

            // Save Watchlist Id
            watchlistRepository.setWatchlistId(watchlist.id.toInt())

            val combinedResponse =
                getCombinedSymbolPriceSparklineResponse(commaSeparatedSymbols)

            // Local map of sparkline for mapper
            val symbolSparklineMap = combinedResponse.symbolSparklineMap?.toMutableMap()
            // The mapper turns raw sparkline responses into per-symbol Float and point-list pairs.
            // That is the shape parseOriginalWatchlist takes and the repository caches.
            val sparklineMap = sparklineMapper.mapSymbolSparklines(symbolSparklineMap)?.toMap()

            // Parsed watchlist items
            val originalWatchlist: MutableList<WatchlistDomainV2> = parseOriginalWatchlist(
                watchlistSymbols,
                combinedResponse.symbolQuotePricesMap, sparklineMap
            ).toMutableList()

            // Local singleton of watchlist
            val watchlistDTO = watchlistConverter.convertResponse(watchlist)

            // The current user's watchlist, price map and symbol list are rebuilt from this
            // response, its socket symbols are refreshed from them, and the user is saved. Nothing
            // happens here when no user is set.
            STApplication.getCurrentUser()?.let {
                it.watchlist = watchlistDTO
                it.watchlistPrices =
                    HashMap(watchlistConverter.convertQuotes(combinedResponse.symbolQuotePricesMap))
                it.watchlist?.symbols =
                    ArrayList(watchlistConverter.convertSymbols(watchlistSymbols))
                it.socketSymbolsFromWatchlist()
                SharedPreferencesManager.saveUser()
            }

            Timber.tag("WatchListViewUseCase")
                .i("Original Watchlist size: " + originalWatchlist.size)

            // Get Filter Sort Options
            val watchlistFilterSortOptions: FilterSortDomain =
                getWatchlistFilterSortOptions(originalWatchlist)

            // Passing null makes filtering and sorting fall back to the stored choices, so a fresh
            // load keeps the user's last filter and sort.
            val filteredData =
                getFilteredData(
                    null,
                    originalWatchlist
                )


            val sortedData = getSortedData(
                null,
                filteredData
            )

            // Setting Local values
            with(watchlistRepository) {
                // The cache gets the unfiltered list in server order, not sortedData. Later
                // filter, sort and socket updates all start from it.
                setWatchlistCache(originalWatchlist)
                setSparklineMap(sparklineMap)
                setSymbolQuoteV2PriceMap(combinedResponse.symbolQuotePricesMap)
            }

            val result = addGeminiAd(
                sortedData.map {
                    WatchlistViewItem.WatchlistSymbol(
                        it
                    )
                }
            )

            // Here symbols follows the filtered, sorted order, unlike addSymbolToView and the
            // remove paths, which list every cached symbol.
            val symbols: List<String> = sortedData.map { sym -> sym.symbol.symbol }

            return@doGetData WatchlistUIStateV2.WatchlistDataSuccess(
                sortedData,
                result,
                symbols,
                watchlistFilterSortOptions,
                watchlistRepository.isGrowthFilterEnabled()
            )
        }

    /**
     * Fetches sparklines and quotes for a comma-separated symbol string on the IO dispatcher. Each
     * async block is awaited at once, so the sparkline fetch ends before the price fetch begins. A
     * fetch whose state is not UIState.Success gives a null map, so callers must accept either map
     * being null.
     */
    private suspend fun getCombinedSymbolPriceSparklineResponse(symbols: String):
            CombinedPriceSparklineResponse =
        withContext(Dispatchers.IO) {
            val symbolSparklineMapUIState =
                async { SymbolSparklineMapFetch(this@WatchlistViewUseCaseImpl, symbols).invoke(this) }.await()

            val symbolPricesMapUIState =
                async { SymbolPricesMapFetch(this@WatchlistViewUseCaseImpl, symbols).invoke(this) }.await()

            val symbolSparklineMap =
                (symbolSparklineMapUIState as? UIState.Success<*>)?.data as Map<String, SparklineDataPointsResponse>?

            val symbolQuotePricesMap =
                if (symbolPricesMapUIState is UIState.Success<*>) {
                    symbolPricesMapUIState.data as MutableMap<String, SymbolQuoteV2PriceDTO?>
                } else {
                    null
                }

            CombinedPriceSparklineResponse(
                symbolQuotePricesMap,
                symbolSparklineMap
            )
        }

    /**
     * Turns server symbols into WatchlistDomainV2 items, one per input symbol, in input order. A
     * symbol absent from the price map makes the mapper get a null DTO, and one absent from the
     * sparkline map gets a null sparkline. Logo loading and the live-event check run one symbol at
     * a time.
     */
    private suspend fun parseOriginalWatchlist(
        originalWatchlist: List<SymbolDTOV2>,
        symbolQuotePriceMap: Map<String, SymbolQuoteV2PriceDTO?>?,
        sparklineMap: Map<String, Pair<Float, List<Double?>>?>?,
    ): List<WatchlistDomainV2> {

        val parsedWatchList: MutableList<WatchlistDomainV2> =
            ArrayList(originalWatchlist.size)

        for (symbol in originalWatchlist) {
            val priceDTO = symbolQuotePriceMap?.get(symbol.symbol)
            val priceDetails = watchlistMapper.mapPriceDetails(priceDTO, symbol.symbol)

            val currencySignedSymbol = symbolUtilsV2.buildSymbolLabel(symbol.symbol, symbol.displaySymbol)
            val logoBitmap = symbolUtilsV2.loadLogoBitmap(symbol.logoUrl)
            val symbolDomain =
                SymbolDomain(
                    symbol.symbol,
                    currencySignedSymbol,
                    symbol.symbolMic,
                    symbol.title,
                    logoBitmap,
                    symbol.deeplink
                )
            val hasLiveEvent = doesSymbolHasLiveEvent(symbol)
            val sparklineDomain = sparklineMap?.get(symbol.symbol)?.let {
                // The mapper receives the raw point list (the pair is size, closes). The sparkline's
                // start value is always 0f.
                val sparkline =
                    sparklineMapper.mapDataPoints(it.second)
                SparklineDomain(
                    sparkline,
                    0f,
                    it.first
                )
            }
            // A missing trendingScore becomes 0.0, so TRENDING sorting has a number for every
            // item.
            parsedWatchList.add(
                WatchlistDomainV2(
                    symbolDomain,
                    priceDetails,
                    sparklineDomain,
                    symbol.trendingScore ?: 0.0,
                    symbol.region,
                    hasLiveEvent
                )
            )
        }
        return parsedWatchList
    }

    /**
     * Applies a socket quote to the one cached item with exactly the same symbol. A null symbol or
     * an item not in the cache yields EmptySocketUpdate with nothing changed. Otherwise the item
     * is copied with the new price details and the current time, written back and returned alone.
     */
    override suspend fun updatePrice(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO): WatchlistUIStateV2 {
        val identifier = symbolQuoteV2PriceDTO.symbol ?: return identifierNullState()
        val watchlistDomain =
            watchlistRepository.getCachedWatchlist().find {
                matchesSymbol(
                    symbol = identifier,
                    it = it
                )
            } ?: return symbolNotFoundState()
        val price: PriceDetailsDomain =
            watchlistMapper.mapPriceDetails(symbolQuoteV2PriceDTO, watchlistDomain.symbol.symbol)

        val watchlistUpdatedDomain: WatchlistDomainV2 =
            watchlistDomain.copy(priceDetails = price, lastUpdatedTimestamp = System.currentTimeMillis())

        watchlistRepository.updateItemInCachedWatchlist(watchlistUpdatedDomain)

        return WatchlistUIStateV2.SymbolSocketUpdate(
            watchlistUpdatedDomain,
            WatchlistViewItem.WatchlistSymbol(watchlistUpdatedDomain)
        )
    }

    /**
     * Stateless predicates and log-and-return helpers. The crypto checks take the instance because
     * they need its symbolUtilsV2.
     */
    companion object {
        /**
         * An item counts as an equity only when its region is exactly "US", "CA" or "IN". A null
         * or any other region counts as neither.
         */
        private fun isDomesticEquity(it: WatchlistDomainV2): Boolean = it.region in setOf("US", "CA", "IN")
        private fun isCryptoSymbolListed(impl: WatchlistViewUseCaseImpl, it: WatchlistDomainV2): Boolean = impl.symbolUtilsV2.isCryptoSymbol(it.symbol.symbol)
        private fun isEquityItem(it: WatchlistDomainV2): Boolean = it.region in setOf("US", "CA", "IN")
        private fun isCryptoWatchlistItem(impl: WatchlistViewUseCaseImpl, it: WatchlistDomainV2): Boolean = impl.symbolUtilsV2.isCryptoSymbol(it.symbol.symbol)
        /**
         * Both state helpers log an error and return EmptySocketUpdate, which callers pass on
         * unchanged.
         */
        private fun symbolNotFoundState(): WatchlistUIStateV2 {
            Timber.tag("WatchListViewUseCase").e("Symbol not found in watchlist to update prices")
            return WatchlistUIStateV2.EmptySocketUpdate
        }
        private fun identifierNullState(): WatchlistUIStateV2 {
            Timber.tag("WatchListViewUseCase").e("Identifier is null")
            return WatchlistUIStateV2.EmptySocketUpdate
        }
        /**
         * Exact, case-sensitive match used against the parsed cache. The ignore-case variant below
         * is used for the user singleton's Symbol list.
         */
        private fun matchesSymbol(symbol: String, it: WatchlistDomainV2): Boolean = it.symbol.symbol == symbol
        private fun matchesSymbolIgnoreCase(symbol: String, item: Symbol): Boolean = item.symbol.equals(symbol, ignoreCase = true)
    }

    /**
     * Adds one symbol that has already been added on the server side. Only its price and sparkline
     * are fetched, its item is parsed and appended to the cache, and the same filter, sort and ad
     * steps as the full load build the result.
     */
    override suspend fun addSymbolToView(symbolDTOV2: SymbolDTOV2): UIState =
        networkStateHandler.doGetData {
            val watchlist = watchlistRepository.getCachedWatchlist()
            // A symbol already in the cache is rejected by exact match before any network call.
            if (watchlist.anyMatch { it.symbol.symbol == symbolDTOV2.symbol }) {
                return@doGetData WatchlistUIStateV2.AlreadyAddedToWatchlist
            }

            Timber.tag("WatchListViewUseCase").i("Symbol to add by Event ${symbolDTOV2.symbol}")
            Timber.tag("WatchListViewUseCase").i("cachedOriginalParsedWatchList size before adding ${watchlist.size}")

            val symbolToAdd = symbolDTOV2.symbol

            val combinedResponse = getCombinedSymbolPriceSparklineResponse(symbolToAdd)

            // ===- Update local sparkline map to include new symbol ===--/
            // sparkline map
            val symbolSparklineMap = combinedResponse.symbolSparklineMap?.toMutableMap()
            val localSparklineMap =
                sparklineMapper.mapSymbolSparklines(symbolSparklineMap)?.toMap()
            val localSparklineMapFromRepo = watchlistRepository.getSparklineMap()
            // putIfAbsent keeps any entry already stored for this symbol. The repository's map is
            // changed in place and set back below. When no map is stored (null), the new sparkline
            // is not cached.
            localSparklineMapFromRepo?.putIfAbsent(symbolToAdd,localSparklineMap?.get(symbolToAdd))

            // ===--- Update local quote map to include new symbol ---===//
            // quotePriceMap
            val localSymbolQuoteMap = watchlistRepository.getSymbolQuoteV2PriceMap()
            // The same keep-existing rule applies to the quote map, which is saved right away.
            localSymbolQuoteMap?.putIfAbsent(symbolToAdd, combinedResponse.symbolQuotePricesMap?.get(symbolToAdd))
            watchlistRepository.setSymbolQuoteV2PriceMap(localSymbolQuoteMap)

            val parsedSymbolToAdd = parseOriginalWatchlist(
                listOf(symbolDTOV2),
                combinedResponse.symbolQuotePricesMap, localSparklineMap
            )

            // The new item goes at the end of the cache, so MY_SORT shows it last, while the user
            // singleton's list gets it at index 0.
            watchlist.addAll(parsedSymbolToAdd)

            Timber.tag("WatchListViewUseCase").i("cachedOriginalParsedWatchList size after adding ${watchlist.size}")

            // Setting Local values
            with(watchlistRepository) {
                setWatchlistCache(watchlist)
                setSparklineMap(localSparklineMapFromRepo)
            }

            if (watchlist.isEmpty()) return@doGetData WatchlistUIStateV2.EmptyWatchlist

            // Local singleton of watchlist
            STApplication.getCurrentUser()?.let {
                it.watchlist?.symbols?.add(0, symbolUtilsV2.toSymbol(symbolDTOV2))
                it.watchlist?.symbolSet?.add(symbolDTOV2.symbol)
                it.socketSymbolsFromWatchlist()
            }
            // saveUser runs even when no current user is set.
            SharedPreferencesManager.saveUser()

            // Get Filter Sort Options
            val watchlistFilterSortOptions: FilterSortDomain =
                getWatchlistFilterSortOptions(watchlist)

            val filteredData = getFilteredData(null, watchlist)

            val sortedData =
                getSortedData(null, filteredData)

            val result = addGeminiAd(
                sortedData.map {
                    WatchlistViewItem.WatchlistSymbol(
                        it
                    )
                }
            )

            // symbols covers every cached symbol in cache order, not only those that pass the
            // filter.
            val symbols = watchlist.map { sym -> sym.symbol.symbol }

            return@doGetData WatchlistUIStateV2.AddToWatchlistSymbolEventSuccess(
                sortedData,
                result,
                symbols,
                watchlistFilterSortOptions,
                watchlistRepository.isGrowthFilterEnabled()
            )
        }

    /**
     * Reworks the cached list only: no network call and no write of the given options. A null
     * filterOption or sortOption falls back to the stored one, so applyFilter or applySort must be
     * called for a choice to last beyond this result.
     */
    override suspend fun applyFilterAndSort(filterOption: FilterOption?, sortOption: SortOption?) =
        run {
            val originalWatchlist = watchlistRepository.getCachedWatchlist()
            val filteredData =
                getFilteredData(filterOption, originalWatchlist)
            val sortedData =
                getSortedData(
                    sortOption,
                    filteredData
                )

            val result = addGeminiAd(sortedData.map { WatchlistViewItem.WatchlistSymbol(it) })

            WatchlistUIStateV2.FilteredSortedWatchlistSuccess(
                sortedData,
                result,
                sortedData.map { sym -> sym.symbol.symbol },
                watchlistRepository.isGrowthFilterEnabled()
            )
        }

    /**
     * A LIVE state marks the symbol live, and any other state clears the flag.
     */
    override suspend fun handleEarningsCallUpdate(
        earningsCallSocketUpdate: EarningsCallSocketEventUpdate,
    ): WatchlistUIStateV2 {
        return handleEarningsCallEvent(
            earningsCallSocketUpdate.data.stock.symbol,
            earningsCallSocketUpdate.data.state == EarningsCallState.LIVE,
            "Symbol with earnings call updated in cache for symbol ",
            "Received earnings call event: ${earningsCallSocketUpdate.type}"
        )
    }

    /**
     * A removal always clears the live flag.
     */
    override suspend fun handleEarningsCallRemove(earningsCallSocketRemoveData: EarningsCallSocketRemoveData): WatchlistUIStateV2 {
        return handleEarningsCallEvent(
            earningsCallSocketRemoveData.stock.symbol,
            false,
            "Symbol with earnings call Remove in cache for symbol ",
            "Received earnings call remove event"
        )
    }

    /**
     * Shared by both earnings-call handlers. It returns EmptySocketUpdate when
     * isEarningsCallEnabled is false or the symbol is not in the cache by exact match. Otherwise
     * it updates that one cached item. The gate here is isEarningsCallEnabled, while parsing
     * checks isLiveEventEnabled.
     */
    private suspend fun handleEarningsCallEvent(
        symbol: String,
        isLiveEvent: Boolean,
        logMessage: String,
        initialLogMessage: String,
    ): WatchlistUIStateV2 {
        Timber.tag("WatchListViewUseCase").d(initialLogMessage)
        if (!earningsCallRepository.isEarningsCallEnabled()) {
            Timber.tag("WatchListViewUseCase").d("Earnings call feature is disabled")
            return WatchlistUIStateV2.EmptySocketUpdate
        }
        val watchlist = watchlistRepository.getCachedWatchlist()
        val watchlistDomain = watchlist.find { it.symbol.symbol == symbol }

        if (watchlistDomain == null) {
            Timber.tag("WatchListViewUseCase").d("Symbol $symbol with earnings call NOT found in watchlist cache")
            return WatchlistUIStateV2.EmptySocketUpdate
        }

        val updatedWatchlistItem =
            watchlistDomain.copy(
                isLiveEvent = isLiveEvent, lastUpdatedTimestamp = System.currentTimeMillis()
            )

        watchlistRepository.updateItemInCachedWatchlist(updatedWatchlistItem)

        Timber.tag("WatchListViewUseCase").d("$logMessage ${updatedWatchlistItem.symbol.symbol}")

        return WatchlistUIStateV2.SymbolSocketUpdate(
            updatedWatchlistItem,
            WatchlistViewItem.WatchlistSymbol(updatedWatchlistItem)
        )
    }

    /**
     * The filter name is stored under the current dark-mode flag. getFilteredData and
     * getFilterOptions read it back with the same flag, so each mode keeps its own choice.
     */
    override suspend fun applyFilter(filterOption: FilterOption) {
        watchlistRepository.setFilterOption(
            filterOption = filterOption.name,
            isCryptoMode = themeManager.isSystemDarkMode()
        )
    }

    /**
     * Stored by enum name, and read back through SortOption.valueOf.
     */
    override suspend fun applySort(sortOption: SortOption) {
        watchlistRepository.setSortOption(sortOption.name)
    }

    /**
     * Sends the reorder to the server and rebuilds the cache from the stocks list it returns. The
     * result carries only the list and view items, with no filter options or symbol names.
     */
    override suspend fun moveSymbol(fromIndex: Int, toIndex: Int) =
        networkStateHandler.doGetData {
            val response =
                userRepository.updateWatchlist(UpdateWatchlistRequestDTO(fromIndex, toIndex))
            if (response?.response?.status != 200) return@doGetData WatchlistUIStateV2.WatchlistUpdateFailed

            // A 200 response with no stocks list is still treated as a failure.
            val updatedOriginalWatchList = response.watchlist?.stocks
                ?: return@doGetData WatchlistUIStateV2.WatchlistUpdateFailed

            // locally cached prices
            val localSymbolQuoteV2PriceMap = watchlistRepository.getSymbolQuoteV2PriceMap()

            // locally cached sparklines
            val localSparklineMap = watchlistRepository.getSparklineMap()

            // Built from the cached maps only, with no fresh quote fetch. A symbol missing from
            // those maps gets null price input and no sparkline.
            val originalWatchlist = parseOriginalWatchlist(
                updatedOriginalWatchList, localSymbolQuoteV2PriceMap, localSparklineMap
            ).toMutableList()

            val filteredData =
                getFilteredData(null, originalWatchlist)
            val sortedData =
                getSortedData(
                    null,
                    filteredData
                )

            // Only the parsed cache is replaced. The price and sparkline maps and the user
            // singleton stay as they were.
            watchlistRepository.setWatchlistCache(originalWatchlist)

            val result =
                addGeminiAd(sortedData.map { WatchlistViewItem.WatchlistSymbol(it) })

            return@doGetData WatchlistUIStateV2.WatchlistUpdateSuccess(sortedData, result)
        }

    /**
     * Removes a symbol on the server first. Only a 200 response leads to removal from the cache,
     * the price and sparkline maps and the user singleton. The same filter, sort and ad steps as
     * the full load then rebuild the view.
     */
    override suspend fun removeSymbolFromWatchlist(symbol: String): UIState =
        networkStateHandler.doGetData {
            val watchlist: MutableList<WatchlistDomainV2> =
                watchlistRepository.getCachedWatchlist()

            // Both maps are read before the server call but changed only after it succeeds, so a
            // failed call leaves every cache untouched.
            val symbolQuoteV2PriceMap = watchlistRepository.getSymbolQuoteV2PriceMap()

            val sparklineMap = watchlistRepository.getSparklineMap()

            Timber.tag("WatchListViewUseCase").i("cachedOriginalParsedWatchList size before removal ${watchlist.size} with symbol to remove $symbol")

            // Remove/Delete symbol from watchlist
            val response =
                userRepository.removeSymbolV2(empty = "", symbols = symbol)

            // Return Failed State
            if (response?.response?.status != 200) return@doGetData WatchlistUIStateV2.RemoveWatchlistSymbolFailed

            Timber.tag("WatchListViewUseCase").i("Symbol removed by API ${response.symbols?.get(0)?.symbol}")

            // local list remove the removed symbol
            val removeResult = watchlist.removeIf { matchesSymbol(symbol = symbol, it = it) }

            Timber.tag("WatchListViewUseCase").i("cachedOriginalParsedWatchList size after removal ${watchlist.size} with result $removeResult")

            // local price and sparkline maps remove the removed symbol
            if (symbolQuoteV2PriceMap?.containsKey(symbol) == true) {
                symbolQuoteV2PriceMap.remove(symbol)
            }
            if (sparklineMap?.containsKey(symbol) == true) {
                sparklineMap.remove(symbol)
            }

            // Setting Local Watchlist
            with(watchlistRepository) {
                setWatchlistCache(watchlist)
                setSparklineMap(sparklineMap)
                setSymbolQuoteV2PriceMap(symbolQuoteV2PriceMap)
            }

            // When the last symbol is removed, this returns before the user singleton is changed
            // or saved.
            if (watchlist.isEmpty()) return@doGetData WatchlistUIStateV2.EmptyWatchlist

            // Local singleton of watchlist
            STApplication.getCurrentUser()?.let {
                it.watchlistPrices.remove(symbol)
                it.watchlist?.symbolSet?.remove(symbol)
                // Matched ignoring case here, while the cache removal above uses an exact match.
                it.watchlist.symbols.removeAll { item -> matchesSymbolIgnoreCase(symbol, item) }
            }
            SharedPreferencesManager.saveUser()

            // Get Filter Options
            val watchlistFilterSortOptions: FilterSortDomain =
                getWatchlistFilterSortOptions(watchlist)
            val filteredData = getFilteredData(
                null,
                watchlist
            )

            val sortedData =
                getSortedData(
                    null,
                    filteredData
                )

            val result = addGeminiAd(
                sortedData.map {
                    WatchlistViewItem.WatchlistSymbol(
                        it
                    )
                }
            )
            val symbols: List<String> = watchlist.map { sym -> sym.symbol.symbol }
            return@doGetData WatchlistUIStateV2.RemoveWatchlistSymbolSuccess(
                sortedData,
                result,
                symbols,
                watchlistFilterSortOptions,
                watchlistRepository.isGrowthFilterEnabled()
            )
        }

    /**
     * Local-only counterpart of removeSymbolFromWatchlist for a removal reported by an event.
     * There is no server call, and the cache and user updates are the same.
     */
    override suspend fun refreshSymbol(symbol: String): WatchlistUIStateV2 {
        Timber.tag("WatchListViewUseCase").i("Symbol removed by Event $symbol")
        val watchlist: MutableList<WatchlistDomainV2> =
            watchlistRepository.getCachedWatchlist()

        val symbolQuoteV2PriceMap = watchlistRepository.getSymbolQuoteV2PriceMap()

        val sparklineMap = watchlistRepository.getSparklineMap()

        Timber.tag("WatchListViewUseCase").i("cachedOriginalParsedWatchList size before removal ${watchlist.size}")

        // local list remove the removed symbol
        val removedByList = watchlist.removeIf { matchesSymbol(symbol = symbol, it = it) }

        Timber.tag("WatchListViewUseCase").i("cachedOriginalParsedWatchList size after removal ${watchlist.size} with result $removedByList")

        // local price and sparkline maps remove the removed symbol
        symbolQuoteV2PriceMap?.remove(symbol)
        sparklineMap?.remove(symbol)

        // Setting Local Watchlist
        with(watchlistRepository) {
            setWatchlistCache(watchlist)
            setSparklineMap(sparklineMap)
            setSymbolQuoteV2PriceMap(symbolQuoteV2PriceMap)
        }

        if (watchlist.isEmpty()) return WatchlistUIStateV2.EmptyWatchlist

        // Local singleton of watchlist
        STApplication.getCurrentUser()?.let {
            it.watchlistPrices.remove(symbol)
            it.watchlist?.symbolSet?.remove(symbol)
            it.watchlist.symbols.removeAll { item -> matchesSymbolIgnoreCase(symbol, item) }
        }
        SharedPreferencesManager.saveUser()

        // Get Filter Options
        val watchlistFilterSortOptions: FilterSortDomain =
            getWatchlistFilterSortOptions(watchlist)

        val filteredData = getFilteredData(
            null,
            watchlist
        )

        val sortedData =
            getSortedData(
                null,
                filteredData
            )

        // View items are built without addGeminiAd here, unlike the other list-building paths.
        val result = sortedData.map { WatchlistViewItem.WatchlistSymbol(it) }
        val symbols: List<String> = watchlist.map { sym -> sym.symbol.symbol }


        return WatchlistUIStateV2.RemoveWatchlistSymbolSuccess(
            sortedData,
            result,
            symbols,
            watchlistFilterSortOptions,
            watchlistRepository.isGrowthFilterEnabled()
        )
    }

    /**
     * Builds the filter chips in the order ALL, EQUITIES, CRYPTO. A chip is enabled only when the
     * list holds a matching item, and selected only when it matches the stored choice or the theme
     * default.
     */
    private suspend fun getFilterOptions(watchlistDomain: List<WatchlistDomainV2>): List<FilterDomainItem> {
        val lastSelectedFilterOption: FilterOption =
            FilterOption.valueOf(
                watchlistRepository.getFilterOption(themeManager.isSystemDarkMode())
                    ?: getDefaultFilterOption().name
            )

        Timber.tag("WatchListViewUseCase").i("LastSelectedWatchlistFilter is ${lastSelectedFilterOption.name}")

        val filterDomainItemList = mutableListOf<FilterDomainItem>()
        // No US, CA or IN item means the EQUITIES chip is disabled and unselected, even when
        // EQUITIES is the stored choice.
        if (watchlistDomain.anyMatch { isDomesticEquity(it) }) {
            filterDomainItemList.add(
                FilterDomainItem(
                    FilterOption.EQUITIES,
                    selected = lastSelectedFilterOption == FilterOption.EQUITIES,
                    enabled = true
                )
            )
        } else {
            filterDomainItemList.add(
                FilterDomainItem(
                    FilterOption.EQUITIES,
                    selected = false,
                    enabled = false
                )
            )
        }

        // The CRYPTO chip follows the same rule, using symbolUtilsV2's crypto check.
        if (watchlistDomain.anyMatch {
                isCryptoSymbolListed(
                    impl = this,
                    it = it
                )
            }) {

            filterDomainItemList.add(
                FilterDomainItem(
                    FilterOption.CRYPTO,
                    selected = lastSelectedFilterOption == FilterOption.CRYPTO,
                    enabled = true
                )
            )
        } else {
            filterDomainItemList.add(
                FilterDomainItem(
                    FilterOption.CRYPTO,
                    selected = false,
                    enabled = false
                )
            )
        }

        // A stored ALL selects the ALL chip outright, with no further checks.
        if (lastSelectedFilterOption == FilterOption.ALL) {
            filterDomainItemList.add(
                0,
                FilterDomainItem(FilterOption.ALL, selected = true, enabled = true)
            )

            return filterDomainItemList
        }

        val anyFilterSelected: Boolean = if (filterDomainItemList.isEmpty()) {
            false
        } else {
            filterDomainItemList.any { filterDomainItem -> filterDomainItem.selected }
        }

        // When the stored chip was disabled above, nothing is selected. For example, EQUITIES is
        // stored but the last US symbol has gone. ALL is then selected and stored.
        if (anyFilterSelected) {
            filterDomainItemList.add(
                0,
                FilterDomainItem(FilterOption.ALL, selected = false, enabled = true)
            )
        } else {
            filterDomainItemList.add(
                0,
                FilterDomainItem(FilterOption.ALL, selected = true, enabled = true)
            )
            // Storing ALL makes the getFilteredData call that follows in each load path show every
            // item instead of an empty equity list.
            applyFilter(FilterOption.ALL)
        }

        return filterDomainItemList
    }

    /**
     * Pairs the filter chips with one sort entry per SortOption value. The entry matching the
     * stored sort name, or A_Z when none is stored, is selected. getFilterOptions may reset the
     * stored filter as a side effect.
     */
    private suspend fun getWatchlistFilterSortOptions(watchlistDomain: List<WatchlistDomainV2>): FilterSortDomain {
        val lastUsedWatchlistSort =
            watchlistRepository.getSortOption()
        val sortOption: SortOption = SortOption.valueOf(lastUsedWatchlistSort ?: "A_Z")

        val watchlistFilterOptions: List<FilterDomainItem> = getFilterOptions(
            watchlistDomain
        )

        val watchlistSortDomainItems = SortOption.entries.map {
            WatchlistSortDomainItem(
                option = it,
                selected = it == sortOption
            )
        }
        return FilterSortDomain(
            filterList = watchlistFilterOptions,
            sortList = watchlistSortDomainItems
        )
    }

    /**
     * Dark mode defaults to CRYPTO, and light mode defaults to ALL.
     */
    private fun getDefaultFilterOption() =
        if (themeManager.isSystemDarkMode()) FilterOption.CRYPTO else FilterOption.ALL

    private fun getFilteredData(
        filterOption: FilterOption?,
        watchlist: List<WatchlistDomainV2>,
    ): List<WatchlistDomainV2> {

        // An explicit filterOption wins. Otherwise the stored name for the current dark-mode flag
        // is used, then the default. valueOf throws IllegalArgumentException if a stored name
        // matches no FilterOption.
        val selectedFilter: FilterOption = filterOption ?: FilterOption.valueOf(
            watchlistRepository.getFilterOption(themeManager.isSystemDarkMode())
                ?: getDefaultFilterOption().name
        )
        Timber.tag("WatchListViewUseCase").i("Current Filter is ${selectedFilter.name}")

        // ALL, and any option not listed, returns the input list unchanged.
        return when (selectedFilter) {
            FilterOption.EQUITIES -> {
                watchlist.filterList {
                    isEquityItem(this)
                }
            }

            FilterOption.CRYPTO -> {
                watchlist.filterList {
                    isCryptoWatchlistItem(
                        impl = this@WatchlistViewUseCaseImpl,
                        it = this
                    )
                }
            }

            else -> watchlist
        }
    }

    /**
     * Returns a new list ordered by the explicit option, or else by the stored sort name, or A_Z
     * when none is stored.
     */
    private fun getSortedData(
        sortOption: SortOption?,
        watchlist: List<WatchlistDomainV2>,
    ): List<WatchlistDomainV2> {
        val selectedSort: SortOption = sortOption
            ?: SortOption.valueOf(watchlistRepository.getSortOption() ?: SortOption.A_Z.name)
        Timber.tag("WatchListViewUseCase").i("Current Sorting is ${selectedSort.name}")

        return when (selectedSort) {
            SortOption.A_Z -> {
                // Compares symbol strings by code point, so uppercase letters sort before
                // lowercase.
                watchlist.sortedBy { it.symbol.symbol }
            }

            SortOption.TRENDING -> {
                watchlist.sortedByDescending { it.trendingScore }
            }

            SortOption.GAIN -> {
                // percentChange is nullable, and Kotlin orders null before any value. GAIN
                // therefore puts items without a price last and LOSS puts them first. For example,
                // changes 2.0, null and -1.0 give 2.0, -1.0, null for GAIN and null, -1.0, 2.0 for
                // LOSS.
                watchlist.sortedByDescending { it.priceDetails?.percentChange }
            }

            SortOption.LOSS -> {
                watchlist.sortedBy { it.priceDetails?.percentChange }
            }

            // MY_SORT keeps the input order, which for the cached list is the server's order.
            SortOption.MY_SORT -> {
                watchlist
            }
        }
    }

}
