/*
 * Builds the earnings-calendar screen model from a processed calendar response and a
 * symbol-to-quote price map, and rebuilds that model when the user picks another day. A full build
 * produces the header and the per-day stock rows. The header holds the month/year title, a week
 * date, one horizontal chip per earnings day with position-aware backgrounds and a short symbol
 * summary, and a reporting title. Each stock row carries formatted price data. A selection update
 * starts from an already built model: it flips the selection flags, recomputes the reporting title
 * and re-prices only the newly selected day's stocks. Dates arrive as "yyyy-MM-dd" strings and are
 * compared with the device's current date; parse failures are logged and replaced by the current
 * date or fixed text. The mapper keeps no state between calls beyond its two injected helpers.
 */
package org.pelnenex.android.activity.explore.earningscalendar.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.pelnenex.android.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsCalendarHeaderDisplayDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsDescriptionData
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsDisplayItemDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsHorizontalDisplayItemDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.ProcessedCalendarResponse
import org.pelnenex.android.activity.explore.earningscalendar.domain.ReportingTitleDisplayDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockDisplayItemDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockPriceDisplayDomain
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.util.extensions.hasAnyPriceData
import timber.log.Timber

/**
 * Implementation of EarningsCalendarDisplayMapper
 */
internal class EarningsCalendarDisplayMapperImpl @Inject constructor(
    private val symbolUtilsV2: SymbolUtilsV2,
    private val priceUtil: PriceUtil
) : EarningsCalendarDisplayMapper {

    /**
     * Full build used for a fresh response; selectedPosition is an index into orderedEarnings, and
     * isSessionDataEnabled decides whether stock rows carry an earnings time.
     */
    override suspend fun mapProcessedResponse(
        calendarResponse: ProcessedCalendarResponse,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        selectedPosition: Int,
        isSessionDataEnabled: Boolean
    ): EarningsCalendarDomain {
        return mapToCalendarDisplayDomain(calendarResponse, symbolQuoteV2PriceMap, selectedPosition, isSessionDataEnabled)
    }

    /**
     * Cheap re-selection path: reuses an already mapped model instead of re-running date
     * formatting and symbol descriptions, refreshing prices only for the chosen day.
     */
    override suspend fun mapDomainResponse(
        originalDisplayResponse: EarningsCalendarDomain,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        selectedPosition: Int
    ): EarningsCalendarDomain {
        return updateCalendarSelectionDomain(originalDisplayResponse, symbolQuoteV2PriceMap, selectedPosition)
    }

    /**
     * Maps ProcessedCalendarResponse directly to EarningsCalendarDomain
     */
    private suspend fun mapToCalendarDisplayDomain(
        calendarResponse: ProcessedCalendarResponse,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        selectedPosition: Int,
        isSessionDataEnabled: Boolean
    ): EarningsCalendarDomain {
        // Map header data directly
        val headerDisplay = mapToHeaderDisplay(calendarResponse, selectedPosition)

        // Map orderedEarnings to display domain, passing session flag
        val displayEarnings = mapToDisplayEarnings(calendarResponse.orderedEarnings, symbolQuoteV2PriceMap, isSessionDataEnabled)

        // dateFrom and dateTo pass through unchanged; header and rows are both built from the same
        // orderedEarnings, so chip index i and row index i describe the same day.
        return EarningsCalendarDomain(
            dateFrom = calendarResponse.dateFrom,
            dateTo = calendarResponse.dateTo,
            headerData = headerDisplay,
            orderedEarnings = displayEarnings
        )
    }

    private suspend fun mapToHeaderDisplay(
        calendarResponse: ProcessedCalendarResponse,
        selectedPosition: Int
    ): EarningsCalendarHeaderDisplayDomain {
        // Month/year and week date both come from the first earnings day, while the chips and
        // reporting title depend on selectedPosition.
        return EarningsCalendarHeaderDisplayDomain(
            monthYearText = monthYearTitle(calendarResponse),
            weekDisplayText = weekDisplayDate(calendarResponse),
            horizontalItems = mapToHorizontalItems(calendarResponse.orderedEarnings, selectedPosition),
            reportingTitle = reportingTitleFromEarnings(calendarResponse.orderedEarnings, selectedPosition)
        )
    }

    private suspend fun mapToHorizontalItems(
        orderedEarnings: List<EarningsV2>,
        selectedPosition: Int
    ): List<EarningsHorizontalDisplayItemDomain> {
        // With no days there are no chips; the header then shows only fallback titles built from
        // today's date.
        if (orderedEarnings.isEmpty()) return emptyList()

        // lastIndex drives edge shapes: with one day it is 0, so the single-chip backgrounds are
        // chosen.
        val lastIndex = orderedEarnings.size - 1
        val results = mutableListOf<EarningsHorizontalDisplayItemDomain>()

        for (index in orderedEarnings.indices) {
            val earnings = orderedEarnings[index]
            // A selectedPosition outside the list marks no chip as selected; the reporting title,
            // by contrast, clamps the position to the nearest day.
            val isSelected = index == selectedPosition
            // dayText yields two forms: an upper-cased header label for the chip and a mixed-case
            // form reused inside the description sentence.
            val dayText = buildDayText(earnings.fullDate, earnings.day)
            val dateNumber = dateNumberOrFallback(earnings.dateNumber, earnings.fullDate)
            val descriptionText = buildStockDescription(earnings.stocks, earnings.selectedCopy, dayText.descriptionText)
            // The count includes stocks with blank symbols, although the description skips them.
            val totalCount = earnings.stocks.size.toString()

            val backgroundResources = backgroundResourcesFor(index, lastIndex, isSelected)

            val item = EarningsHorizontalDisplayItemDomain(
                position = index,
                dayText = dayText.headerText,
                dateNumber = dateNumber,
                descriptionData = descriptionText,
                stockCount = totalCount,
                isSelected = isSelected,
                nonSelectedBackground = backgroundResources.nonSelectedBackground,
                selectedBackground = backgroundResources.selectedBackground,
                nonSelectedDayBackground = backgroundResources.nonSelectedDayBackground,
                selectedDayBackground = backgroundResources.selectedDayBackground,
                nonSelectedTextColor = backgroundResources.nonSelectedTextColor,
                selectedTextColor = backgroundResources.selectedTextColor
            )
            results += item
        }

        return results
    }

    /**
     * Picks drawables by chip position so the row reads as one joined strip. With three days
     * (lastIndex 2), index 0 gets the left shape, 1 the middle and 2 the right; a lone day gets
     * the single shape.
     */
    private fun backgroundResourcesFor(
        index: Int,
        lastIndex: Int,
        isSelected: Boolean
    ): BackgroundResources {
        // The lastIndex == 0 check must come first, otherwise a single chip would match index == 0
        // and get the left shape.
        val nonSelectedBg = if (lastIndex == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_single
        } else if (index == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_left
        } else if (index == lastIndex) {
            org.pelnenex.android.R.drawable.bg_earnings_right
        } else {
            org.pelnenex.android.R.drawable.bg_earnings_middle
        }

        val selectedBg = if (lastIndex == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_single_selected
        } else if (index == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_left_selected
        } else if (index == lastIndex) {
            org.pelnenex.android.R.drawable.bg_earnings_right_selected
        } else {
            org.pelnenex.android.R.drawable.bg_earnings_middle_selected
        }

        val nonSelectedDayBg = if (lastIndex == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_day_single
        } else if (index == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_day_left
        } else if (index == lastIndex) {
            org.pelnenex.android.R.drawable.bg_earnings_day_right
        } else {
            org.pelnenex.android.R.drawable.bg_earnings_day_middle
        }

        val selectedDayBg = if (lastIndex == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_day_single_selected
        } else if (index == 0) {
            org.pelnenex.android.R.drawable.bg_earnings_day_left_selected
        } else if (index == lastIndex) {
            org.pelnenex.android.R.drawable.bg_earnings_day_right_selected
        } else {
            org.pelnenex.android.R.drawable.bg_earnings_day_middle_selected
        }

        // Text colours do not vary with position; only the selected and unselected states differ.
        val nonSelectedTextColor = org.pelnenex.android.R.color.heavy_gray
        val selectedTextColor = org.pelnenex.android.R.color.whiteColor

        return BackgroundResources(
            nonSelectedBackground = nonSelectedBg,
            selectedBackground = selectedBg,
            nonSelectedDayBackground = nonSelectedDayBg,
            selectedDayBackground = selectedDayBg,
            nonSelectedTextColor = nonSelectedTextColor,
            selectedTextColor = selectedTextColor
        )
    }

    /**
     * Produces a string resource id plus arguments rather than a finished sentence, so the final
     * text is assembled where resources are available.
     */
    private suspend fun buildStockDescription(
        stocks: List<StockV2>,
        selectedCopy: String?,
        dayText: String
    ): EarningsDescriptionData {
        // A blank day label falls back to the literal "Today" so the sentence always has a day
        // argument.
        val safeDayText = dayText.ifBlank { "Today" }
        // Stocks with null or blank symbols are left out of both the listed symbols and the
        // remaining count.
        val symbols = stocks.filter { !it.symbol.isNullOrBlank() }

        if (symbols.isEmpty()) {
            return EarningsDescriptionData(
                stringResourceId = R.string.earnings_day_no_stocks,
                dayText = safeDayText
            )
        }

        // At most three labels are listed. With five symbols, the first three are joined with ", "
        // and remainingCount is 2; with three or fewer, the simple template is used with no count.
        val limited = symbols.take(3)
        val formatted = limited.map {
            // The filter above guarantees a non-blank symbol here, so the empty-string default is
            // never reached in practice.
            val rawSymbol = it.symbol ?: ""
            symbolUtilsV2.buildSymbolLabel(rawSymbol, null)
        }.joinToString(", ")

        return if (symbols.size <= 3) {
            EarningsDescriptionData(
                stringResourceId = R.string.earnings_day_stocks_simple,
                symbolsText = formatted,
                dayText = safeDayText
            )
        } else {
            EarningsDescriptionData(
                stringResourceId = R.string.earnings_day_stocks_with_remaining,
                symbolsText = formatted,
                remainingCount = symbols.size - 3,
                dayText = safeDayText
            )
        }
    }

    /**
     * Chooses the day label in order: the literal "Today" when fullDate equals the device's
     * current date, then the API day name capitalised, then a weekday name parsed from fullDate.
     */
    private fun buildDayText(
        fullDate: String,
        apiDay: String?
    ): DayText {
        // Formatted with Locale.US so the digits match the "yyyy-MM-dd" strings in the data
        // regardless of device locale.
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val isToday = fullDate == todayDate
        val displayDay = when {
            isToday -> "Today"
            // An API day starting with "Today" is not used here, so a day that is no longer the
            // current date is named from its date instead.
            !apiDay.isNullOrBlank() && !apiDay.startsWith("Today", ignoreCase = true) -> capitalizeDayName(apiDay)
            else -> dayNameFromDate(fullDate)
        }
        return DayText(
            headerText = displayDay.uppercase(Locale.getDefault()),
            descriptionText = displayDay
        )
    }

    /**
     * Uses the API day number when present, otherwise the text after the last dash of fullDate; a
     * fullDate ending in "-07" gives "07", an empty fullDate gives "?", and a string with no dash
     * is returned whole.
     */
    private fun dateNumberOrFallback(
        dateNumber: String?,
        fullDate: String
    ): String = dateNumber ?: fullDate.substringAfterLast("-").ifBlank { "?" }

    /**
     * Full-build variant working on raw EarningsV2 days; the clamp sends a negative position to
     * the first day and an oversized one to the last.
     */
    private fun reportingTitleFromEarnings(
        orderedEarnings: List<EarningsV2>,
        selectedPosition: Int
    ): ReportingTitleDisplayDomain {
        if (orderedEarnings.isEmpty()) {
            return ReportingTitleDisplayDomain(
                R.string.earnings_reporting_title_today
            )
        }
        // getOrNull cannot miss after coerceIn on a non-empty list, but a null result would still
        // fall through to the "today" title.
        val selected = orderedEarnings.getOrNull(
            selectedPosition.coerceIn(0, orderedEarnings.lastIndex)
        )
        return buildReportingTitle(selected?.fullDate, selected?.day)
    }

    /**
     * Same title rule as reportingTitleFromEarnings but reading the already mapped rows, which may
     * be null in the stored model.
     */
    private fun reportingTitleForPosition(
        orderedEarnings: List<EarningsDisplayItemDomain>?,
        selectedPosition: Int
    ): ReportingTitleDisplayDomain {
        val items = orderedEarnings.orEmpty()
        if (items.isEmpty()) {
            return ReportingTitleDisplayDomain(
                R.string.earnings_reporting_title_today
            )
        }
        val day = items.getOrNull(selectedPosition.coerceIn(0, items.lastIndex))
        return buildReportingTitle(day?.fullDate, day?.day)
    }

    /**
     * Decides between the "today" template and the "other" template with a date argument. Both
     * inputs null give "today"; a blank date uses the day text; a date equal to today gives
     * "today"; any other date is shown as abbreviated month and day, for example "Jul 7".
     */
    private fun buildReportingTitle(
        selectedDate: String?,
        dayText: String?
    ): ReportingTitleDisplayDomain {
        if (selectedDate == null && dayText == null) {
            return ReportingTitleDisplayDomain(
                R.string.earnings_reporting_title_today
            )
        }
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        return when {
            // With no usable date, a day text beginning with "Today" still yields the today title;
            // any other text, or today's date string when the text is null, becomes the argument.
            selectedDate.isNullOrBlank() ->
                if (dayText?.startsWith("Today", ignoreCase = true) == true) {
                    ReportingTitleDisplayDomain(
                        R.string.earnings_reporting_title_today
                    )
                } else ReportingTitleDisplayDomain(
                    R.string.earnings_reporting_title_other,
                    dayText ?: todayDate
                )

            selectedDate == todayDate ->
                ReportingTitleDisplayDomain(
                    R.string.earnings_reporting_title_today
                )

            else -> {
                // SimpleDateFormat.parse throws on unparsable text, so the catch carries the
                // failure path and the null branch is only a guard.
                val formatted = try {
                    val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = parser.parse(selectedDate)
                    if (date != null) {
                        SimpleDateFormat("MMM d", Locale.getDefault()).format(date)
                    } else {
                        null
                    }
                } catch (error: Exception) {
                    Timber.tag("EarningsCalendarDisplayMapper")
                        .w(error, "Failed to parse selected date for reporting title")
                    null
                }

                // Argument fallback order: formatted date, then the raw day text, then the
                // unparsed date string, so the title always has some text.
                ReportingTitleDisplayDomain(
                    R.string.earnings_reporting_title_other,
                    formatted ?: dayText ?: selectedDate
                )
            }
        }
    }

    /**
     * Returns the full weekday name in the device locale, or the literal "Day" when fullDate
     * cannot be parsed.
     */
    private fun dayNameFromDate(fullDate: String): String {
        return try {
            val parser = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = parser.parse(fullDate)
            date?.let {
                SimpleDateFormat("EEEE", Locale.getDefault()).format(it)
            } ?: "Day"
        } catch (error: Exception) {
            Timber.tag("EarningsCalendarDisplayMapper")
                .w(error, "Failed to derive day name from date: $fullDate")
            "Day"
        }
    }

    /**
     * Titles the header with the month and year of the first day, for example "July 2025"; an
     * empty list, blank date or parse failure all fall back to the current month.
     */
    private fun monthYearTitle(
        calendarResponse: ProcessedCalendarResponse
    ): String {
        return if (calendarResponse.orderedEarnings.isNotEmpty()) {
            val firstFullDate = calendarResponse.orderedEarnings.first().fullDate
            if (firstFullDate.isNotBlank()) {
                try {
                    // Parse the date string (format: "yyyy-MM-dd")
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    val date = inputFormat.parse(firstFullDate)

                    // Format to "January 2024" format
                    val outputFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                    // Returning from inside the try skips the fallback below; only the catch path
                    // and the blank-date path reach it.
                    return outputFormat.format(date)
                } catch (e: Exception) {
                    Timber.tag("EarningsCalendarDisplayMapper")
                        .w(e, "Failed to parse date for month/year formatting, using current date as fallback")
                }
            }
            // Fallback: use current date if the date is blank or invalid
            Timber.tag("EarningsCalendarDisplayMapper")
                .d("Using current date as fallback for month/year formatting")
            return SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(Date())
        } else {
            // Fallback: use current date if orderedEarnings is empty
            Timber.tag("EarningsCalendarDisplayMapper")
                .d("Using current date as fallback for month/year formatting")
            return SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(Date())
        }
    }

    /**
     * Formats the first earnings date as "M/d/yyyy", falling back to today's date
     */
    private fun weekDisplayDate(
        calendarResponse: ProcessedCalendarResponse
    ): String {
        // Mirrors monthYearTitle's fallbacks, but formats as "M/d/yyyy" without zero padding.
        val earnings = calendarResponse.orderedEarnings

        if (earnings.isEmpty()) {
            return todayWeekDate()
        }

        val firstFullDate = earnings.first().fullDate

        // Parse the date string (format: "yyyy-MM-dd")
        // and format to "7/20/2025" format
        return if (firstFullDate.isNotBlank()) {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = inputFormat.parse(firstFullDate)
                val outputFormat = SimpleDateFormat("M/d/yyyy", Locale.getDefault())
                outputFormat.format(date)
            } catch (e: Exception) {
                Timber.tag("EarningsCalendarDisplayMapper")
                    .w(e, "Failed to parse date for week display formatting, using current date as fallback")
                todayWeekDate()
            }
        } else {
            todayWeekDate()
        }
    }

    /**
     * Shared fallback for weekDisplayDate: today's date in "M/d/yyyy" form.
     */
    private fun todayWeekDate(): String {
        return SimpleDateFormat("M/d/yyyy", Locale.getDefault()).format(Date())
    }

    /**
     * Maps orderedEarnings to display domain
     */
    private suspend fun mapToDisplayEarnings(
        orderedEarnings: List<EarningsV2>,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        isSessionDataEnabled: Boolean
    ): List<EarningsDisplayItemDomain> {
        // One row group per day, in the same order as the horizontal chips; fullDate, day and the
        // other date fields are copied as-is for later title and selection updates.
        return orderedEarnings.map { earnings ->
            EarningsDisplayItemDomain(
                fullDate = earnings.fullDate,
                dateMilliseconds = earnings.dateMilliseconds,
                day = earnings.day,
                dateNumber = earnings.dateNumber,
                month = earnings.month,
                year = earnings.year,
                stocks = mapToStockDisplayItems(earnings.stocks, symbolQuoteV2PriceMap, isSessionDataEnabled),
                selected = earnings.selected
            )
        }
    }

    private suspend fun mapToStockDisplayItems(
        stocks: List<StockV2>,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        isSessionDataEnabled: Boolean
    ): List<StockDisplayItemDomain> {
        // Every stock is mapped, including blank symbols; a null symbol becomes "N/A" and is used
        // as the label, the price-map key and the company-name fallback.
        return stocks.map { stock ->
            val rawSymbol = stock.symbol ?: "N/A"
            StockDisplayItemDomain(
                originalSymbol = rawSymbol,
                displaySymbol = symbolUtilsV2.buildSymbolLabel(rawSymbol, null),
                companyName = stock.companyName ?: rawSymbol,
                priceDisplay = mapToPriceDisplayV2(
                    symbolQuoteV2PriceMap?.get(rawSymbol),
                    rawSymbol
                ),
                earningsTime = if (isSessionDataEnabled) {
                    // The earnings time is kept only when session data is enabled; otherwise it is
                    // dropped to null, and the debug log records the raw API value alongside the
                    // kept value.
                    stock.time.also {
                        timber.log.Timber.tag("EarningsCalendarDisplayMapper").d("Session data enabled: symbol=%s rawTime=%s mappedTime=%s", rawSymbol, stock.time?.apiValue, it)
                    }
                } else null
            )
        }
    }

    /**
     * Turns one optional quote into display text. Missing data gives "--" with hasValidPrice
     * false; otherwise the price text, an optional change block and a currency-formatted price are
     * filled independently, each with its own null fallback.
     */
    private suspend fun mapToPriceDisplayV2(
        symbolQuoteV2Price: SymbolQuoteV2PriceDTO?,
        symbolName: String
    ): StockPriceDisplayDomain {
        // hasAnyPriceData is called on a nullable value, so a symbol absent from the map ends up
        // on this placeholder path.
        val hasPrice = symbolQuoteV2Price.hasAnyPriceData()
        if (!hasPrice) {
            return StockPriceDisplayDomain(
                priceText = "--",
                priceTextFormatted = null,
                formattedPricePercentageChangeDomainV2 = null,
                hasValidPrice = false
            )
        }
        // A present quote can still lack a combined price, in which case the price text alone
        // stays "--".
        val currentPriceText =
            symbolQuoteV2Price?.combined?.price?.let { price -> formatPriceOrDash(symbolName, price) } ?: "--"
        // The change block is built only when percentChange exists; a missing absolute change
        // counts as 0.0, and a missing price as 0.0 when choosing the price format.
        val percentageChange = symbolQuoteV2Price?.combined?.percentChange?.let { percentChange ->
            symbolQuoteV2Price.combined?.let { combined ->
                val change = combined.change ?: 0.0
                val priceFormat = symbolUtilsV2.getPriceFormat(combined.price ?: 0.0)
                val priceChange = priceUtil.formatPriceChange(symbolName, change, priceFormat)
                val changeFormatted = priceUtil.formatPriceWithCurrency(
                    combined.changeFormatted,
                    symbolQuoteV2Price.currencyCode
                )
                // The minus sign is stripped because direction is shown separately through
                // directionSymbol. For example, -1.234 becomes "1.23", with a decimal separator
                // that follows the device locale.
                val percentChangeText = String.format(Locale.getDefault(), "%.2f", percentChange).replace("-", "")
                val directionSymbol = symbolUtilsV2.getSignSymbol(change)
                val percentRes = symbolUtilsV2.rankPricePercentChange(percentChange)
                FormattedPricePercentageChangeDomainV2(
                    priceChange = priceChange,
                    priceChangeFormatted = changeFormatted,
                    percentageChange = percentChangeText,
                    percentageChangeArrow = directionSymbol,
                    priceChangeColor = percentRes
                )
            }
        }

        // Combines the API's preformatted price string with the quote's currency code; either may
        // be null and is passed on as is.
        val priceFormatted = symbolQuoteV2Price?.combined?.priceFormatted
        val marketCapFormatted = priceUtil.formatPriceWithCurrency(
            priceFormatted,
            symbolQuoteV2Price?.currencyCode
        )

        return StockPriceDisplayDomain(
            priceText = currentPriceText,
            priceTextFormatted = marketCapFormatted,
            formattedPricePercentageChangeDomainV2 = percentageChange,
            hasValidPrice = hasPrice
        )
    }

    /**
     * Negative prices, and a formatter that returns null, both show "--"; zero is still formatted.
     */
    private fun formatPriceOrDash(symbolName: String, price: Double): String =
        if (price >= 0.0) symbolUtilsV2.formatSymbolPrice(symbolName, price) ?: "--" else "--"

    /**
     * Normalises API day names by lower-casing and then title-casing the first character, so "
     * MONDAY " becomes "Monday"; whitespace-only input returns an empty string.
     */
    private fun capitalizeDayName(dayName: String): String {
        val converted = dayName.trim().lowercase(Locale.getDefault())
        return if (converted.isNotEmpty()) converted.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } else converted
    }

    /**
     * Updates calendar selection in domain object
     */
    private suspend fun updateCalendarSelectionDomain(
        originalDisplayResponse: EarningsCalendarDomain,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?,
        selectedPosition: Int
    ): EarningsCalendarDomain {
        // Only selection-dependent parts change here; chip text, backgrounds, counts and
        // unselected days' prices are carried over from the earlier build.
        val headerData = originalDisplayResponse.headerData

        // Update horizontal items selection state
        val updatedHorizontalItems = headerData.horizontalItems.mapIndexed { index, item ->
            item.copy(isSelected = index == selectedPosition)
        }

        // The title is taken from the mapped rows rather than the chips because only the rows keep
        // fullDate and day.
        val reportingTitle = reportingTitleForPosition(originalDisplayResponse.orderedEarnings, selectedPosition)

        // Update the header data with new horizontal items and reporting title
        val updatedHeaderData = headerData.copy(horizontalItems = updatedHorizontalItems, reportingTitle = reportingTitle)

        // Update ordered earnings selection state
        val updatedOrderedEarnings = originalDisplayResponse.orderedEarnings?.mapIndexed { index, earning ->
            val isSelected = index == selectedPosition

            // Update price data for selected items
            val updatedStocks = if (isSelected) {
                // Prices are looked up again by originalSymbol, the raw key stored at build time,
                // not by the display label.
                earning.stocks.map { stockModel ->
                    val priceDisplay = mapToPriceDisplayV2(
                        symbolQuoteV2PriceMap?.get(stockModel.originalSymbol),
                        stockModel.originalSymbol
                    )
                    stockModel.copy(priceDisplay = priceDisplay)
                }
            } else {
                // Unselected days keep their previous price data, which may be older than the
                // prices just applied to the selected day.
                earning.stocks
            }

            earning.copy(
                selected = isSelected,
                stocks = updatedStocks
            )
        }

        // A null orderedEarnings stays null, while the header is still updated.
        return originalDisplayResponse.copy(
            headerData = updatedHeaderData,
            orderedEarnings = updatedOrderedEarnings
        )
    }

    // Data classes for intermediate results
    private data class DayText(
        val headerText: String,
        val descriptionText: String
    )

    /**
     * Groups the four position-dependent drawables and two text colours so each chip gets all of
     * them from one decision.
     */
    private data class BackgroundResources(
        val nonSelectedBackground: Int,
        val selectedBackground: Int,
        val nonSelectedDayBackground: Int,
        val selectedDayBackground: Int,
        val nonSelectedTextColor: Int,
        val selectedTextColor: Int
    )
}
