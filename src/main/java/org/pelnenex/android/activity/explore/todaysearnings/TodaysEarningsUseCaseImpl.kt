/*
 * Builds the list of today's earnings announcements with live prices. getTodaysEarnings runs
 * inside networkStateHandler.doGetData and fetches the calendar for the current locale. It ranks
 * the calendar with the watchlist symbols through earningsCalendarSortUseCase. processEarningsData
 * then requests quotes for all of today's symbols, and mapToTodaysEarningsDomain turns the stocks
 * into items. Later socket price ticks are applied to single items through
 * processSocketPriceUpdate, which goes through the same mapper.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscalendar.repository.EarningsCalendarRepository
import org.pelnenex.android.activity.earningscalendar.usecase.EarningsCalendarSortUseCase
import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.model.calendar.CalendarResponse
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

class TodaysEarningsUseCaseImpl @Inject constructor(
    private val earningsCalendarRepository: EarningsCalendarRepository,
    private val earningsCalendarSortUseCase: EarningsCalendarSortUseCase,
    private val networkStateHandler: NetworkStateHandler,
    private val localeManagerUtils: LocaleManagerUtils,
    private val watchlistRepository: WatchlistRepository,
    private val quoteRepository: QuoteRepository,
    private val todaysEarningsMapper: TodaysEarningsMapper,
) : TodaysEarningsUseCase {

    override suspend fun getTodaysEarnings(
        maxItems: Int,
    ): UIState {
        // A null calendar gives ServerError. Otherwise hasEarnings chooses between the Success
        // state and the Empty state.
        return networkStateHandler.doGetData {
            val response = earningsCalendarRepository.getEarningsCalendar(localeManagerUtils.getLocale())
            if (response != null) {
                val sortedCalendarResponse = getSortedCalendarResponse(response)
                val earningsData = processEarningsData(sortedCalendarResponse, maxItems)
                if (earningsData.hasEarnings()) {
                    TodaysEarningsUIState.TodaysEarningsSuccess(earningsData)
                } else {
                    TodaysEarningsUIState.TodaysEarningsEmpty
                }
            } else {
                UIState.ServerError()
            }
        }
    }

    override suspend fun processSocketPriceUpdate(
        symbolPriceV2: SymbolPriceV2,
        currentEarningsData: TodaysEarningsDomain?,
    ): Pair<TodaysEarningsItem, String>? {
        // Returns null when the tick has no symbol or the symbol is not in the current data. Ticks
        // for symbols that are not shown are therefore dropped.
        val symbol = symbolPriceV2.symbol ?: return null
        val existingItem = currentEarningsData?.findBySymbol(symbol) ?: return null
        val updatedItem = updateItemWithPrice(existingItem, symbolPriceV2)
        return Pair(updatedItem, symbol)
    }

    override fun mapToItems(earningsData: TodaysEarningsDomain?): List<String> {
        // Returns the item symbols in display order, or an empty list when there is no data yet.
        return earningsData?.todaysEarnings?.map { it.symbol } ?: emptyList()
    }

    // Updates an earnings item with a new price through the mapper
    suspend fun updateItemWithPrice(
        currentItem: TodaysEarningsItem,
        symbolPriceV2: SymbolPriceV2,
    ): TodaysEarningsItem {
        return todaysEarningsMapper.updateItemPrice(currentItem, symbolPriceV2)
    }

    private suspend fun fetchPriceData(symbolsList: List<String>): MutableMap<String, SymbolPriceV2?>? {
        // All symbols go in one request. For example, ["AAPL", "MSFT"] becomes "AAPL,MSFT".
        val symbols = symbolsList.joinToString(",")

        val state = networkStateHandler.doGetData {
            val response = quoteRepository.getSymbolPricesV2(symbols)
            if (response != null) {
                UIState.Success(response)
            } else {
                UIState.ServerError()
            }
        }

        // Any state other than Success gives null. The items are then built by mapStock, without
        // prices, so a failed quote call does not fail the whole screen.
        return when (state) {
            is UIState.Success<*> -> state.data as MutableMap<String, SymbolPriceV2?>
            else -> null
        }
    }

    private fun getTodayDateString(): String {
        // Locale.US keeps the digits and separators fixed whatever the device locale, so the
        // string can work as a key into earnings. The date comes from the device's default time
        // zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return dateFormat.format(Date())
    }

    private suspend fun getSortedCalendarResponse(
        responseData: CalendarResponse,
    ): CalendarResponse {
        // The sort use case takes Symbol objects, so the plain symbol names stored in the
        // watchlist are wrapped first.
        val watchedSymbols = getWatchlistSymbolsForSorting()
        val needsFormatting = localeManagerUtils.needsFormatting()
        return earningsCalendarSortUseCase.sortCalendarResponse(responseData, watchedSymbols, needsFormatting)
    }

    private suspend fun getWatchlistSymbolsForSorting(): List<Symbol> {
        val localSymbols = watchlistRepository.getLocalSymbols()

        return localSymbols.map { symbolName ->
            Symbol().apply { symbol = symbolName }
        }
    }

    private suspend fun mapToTodaysEarningsDomain(
        calendarResponse: CalendarResponse,
        symbolPricesMap: MutableMap<String, SymbolPriceV2?>?,
        maxItems: Int,
    ): TodaysEarningsDomain {
        val todayDate = getTodayDateString()
        val todaysStocks = calendarResponse.earnings[todayDate]?.stocks

        if (todaysStocks == null) {
            return TodaysEarningsDomain(emptyList(), todayDate)
        }

        // A maxItems of -1 means no limit. Otherwise the first maxItems stocks are kept in sorted
        // order; for example, 3 of 10 keeps the top three. Prices were already fetched for all of
        // today's symbols, not only the ones kept.
        val stocksToProcess = if (maxItems == -1) {
            todaysStocks
        } else {
            todaysStocks.take(maxItems)
        }

        // mapNotNull drops any stock the mapper returns null for. When the map exists but has no
        // entry for a symbol, mapToItem receives a null price.
        val earningsItems = stocksToProcess.mapNotNull { stock ->
            if (symbolPricesMap != null) {
                val symbolPriceV2 = symbolPricesMap[stock.symbol]
                todaysEarningsMapper.mapToItem(stock, symbolPriceV2)
            } else {
                todaysEarningsMapper.mapStock(stock)
            }
        }

        return TodaysEarningsDomain(earningsItems, todayDate)
    }

    private suspend fun processEarningsData(
        sortedCalendarResponse: CalendarResponse,
        maxItems: Int,
    ): TodaysEarningsDomain {
        val today = getTodayDateString()
        val stocksForToday = sortedCalendarResponse.earnings[today]?.stocks
        // Stocks without a symbol are left out of the quote request, but they still reach the
        // mapper later.
        val symbolsList = stocksForToday?.mapNotNull { it.symbol } ?: emptyList()

        // No symbols means there is nothing to quote, so the network call is skipped and items are
        // built without prices.
        if (symbolsList.isEmpty()) {
            return mapToTodaysEarningsDomain(sortedCalendarResponse, null, maxItems)
        }

        val symbolPricesMap = fetchPriceData(symbolsList)
        return mapToTodaysEarningsDomain(sortedCalendarResponse, symbolPricesMap, maxItems)
    }
}
