/*
 * Declares the date and time operations the app calls through one interface, taking timestamps
 * mostly as strings and returning formatted strings, with chart variants taking a Period or
 * ChartTimezone. The suspend members, such as loadTimezone and the ISO parsers, must be called
 * from a coroutine; the rest are plain calls.
 */
package org.pelnenex.android.activity.common

import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

interface DateUtilsV2 {
    /**
     * Nullable, so callers must handle a missing timezone.
     */
    suspend fun loadTimezone(): String?

    suspend fun formatIsoTimestamp(isoTimestamp: String, datePattern: String): String

    suspend fun parseIsoTimestamp(isoTimeStamp: String?): String?

    fun formatShortDate(dateTimeStr: String?): String?

    fun formatCompactDate(dateTimeStr: String?): String?

    fun formatTargetDate(targetDate: String?): String?

    suspend fun parseDateStamp(dateStamp: String?): String

    /**
     * A null year is accepted, yet a non-null string must still be returned.
     */
    suspend fun formatYear(inputYear: Int?, outputPattern: String): String

    fun formatMonthDay(input: String?): String?

    fun formatTimeOnly(input: String): String

    fun formatDisplayDate(
        input: String,
        fullMonth: Boolean,
        includeTime: Boolean,
        includeTimeZone: Boolean
    ): String

    fun getTodayDate(): String

    fun formatPeriodLabel(period: Period): String

    fun toEpochMillis(timeToCompareUTC: String): Long

    /**
     * A blank timestamp or pattern gives null.
     */
    suspend fun convertIsoToLocal(
        inputISO8601Time: String?,
        timeLocation: String?,
        outputFormat: String?,
        chartTimezone: ChartTimezone
    ): String?

    fun convertDateList(
        listInputDateTime: List<String>?,
        timeLocation: String?,
        chartTimezone: ChartTimezone,
        outputTimeFormat: String
    ): List<String>?

    fun parseDateTimeWithZone(
        inputDateTime: String?,
        timeZoneId: String?,
        isCrypto: Boolean,
        outputTimeFormat: String
    ): Pair<String?, String?>

    /**
     * Same parameters as formatDisplayDate; only the name separates the two, so check which one a
     * call site needs before changing it.
     */
    fun formatDisplayDateLocal(
        input: String,
        fullMonth: Boolean,
        includeTime: Boolean,
        includeTimeZone: Boolean
    ): String
}
