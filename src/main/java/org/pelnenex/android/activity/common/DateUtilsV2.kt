package org.pelnenex.android.activity.common

import java.time.LocalDate
import java.time.LocalDateTime
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

/**
 * Parsing and timezone loading are suspend calls that need a coroutine; most formatting helpers
 * are plain calls.
 */
interface DateUtilsV2 {
    suspend fun loadTimezone(): ChartTimezone?

    suspend fun formatIsoTimestamp(isoTimestamp: String, datePattern: String?): String?

    suspend fun parseIsoTimestamp(isoTimeStamp: String?): LocalDateTime?

    fun formatShortDate(dateTimeStr: String): String

    fun formatCompactDate(dateTimeStr: String): String

    fun formatTargetDate(targetDate: String?): String?

    suspend fun parseDateStamp(dateStamp: String?): LocalDate?

    suspend fun formatYear(inputYear: Int?, outputPattern: String?): String?

    fun formatMonthDay(input: String): String?

    fun formatTimeOnly(input: String?): String

    fun formatDisplayDate(
        input: String?,
        fullMonth: Boolean,
        includeTime: Boolean,
        includeTimeZone: Boolean
    ): String

    val todayDate: String

    fun formatPeriodLabel(period: Period): String?

    fun toEpochMillis(timeToCompareUTC: String): Long

    /**
     * chartTimezone may be null, so implementations must handle a missing chart timezone.
     */
    suspend fun convertIsoToLocal(
        inputISO8601Time: String,
        timeLocation: String,
        outputFormat: String,
        chartTimezone: ChartTimezone?
    ): String?

    fun convertDateList(
        listInputDateTime: MutableList<String?>,
        timeLocation: String,
        chartTimezone: ChartTimezone?,
        outputTimeFormat: String?
    ): MutableList<String?>

    /**
     * Either half of the returned pair may be null.
     */
    fun parseDateTimeWithZone(
        inputDateTime: String,
        timeZoneId: String,
        isCrypto: Boolean,
        outputTimeFormat: String
    ): Pair<String?, String?>

    /**
     * Takes the same flags as formatDisplayDate, so callers can switch between the two without
     * changing arguments.
     */
    fun formatDisplayDateLocal(
        input: String?,
        fullMonth: Boolean,
        includeTime: Boolean,
        includeTimeZone: Boolean
    ): String
}
