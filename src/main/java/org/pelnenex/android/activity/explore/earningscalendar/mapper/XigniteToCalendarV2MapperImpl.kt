/*
 * Converts a Xignite earnings calendar response into a CalendarResponseV2. Each date entry becomes
 * an EarningsV2 holding its stocks as StockV2, and the days are then sorted by their parsed date.
 * The private helpers turn each date key into local-midnight millis and derive a non-negative
 * stock id from the symbol's hash. The class keeps no state between calls.
 */
package org.pelnenex.android.activity.explore.earningscalendar.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.explore.earningscalendar.domain.CalendarResponseV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.EarningsV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockV2
import org.pelnenex.android.activity.explore.earningscalendar.domain.XigniteCalendarResponse
import org.pelnenex.android.activity.explore.earningscalendar.domain.XigniteEarningsDay
import org.pelnenex.android.activity.explore.earningscalendar.domain.XigniteStock
import java.util.Calendar

class XigniteToCalendarV2MapperImpl @Inject constructor() : XigniteToCalendarV2Mapper {

    /**
     * Returns local midnight for a yyyy-MM-dd key. Any key without exactly three dash-separated
     * parts, or with a part that is not a number, gives 0. A middle part of 03 sets Calendar month
     * 2.
     */
    private fun parseDateToMillis(dateString: String): Long {
        return try {
            // Parse "yyyy-MM-dd" format
            val parts = dateString.split("-")
            if (parts.size == 3) {
                val year = parts[0].toInt()
                val month = parts[1].toInt() - 1 // Calendar months are 0-indexed
                val day = parts[2].toInt()

                val calendar = Calendar.getInstance()
                calendar.set(year, month, day, 0, 0, 0)
                // The six-argument set leaves the milliseconds from getInstance, so they are
                // cleared here to get an exact midnight.
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.timeInMillis
            } else {
                0L
            }
        } catch (e: Exception) {
            0L
        }
    }

    private fun String?.symbolHash(): Int {
        // Masking with 0x7FFFFFFF clears the sign bit, so a hash of -5 becomes 2147483643, and a
        // null symbol gives 0. Different symbols can share an id.
        return this?.hashCode()?.and(0x7FFFFFFF) ?: 0
    }

    private fun mapEarningsDay(
        dateKey: String,
        xigniteDay: XigniteEarningsDay
    ): EarningsV2 {
        // The copy fields start null and selected starts false. dateMilliseconds and fullDate come
        // from the map key, not from the day's own date fields.
        return EarningsV2(
            dateNumber = xigniteDay.dateNumber,
            day = xigniteDay.day,
            month = xigniteDay.month,
            year = xigniteDay.year,
            selectedCopy = null,
            deselectedCopy = null,
            stocks = xigniteDay.stocks.map { mapStock(it) },
            dateMilliseconds = parseDateToMillis(dateKey),
            fullDate = dateKey,
            selected = false
        )
    }

    private fun mapStock(xigniteStock: XigniteStock): StockV2 {
        return StockV2(
            symbol = xigniteStock.symbol,
            companyName = xigniteStock.title,
            id = xigniteStock.symbol.symbolHash(),
            date = xigniteStock.date,
            isin = xigniteStock.isin,
            importance = xigniteStock.importance,
            time = xigniteStock.time,
            lastPrice = xigniteStock.lastPrice,
            change = xigniteStock.change,
            percentChange = xigniteStock.percentChange,
            volume = xigniteStock.volume
        )
    }

    override fun toCalendarResponseV2(xigniteResponse: XigniteCalendarResponse?): CalendarResponseV2? {
        if(xigniteResponse == null) {
            return null
        }
        val earningsMap = xigniteResponse.earnings?.mapValues { (dateKey, xigniteDay) ->
            mapEarningsDay(dateKey, xigniteDay)
        }
        // A day whose key fails to parse gets 0 and sorts first. A null earnings map leaves both
        // earnings and orderedEarnings null.
        val sortedEarnings = earningsMap?.values?.sortedBy { it.dateMilliseconds }

        return CalendarResponseV2(
            dateFrom = xigniteResponse.dateFrom,
            dateTo = xigniteResponse.dateTo,
            earnings = earningsMap,
            orderedEarnings = sortedEarnings
        )
    }
}
