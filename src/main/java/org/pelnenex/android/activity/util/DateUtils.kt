/*
 * Turns date strings into display text. Each formatter parses one input pattern, either plain
 * yyyy-MM-dd or an ISO timestamp whose trailing Z is read as UTC. It then re-formats the result
 * with SimpleDateFormat or java.time. On failure most of them return the input unchanged or an
 * empty string instead of throwing. The ordinal variants share getDaySuffix.
 */
package org.pelnenex.android.activity.util

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.pelnenex.android.activity.util.extensions.orElseCompute

@Deprecated("Use DateUtilsKotlin extension functions")
object DateUtils {

    /**
     * The parser uses the default locale while the output uses US month names; any failure hands
     * targetDate back untouched.
     */
    fun formatMonthDay(targetDate: String): String {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd").parse(targetDate)
            SimpleDateFormat("MMM dd", Locale.US).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            targetDate
        }
    }

    /**
     * Appends the year only when the date's year is not the current one; the current year prints
     * as "MMM dd".
     */
    fun formatMonthDayWithYearIfNotCurrent(targetDate: String): String {
        return try {
            val zeroDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val now: Calendar
            val then: Calendar
            now = Calendar.getInstance()
            val currentDate = zeroDate.parse(targetDate)
            then = Calendar.getInstance()
            then.time = currentDate
            // Both calendars use the device's default time zone, so the year check happens in
            // local time.
            val readableFormatter = if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
                SimpleDateFormat("MMM dd, yyyy", Locale.US)
            } else {
                SimpleDateFormat("MMM dd", Locale.US)
            }
            readableFormatter.format(currentDate)
        } catch (e: Exception) {
            e.printStackTrace()
            targetDate
        }
    }

    fun formatMonthDayYear(targetDate: String): String {
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(targetDate)
            SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            targetDate
        }
    }

    /**
     * Puts the close of a prediction window, in the device's time, into the placeholder of
     * marketCloseText; the text is returned as is when the time can't be parsed.
     */
    fun formatMarketCloseTime(close: String, marketCloseText: String): String {
        return try {
            // OffsetDateTime.parse needs an ISO-8601 timestamp with an offset; atZoneSameInstant
            // keeps the instant but expresses it in the device zone, so a 20:00Z close reads as
            // 3:00 PM at UTC-5.
            val time = java.time.OffsetDateTime.parse(close).atZoneSameInstant(java.time.ZoneId.systemDefault())
            // marketCloseText should hold one string placeholder; a malformed template lands in
            // the catch and returns the raw text.
            String.format(marketCloseText, time.format(java.time.format.DateTimeFormatter.ofPattern("MMM dd, h:mm a", Locale.US)))
        } catch (e: Exception) {
            marketCloseText
        }
    }

    fun formatNow(format: String): String {
        return try {
            return SimpleDateFormat(format, Locale.getDefault()).format(Date())
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Converts an ISO timestamp to the "MM/dd/yy hh:mm a" format, or returns an empty string if it can't be parsed.
     */
    fun formatDateTime(time: String): String {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val outputPattern = "MM/dd/yy hh:mm a"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        // The quoted 'Z' is matched as a literal, not as a zone, so the parser is set to UTC by
        // hand; the output formatter then uses the default zone and shifts the time to local.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        var str: String
        try {
            val date = inputFormat.parse(time)
            str = SimpleDateFormat(outputPattern).format(date)
        } catch (e: ParseException) {
            str = ""
        }
        return str
    }

    /**
     * Days 11 to 13 take "th" before the last-digit rules, so 12 gives "12th", 22 gives "22nd" and
     * 31 gives "31st".
     */
    private fun getDaySuffix(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        val day = calendar[Calendar.DAY_OF_MONTH]
        return when {
            day in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }
    }

    fun formatOrdinalDate(inputDate: String?): String {
        if (inputDate == null || inputDate.isBlank()) return ""
        val inputPattern = "yyyy-MM-dd"
        val inputFormat: DateFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        var date: Date? = null
        date = try {
            inputFormat.parse(inputDate)
        } catch (e: ParseException) {
            return ""
        }
        return date?.let {
            // The suffix is wrapped in single quotes so SimpleDateFormat prints it as literal
            // text; unquoted, a letter like s would be read as a field. Day 3 gives the pattern
            // "MMMM d'rd', yyyy".
            val outputPattern = "MMMM d'" + getDaySuffix(it) + "', yyyy"
            val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
            outputFormat.format(it)
        }.orElseCompute {
            ""
        }
    }

    fun formatOrdinalDateTime(currentDate: String): String {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        // The suffix and the printed date are both computed in the default zone, so they agree
        // even when UTC falls on another day.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null
        date = try {
            inputFormat.parse(currentDate)
        } catch (e: ParseException) {
            return ""
        }
        val outputPattern = "MMMM d'" + getDaySuffix(date!!) + "', yyyy"
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
        return outputFormat.format(date)
    }

}
