/*
 * Builds the "today's earnings" screen state from the regional earnings calendar. The calendar is
 * reordered using the user's watchlist symbols and the India flag. The entry for today's date key
 * is then picked out, and prices for its symbols are fetched in one batched quote request. The
 * stocks are mapped into a TodaysEarningsDomain capped by maxItems. Network work runs inside
 * NetworkStateHandler.doGetData. Later quote pushes go through processSymbolQuote against the
 * domain already built, and listItems supplies that domain's symbols in display order.
 */
package org.pelnenex.android.activity.explore.todaysearnings.usecase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase
import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2
import org.pelnenex.android.activity.explore.earningscalendar.repository.EarningsCalendarRepositoryV2
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsDomain
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsUIState
import org.pelnenex.android.activity.explore.todaysearnings.mapper.TodaysEarningsMapper
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

import timber.log.Timber

/**
 * Holds no mutable state of its own; every call reads fresh data from the injected repositories
 * and the device clock.
 */
class TodaysEarningsUseCaseImpl @Inject constructor(
    private val earningsCalendarRepositoryV2: EarningsCalendarRepositoryV2,
    private val earningsCalendarSortUseCase: EarningsCalendarSortUseCase,
    private val networkStateHandler: NetworkStateHandler,
    private val localeManagerUtils: LocaleManagerUtils,
    private val watchlistRepository: WatchlistRepository,
    private val quoteRepository: QuoteRepository,
    private val todaysEarningsMapper: TodaysEarningsMapper
) : TodaysEarningsUseCase {

    /**
     * A null calendar yields UIState.ServerError before any sorting or price fetch happens.
     * Otherwise the result is a success or an empty state depending on the built domain. A
     * maxItems of -1 keeps every stock for today.
     */
    override suspend fun fetchTodaysEarnings(maxItems: Int): UIState {
        return networkStateHandler.doGetData {
            // The region code selects which calendar the repository returns.
            val region = localeManagerUtils.getRegionCode()

            // Get today's earnings calendar
            val calendarResponse = earningsCalendarRepositoryV2.getEarningsCalendar(region)
                ?: return@doGetData UIState.ServerError()

            // Apply sorting
            val sortedCalendarResponse = getSortedCalendarResponse(calendarResponse)

            // Get session data flag
            val isSessionDataEnabled = earningsCalendarRepositoryV2.isSessionDataEnabled()

            // The session-data flag is read once here and passed to the mapper for every item.
            val todaysEarningsData = processEarningsData(
                sortedCalendarResponse,
                maxItems,
                isSessionDataEnabled
            )

            // Whether any earnings exist is decided by the domain's hasEarnings, so an empty-state
            // check elsewhere must agree with it.
            if (todaysEarningsData.hasEarnings) {
                TodaysEarningsUIState.TodaysEarningsSuccess(todaysEarningsData)
            } else {
                TodaysEarningsUIState.TodaysEarningsEmpty
            }
        }
    }

    /**
     * Returns null in three cases: the quote has no symbol, there is no current domain, or the
     * symbol is not among today's items. Otherwise it returns the re-mapped item paired with its
     * symbol so the caller can locate and replace it.
     */
    override suspend fun processSymbolQuote(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        currentEarningsData: TodaysEarningsDomain?
    ): Pair<TodaysEarningsItem, String>? {
        val symbol = symbolQuoteV2PriceDTO.symbol ?: return null

        return currentEarningsData?.findBySymbol(symbol)?.let { currentItem ->
            val updatedItem = updateItemWithPrice(currentItem, symbolQuoteV2PriceDTO)
            Pair(updatedItem, symbol)
        }
    }

    /**
     * Keeps the domain's order, which is the sorted and capped order; a null domain gives an empty
     * list.
     */
    override fun listItems(earningsData: TodaysEarningsDomain?): List<String> {
        return earningsData?.todaysEarnings?.map { it.symbol } ?: emptyList()
    }

    /**
     * Extracts today's stocks once to decide whether a price request is worth making at all.
     */
    private suspend fun processEarningsData(
        sortedCalendarResponse: CalendarResponseV2,
        maxItems: Int,
        isSessionDataEnabled: Boolean
    ): TodaysEarningsDomain {
        val todayDate = getTodayDate()

        val availableDates = sortedCalendarResponse.earnings?.keys?.toList() ?: emptyList()

        // Get symbols for today from calendar
        val symbolsList = sortedCalendarResponse.earnings?.get(todayDate)?.stocks?.mapNotNull { it.symbol }.orEmpty()

        // No symbols for today, either because the date key is absent or because no stock has a
        // symbol, skips the network call. Mapping still runs with a null price map, so stocks
        // without symbols still become items.
        if (symbolsList.isEmpty()) {
            Timber.d("TodaysEarnings: No symbols found - mapping without price data")
            return mapToTodaysEarningsDomain(sortedCalendarResponse, null, maxItems, isSessionDataEnabled)
        }

        // Fetch current prices for all symbols
        val symbolQuoteV2PricesMap = fetchPriceData(symbolsList)
        return mapToTodaysEarningsDomain(sortedCalendarResponse, symbolQuoteV2PricesMap, maxItems, isSessionDataEnabled)
    }

    private suspend fun mapToTodaysEarningsDomain(
        calendarResponse: CalendarResponseV2,
        symbolQuoteV2PricesMap: Map<String, SymbolQuoteV2PriceDTO?>?,
        maxItems: Int,
        isSessionDataEnabled: Boolean
    ): TodaysEarningsDomain {
        val todayDate = getTodayDate()
        // Today's key is read again from the device clock, so it must match the yyyy-MM-dd keys of
        // the calendar map.
        val todayStocks = calendarResponse.earnings?.get(todayDate)?.stocks

        // The cap applies after sorting, so with 8 stocks and maxItems 5 the first 5 sorted stocks
        // are kept. take(0) gives an empty list, and take rejects any other negative value with
        // IllegalArgumentException.
        val earningsItems = todayStocks?.let { stocks ->
            // Use maxItems = -1 to display all items, otherwise limit to maxItems
            val stocksToMap = if (maxItems == -1) stocks else stocks.take(maxItems)
            // mapNotNull drops any stock for which the mapper returns null.
            stocksToMap.mapNotNull { stock ->
                if (symbolQuoteV2PricesMap != null) {
                    // If the map exists but lacks this symbol, priceDTO is null. The price-aware
                    // mapper is still used, which differs from the branch taken when the whole
                    // fetch failed.
                    val priceDTO = symbolQuoteV2PricesMap[stock.symbol]

                    Timber.d("TodaysEarnings: Price data found for ${stock.symbol}: ${priceDTO != null}")

                    todaysEarningsMapper.mapStockToEarningsItemV2(
                        stock = stock,
                        symbolQuoteV2Price = priceDTO,
                        isSessionDataEnabled = isSessionDataEnabled
                    )
                } else {
                    // Map without price data
                    Timber.d("TodaysEarnings: Mapping ${stock.symbol} without price data")
                    todaysEarningsMapper.mapStockToEarningsItemWithoutPriceV2(
                        stock = stock,
                        isSessionDataEnabled = isSessionDataEnabled
                    )
                }
            }
        } ?: emptyList()

        return TodaysEarningsDomain(
            todaysEarnings = earningsItems,
            currentDate = todayDate
        )
    }

    /**
     * Sends all symbols in one comma-joined request, e.g. ["AAPL","MSFT"] becomes "AAPL,MSFT". Any
     * non-Success state becomes null, so the earnings list still renders without prices rather
     * than failing.
     */
    private suspend fun fetchPriceData(symbols: List<String>): MutableMap<String, SymbolQuoteV2PriceDTO?>? {
        val symbolsString = symbols.joinToString(",")

        val priceUiState = networkStateHandler.doGetData {
            val prices = quoteRepository.getSymbolsQuotePrice(symbolsString)
            if (prices != null) UIState.Success(prices) else UIState.ServerError()
        }

        // Return price data or null if failed (mapper will handle null case)
        return if (priceUiState is UIState.Success<*>) {
            // The cast is unchecked; the map's element types are not verified at runtime.
            priceUiState.data as MutableMap<String, SymbolQuoteV2PriceDTO?>
        } else {
            null
        }
    }

    /**
     * Delegates entirely to the mapper, so price-update rules live there, not here.
     */
    suspend fun updateItemWithPrice(
        currentItem: TodaysEarningsItem,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): TodaysEarningsItem {
        return todaysEarningsMapper.updateEarningsItemWithPrice(
            currentItem = currentItem,
            symbolQuoteV2Price = symbolQuoteV2PriceDTO
        )
    }

    /**
     * Apply sorting to the earnings calendar response using watchlist symbols and India flag
     */
    private suspend fun getSortedCalendarResponse(calendarResponse: CalendarResponseV2): CalendarResponseV2 {
        // A sorting exception is logged and rethrown, so it reaches the doGetData wrapper in
        // fetchTodaysEarnings instead of falling back to the unsorted calendar.
        Timber.d("TodaysEarnings: getSortedCalendarResponse() called")

        // Get watchlist symbols from repository
        val watchlistSymbols = getWatchlistSymbolsForSorting()
        Timber.d("TodaysEarnings: Retrieved watchlist symbols: ${watchlistSymbols.size} symbols")

        // Get India experience flag from LocaleManager
        val isIndiaExperience = localeManagerUtils.isIndia()
        Timber.d("TodaysEarnings: India experience: $isIndiaExperience")

        return try {
            // Apply sorting using the sort use case
            val sortedResponse = earningsCalendarSortUseCase.sortCalendarResponse(
                calendarResponse = calendarResponse,
                watchlistSymbols = watchlistSymbols,
                isIndiaExperience = isIndiaExperience
            )

            Timber.d("TodaysEarnings: Sorting completed successfully")
            sortedResponse
        } catch (e: Exception) {
            Timber.e("TodaysEarnings: Error in sorting - ${e.message}")
            throw e
        }
    }

    /**
     * Get watchlist symbols from repository for sorting
     */
    private suspend fun getWatchlistSymbolsForSorting(): List<String> {
        // A null watchlist becomes an empty list, so sorting still runs without watchlist
        // priority.
        return watchlistRepository.getWatchlistSymbolsAsListOfString() ?: emptyList<String>()
    }

    /**
     * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. It uses
     * the default time zone, while Locale.US keeps the digits ASCII.
     */
    private fun getTodayDate(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return dateFormat.format(Date())
    }
}
