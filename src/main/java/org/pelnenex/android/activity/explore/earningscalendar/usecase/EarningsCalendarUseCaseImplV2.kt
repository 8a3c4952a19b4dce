package org.pelnenex.android.activity.explore.earningscalendar.usecase

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import kotlin.math.abs

import org.pelnenex.android.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarUIState
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.ProcessedCalendarResponse
import org.pelnenex.android.activity.explore.earningscalendar.mapper.EarningsCalendarDisplayMapper
import org.pelnenex.android.activity.explore.earningscalendar.repository.EarningsCalendarRepositoryV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

import timber.log.Timber

/**
 * Implementation of EarningsCalendarUseCaseV2 that handles business logic
 * for fetching and processing earnings calendar data.
 */
class EarningsCalendarUseCaseImplV2 @Inject constructor(
    private val repository: EarningsCalendarRepositoryV2,
    private val quoteRepository: QuoteRepository,
    private val watchlistRepository: WatchlistRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val displayMapper: EarningsCalendarDisplayMapper,
    private val localeManagerUtils: LocaleManagerUtils
) : EarningsCalendarUseCaseV2 {

    /**
     * Last watchlist symbols fetched from the watchlist repository
     */
    private var watchlistSymbols: List<String> = emptyList()

    /**
     * Caps how many symbols go into one price request. processCalendarWithPrices uses its own
     * literal 500.
     */
    private val symbolLimit = 500

    override suspend fun loadEarningsCalendar(): UIState {
        Timber.tag("EarningsCalendarUseCaseV2").d("getEarningsCalendar() called")
        return networkStateHandler.doGetData {
            // Any experience other than India falls back to the US country value.
            val selectedCountry = if (localeManagerUtils.getExperience() == Experience.India)
                Experience.India.value else Experience.US.value
            Timber.tag("EarningsCalendarUseCaseV2")
                .d("Selected country: $selectedCountry")

            // Fetch earnings calendar data
            val calendarResponse = repository.getEarningsCalendar(selectedCountry)
            Timber.tag("EarningsCalendarUseCaseV2")
                .d("API Response: calendarResponse=${calendarResponse != null}")

            // Only a null response is a server error. A response with no earnings is still
            // processed as a success.
            calendarResponse?.let { rawResponse ->
                processCalendarWithPrices(rawResponse)
            } ?: UIState.ServerError()
        }
    }

    /**
     * Get earnings calendar data for a specific date range
     * @param from Start date
     * @param to End date
     * @param targetDate Optional target date to automatically select
     */
    override suspend fun getEarningsCalendarByDateRange2(
        from: String,
        to: String,
        targetDate: String?
    ): UIState {
        Timber.tag("EarningsCalendarUseCaseV2").d("getEarningsCalendarByDateRange() called with from=$from, to=$to")
        return networkStateHandler.doGetData {
            // Get the selected country
            val selectedCountry = if (localeManagerUtils.getExperience() == Experience.India)
                Experience.India.value else Experience.US.value

            Timber.tag("EarningsCalendarUseCaseV2").d("Selected country: $selectedCountry")

            // Fetch earnings calendar data for the specified date range
            val calendarResponse = repository.getEarningsCalendarByDateRange(selectedCountry, from, to)
            Timber.tag("EarningsCalendarUseCaseV2").d("API Response by date range: calendarResponse=${calendarResponse != null}")

            calendarResponse?.let { rawResponse ->
                processCalendarWithPrices(rawResponse, targetDate)
            } ?: UIState.ServerError()
        }
    }

    /**
     * Get earnings calendar data for a specific day using existing data from domain models.
     * Automatically fetches live price data for displayed stocks.
     * @param position The position in the ordered list
     */
    override suspend fun selectDay(
        position: Int,
        weekDisplayData: EarningsCalendarDomain
    ): UIState {
        Timber.tag("EarningsCalendarUseCaseV2").d("getEarningsForDay() called with position=$position")
        return networkStateHandler.doGetData {
            // Get the ordered earnings from the existing domain data
            val orderedEarnings = weekDisplayData.orderedEarnings
            Timber.tag("EarningsCalendarUseCaseV2").d("OrderedEarnings size: ${orderedEarnings?.size}")

            // A null list or an out-of-range position gives the error state. The warning is logged
            // only when the list exists.
            if (orderedEarnings != null && position < orderedEarnings.size && position >= 0) {
                val earningsItem = orderedEarnings[position]
                val symbols = earningsItem.stocks.take(symbolLimit)
                if (symbols.isNotEmpty()) {
                    // Fetch price data for the displayed symbols
                    val priceData = fetchPriceDataSafe(symbols.joinToString(",") { it.originalSymbol })
                    EarningsCalendarUIState.EarningsCalendarDisplaySuccess(
                        displayMapper.mapDomainResponse(weekDisplayData, priceData, position)
                    )
                } else {
                    // No symbols to fetch price data for
                    EarningsCalendarUIState.EarningsCalendarDisplaySuccess(
                        displayMapper.mapDomainResponse(weekDisplayData,null, position)
                    )
                }
            } else {
                if (orderedEarnings != null) {
                    Timber.tag("EarningsCalendarUseCaseV2").w("Invalid position: position=$position, orderedEarnings size=${orderedEarnings.size}")
                }
                EarningsCalendarUIState.EarningsCalendarError(R.string.earnings_calendar_error)
            }
        }
    }

    /**
     * Process raw API response by converting HashMap to List<EarningsV2>
     * This is where we create the computed domain models with milliseconds and fullDate
     *
     * @param rawResponse Raw API response with HashMap
     * @return Processed response with ordered earnings list
     */
    private fun processCalendarResponse(rawResponse: CalendarResponseV2): ProcessedCalendarResponse {
        // Convert HashMap to List<EarningsV2> with computed fields
        val earningsMap = rawResponse.earnings

        if (earningsMap != null && earningsMap.isNotEmpty()) {
            Timber.tag("EarningsCalendarUseCaseV2").d("Processing ${earningsMap.size} earnings entries from HashMap")

            val processedEarnings = mutableListOf<EarningsV2>()
            // Parsing uses the default time zone, so each key becomes local midnight of that day.
            // The formatter is created per call and not shared.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

            earningsMap.forEach { (dateKey, earnings) ->
                // Parse the date key to get milliseconds and fullDate
                val dateMilliseconds = try {
                    // A date key that fails to parse gets 0L, which makes that entry sort before
                    // every real date and never win the closest-to-today search unless all entries
                    // failed.
                    dateFormat.parse(dateKey).time
                } catch (e: Exception) {
                    Timber.tag("EarningsCalendarUseCaseV2").e(e, "Failed to parse date: $dateKey, using 0L as fallback")
                    0L
                }

                // Create EarningsV2 with computed fields using .copy()
                val earningsWithComputedFields = earnings.copy(
                    dateMilliseconds = dateMilliseconds,
                    fullDate = dateKey
                )
                processedEarnings.add(earningsWithComputedFields)
            }

            // Sort by dateMilliseconds for consistent ordering
            if (processedEarnings.size > 1) {
                // sortBy is stable, so entries with equal milliseconds keep their map iteration
                // order.
                processedEarnings.sortBy { it.dateMilliseconds }
            }

            Timber.tag("EarningsCalendarUseCaseV2").d("Processed ${processedEarnings.size} earnings entries")

            return ProcessedCalendarResponse(
                dateFrom = rawResponse.dateFrom,
                dateTo = rawResponse.dateTo,
                earnings = rawResponse.earnings,
                orderedEarnings = processedEarnings
            )
        } else {
            Timber.tag("EarningsCalendarUseCaseV2").w("No earnings data to process - earnings map is null or empty")
            // An empty or null map still produces a success response, but with no days. The later
            // getOrNull then yields null and no price fetch happens.
            return ProcessedCalendarResponse(
                dateFrom = rawResponse.dateFrom,
                dateTo = rawResponse.dateTo,
                earnings = rawResponse.earnings,
                orderedEarnings = emptyList()
            )
        }
    }

    /**
     * Core logic to process the calendar response and fetch price data.
     * It handles finding the target date, mapping to display models,
     * and enriching with price data.
     */
    private suspend fun processCalendarWithPrices(
        rawResponse: CalendarResponseV2,
        targetDate: String? = null
    ): EarningsCalendarUIState {
        val processedResponse = processCalendarResponse(rawResponse)

        // Find the initial selected position before mapping
        val initialSelectedPosition = if (targetDate != null) {
            // An unmatched targetDate makes findIndexByDate return 0, so the first day is selected
            // rather than an error.
            findIndexByDate(processedResponse, targetDate)
        } else {
            findTodayOrClosestIndex(processedResponse)
        }

        // FIRST: Map to display models with the initial position
        val domainResponse = displayMapper.mapProcessedResponse(
            processedResponse,
            null,
            isSessionDataEnabled = repository.isSessionDataEnabled(),
            selectedPosition = initialSelectedPosition,
        )

        // THEN: Fetch live price data for the initially selected day only
        val selectedItem = processedResponse.orderedEarnings.getOrNull(initialSelectedPosition)

        val finalDomainResponse = if (selectedItem != null && selectedItem.stocks.isNotEmpty()) {
            val limitedSymbols = selectedItem.stocks.take(500)
            // This joins symbol rather than originalSymbol.
            val symbols = limitedSymbols.joinToString(",") { it.symbol.toString() }
            val priceData = fetchPriceDataSafe(symbols)
            // A null result from mapping with prices falls back to the price-less response, so the
            // screen still gets a success state.
            displayMapper.mapDomainResponse(domainResponse, priceData, initialSelectedPosition) ?: domainResponse
        } else {
            domainResponse
        }
        return EarningsCalendarUIState.EarningsCalendarDisplaySuccess(finalDomainResponse)
    }

    private fun findIndexByDate(
        response: ProcessedCalendarResponse,
        targetDate: String
    ): Int {
        // fullDate is the raw map key, so targetDate must match it exactly in yyyy-MM-dd form.
        val foundIndex = response.orderedEarnings.indexOfFirst { it.fullDate == targetDate }
        return if (foundIndex >= 0) {
            foundIndex
        } else {
            0
        }
    }

    /**
     * Find the position of today's date in the ordered earnings list
     * Returns the position of the closest date if today's date is not found
     */
    fun findTodayOrClosestIndex(calendarResponse: ProcessedCalendarResponse): Int {
        // Today is formatted in the default time zone and compared as a string with fullDate, so
        // the exact match follows the device's date, not UTC.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        
        // First try to find exact match for today
        val exactMatchIndex = calendarResponse.orderedEarnings.indexOfFirst { it.fullDate == today }
        if (exactMatchIndex >= 0) {
            Timber.tag("EarningsCalendarUseCaseV2").d("Today's date $today found at position $exactMatchIndex")
            return exactMatchIndex
        }
        
        // If today is not found, find the closest date
        val todayMilliseconds = System.currentTimeMillis()
        var closestIndex = 0
        var minDifference = Long.MAX_VALUE
        
        calendarResponse.orderedEarnings.forEachIndexed { index: Int, earnings: EarningsV2 ->
            val difference = abs(earnings.dateMilliseconds - todayMilliseconds)
            // The strict less-than means that on a tie the earlier index, which is the earlier
            // date, is kept. An empty list returns 0.
            if (difference < minDifference) {
                minDifference = difference
                closestIndex = index
            }
        }
        
        Timber.tag("EarningsCalendarUseCaseV2").d("Today's date $today not found, using closest date at position $closestIndex")
        return closestIndex
    }

    /**
     * Fetch price data for a list of symbols and return the map or null on failure.
     */
    private suspend fun fetchPriceDataSafe(symbolsString: String): Map<String, SymbolQuoteV2PriceDTO>? {
        Timber.tag("EarningsCalendarUseCaseV2").d("fetchPriceDataSafe() called with symbols: $symbolsString")
        // The nested doGetData turns any price-fetch failure into null, so a failed quote call
        // never fails the calendar request that wraps it.
        val priceDataResult = networkStateHandler.doGetData {
            val result = quoteRepository.getSymbolsQuotePrice(symbolsString)
            Timber.tag("EarningsCalendarUseCaseV2").d("Price data result: ${result?.size} symbols")
            if (result != null) {
                UIState.Success(result)
            } else {
                UIState.ServerError()
            }
        }
        // The unchecked cast relies on Success here only ever wrapping the map returned by
        // getSymbolsQuotePrice.
        return if (priceDataResult is UIState.Success<*>) {
            @Suppress("UNCHECKED_CAST")
            priceDataResult.data as Map<String, SymbolQuoteV2PriceDTO>
        } else {
            Timber.tag("EarningsCalendarUseCaseV2").w("Failed to get price data: $priceDataResult")
            null
        }
    }

    suspend fun getWatchlistSymbols(): List<String> {
        // A null result returns an empty list and leaves the stored watchlistSymbols unchanged.
        val symbols = watchlistRepository.getWatchlistSymbolsAsListOfString()
        if (symbols != null) {
            watchlistSymbols = symbols
            return symbols
        }
        return emptyList()
    }

    /**
     * Sort the calendar data by watchlist symbols

    Logic:
    Day 1 stocks:  [AAPL, MSFT, TSLA]  - No watchlist symbols
    Day 2 stocks:  [NVDA, AMD, META]   - No watchlist symbols
    Day 3 stocks: [JPM, BAC, RELIANCE, INFY, TCS, RELIANCE]  - RELIANCE is in watchlist!
    Day 4 stocks:  [GOOGL, AMZN]       - No watchlist symbols

     */
    suspend fun sortCalendarByWatchlist(weekDisplayData: EarningsCalendarDomain): UIState {
        return networkStateHandler.doGetData {
            val watchlistSymbolsSet = getWatchlistSymbols().toSet()
            // With no watchlist symbols, the input is returned unchanged and no reordering is
            // done.
            if (watchlistSymbolsSet.isEmpty()) {
                EarningsCalendarUIState.EarningsCalendarDisplaySuccess(weekDisplayData)
            }else{
            val updatedOrderedEarnings = weekDisplayData.orderedEarnings?.map { earningsDomain ->
                val (watchlistSymbols, otherSymbols) = earningsDomain.stocks.partition {
                    watchlistSymbolsSet.contains(it.originalSymbol)
                }
                // Create a new EarningsDomain with the sorted stocks.
                earningsDomain.copy(stocks = watchlistSymbols + otherSymbols)
            }

            // A null orderedEarnings stays null, because the safe-call map yields null.
            val updatedWeekDisplayData = weekDisplayData.copy(
                orderedEarnings = updatedOrderedEarnings
            )
            EarningsCalendarUIState.EarningsCalendarDisplaySuccess(updatedWeekDisplayData)
        }
        }

    }

    companion object
}
