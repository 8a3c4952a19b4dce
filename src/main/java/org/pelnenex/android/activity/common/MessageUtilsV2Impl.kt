/*
 * Formats and inspects feed message data: cashtags, hashtags and mentions in text, price colors,
 * the first image or GIF, message URLs and timestamps. All timestamps go through parseTimestamp as
 * UTC ISO-8601 with a literal Z. getRelativeTimeAgo and formatTimestamp both split the elapsed
 * time into whole units, from days down, before choosing what to show. Parse failures end in
 * fallbacks such as "0s", "" or false.
 */
package org.pelnenex.android.activity.common

import com.twitter.Extractor
import org.pelnenex.android.activity.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import java.util.regex.Pattern
import org.pelnenex.android.activity.symbol.feed.model.MediaTypeDTO
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.MultiPriceDialogImageDomain
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class MessageUtilsV2Impl(private val generalUtilsV2: GeneralUtilsV2, private val themeManager: ThemeManager) :
    MessageUtilsV2 {
    /**
     * Returns the first $ followed by letters or digits, without the $; "buy $ABC now" gives ABC,
     * and text with no match gives null.
     */
    override fun extractCashtag(message: String): String? =
        CASHTAG_REGEX.find(message)?.value?.removePrefix("$")

    override fun getLengthBeforeMention(text: String): Int {
        val defaultLength = text.length
        val mentions = Extractor().extractMentionedScreennames(text)
        // Subtracts the length of the first screen name that the twitter-text Extractor finds from
        // the whole length; "hi @bob" gives 7 - 3 = 4, and text with no mention gives its full
        // length.
        return mentions.getOrNull(0)?.let { mention -> defaultLength - mention.length } ?: defaultLength
    }

    override fun joinHashtags(messageBody: String, seperator: String): String {
        val allMatches: MutableList<String> = mutableListOf()
        val matchPattern =
            Pattern.compile(
                "(^|[^&\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c" + "\\u00b7])" +
                    "(#|\uff03)([" + "\\p{L}\\p{M}\\p{Nd}_\\u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7]*[\\p{L}\\p{M}][\\p{L}\\p{M}\\p{Nd}_\\" +
                    "u200c\\u200d\\ua67e\\u05be\\u05f3\\u05f4\\u309b\\u309c\\u30a0\\u30fb\\u3003\\u0f0b\\u0f0c\\u00b7]*)",
                Pattern.CASE_INSENSITIVE,
            ).matcher(messageBody)
        // group() is the whole match, including the boundary character before the hash, so "go #up
        // #down" with separator "," gives " up, down", spaces kept.
        while (matchPattern.find()) {
            val match = matchPattern.group()
            allMatches.add(match.replace("#", ""))
        }
        return allMatches.joinToString(seperator)
    }

    /**
     * Returns a color resource id, not a color; only a positive change depends on system dark
     * mode, and a change of exactly zero uses the draw color.
     */
    override fun getPriceChangeColor(finalPriceChangePercent: Double): Int =
        when {
            finalPriceChangePercent > 0.0 ->
                if (themeManager.isSystemDarkMode()) {
                    R.color.Cell__priceChangePositiveDark
                } else {
                    R.color.Cell__priceChangePositive
                }
            finalPriceChangePercent < 0.0 -> R.color.Cell__priceChangeNegative
            else -> R.color.Cell__priceChangeDraw
        }

    override fun getCurrentTimestamp(): String = isoFormat?.format(Date()) ?: ""

    override fun getLineLimitedLength(str: String): Int {
        val lines = str.split("\r\n|\r|\n".toRegex())
        // Gives 300 unless the text has more than 20 lines; then it gives the length of the first
        // 20 lines joined by single newlines, so 25 lines of two characters give 20 × 2 + 19 = 59.
        var length = 300
        if (lines.size > 20) {
            var lengthFormattedString = lines[0]
            for (i in 1 until 20) {
                lengthFormattedString += "\n" + lines[i]
            }
            length = lengthFormattedString.length
        }
        return length
    }

    /**
     * Puts the username and id into a fixed URL template; a null username goes to
     * fallbackMessageUrl, which returns null.
     */
    override fun buildMessageUrl(userName: String?, messageId: Long): String? =
        userName?.let { username -> runCatching { "http://app.example/%s/message/%s".format(username, messageId) }.getOrNull() }.orElseCompute {
            fallbackMessageUrl()
        }

    /**
     * Parses and prints with the UTC yyyy-MM-dd pattern, so anything after the day in the input is
     * dropped; a null parse gives an empty string, and so does any exception, after it is logged.
     */
    override fun formatProfileTime(time: String): String =
        try {
            val date = dateFormat?.parse(time)
            date?.let { dateFormat?.format(it).orEmpty() }.orElseCompute {
                emptyString()
            }
        } catch (exception: Exception) {
            generalUtilsV2.logException(exception)
            Timber.tag(TAG).d(exception, "Error while parsing time in getProfileFormattedString")
            ""
        }

    override fun getImageDomain(message: MessageDTOV2): MultiPriceDialogImageDomain? {
        message.entities?.let {
            it.chart
            it.giphy
            // Only the first media entry counts: an image gives its URL, a GIF gives its
            // providerId as giphyId, and anything else ends in null.
            if (!it.media.isNullOrEmpty()) {
                val media = it.media[0]
                when (media?.type) {
                    MediaTypeDTO.IMAGE -> return MultiPriceDialogImageDomain(
                        url = media?.url,
                        null,
                    )

                    MediaTypeDTO.GIF -> return MultiPriceDialogImageDomain(
                        url = null,
                        giphyId = media?.providerId,
                    )

                    else -> {}
                }
            }
        }
        return fallbackDomain()
    }

    override fun getRelativeTimeAgo(time: String): String =
        try {
            val parser = parseTimestamp(time) ?: return "0s"
            var duration: Long = Date().time - parser.time
            if (duration < 0) duration = 0
            // EnumSet runs in declaration order, from NANOSECONDS up to DAYS, so after the reverse
            // the loop takes whole days first, then hours, minutes and smaller units, each unit
            // keeping only what is left.
            val units = EnumSet.allOf(TimeUnit::class.java).toMutableList()
            units.reverse()

            val result: MutableMap<TimeUnit, Long> = LinkedHashMap()
            for (unit in units) {
                val converted = unit.convert(duration, TimeUnit.MILLISECONDS)
                duration -= unit.toMillis(converted)
                result[unit] = converted
            }
            // Shows only the largest non-zero unit among days, hours and minutes, else seconds; 7
            // or more days become whole weeks, so 10 days gives 1w, 3h 20m gives 3h and 45 seconds
            // gives 45s. Times in the future are clamped to zero and read 0s.
            when (val day = result[DAYS]) {
                null, 0L ->
                    when (val hour = result[HOURS]) {
                        null, 0L ->
                            when (val min = result[MINUTES]) {
                                null, 0L -> "${result[SECONDS] ?: 0L}s"
                                else -> "${result[MINUTES] ?: 0L}m"
                            }
                        else -> "${result[HOURS] ?: 0L}h"
                    }
                else -> {
                    if (day > 6) {
                        "${(result[DAYS] ?: 0L) / 7}w"
                    } else {
                        "${result[DAYS] ?: 0L}d"
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            "0s"
        }

    override fun canDeleteMessage(time: String): Boolean =
        try {
            // Allows deletion up to 300,000 ms after the UTC timestamp; text that fails to parse
            // gives false, and a time ahead of the clock makes the gap negative and so gives true.
            val date = parseTimestamp(time) ?: return false
            val now = Date().time
            val ago = date.time
            (now - ago) <= MESSAGE_DELETE_WINDOW_MS
        } catch (error: ParseException) {
            Timber.tag(TAG).d(error, "Error while parsing time in canDeleteMessage")
            false
        }

    override fun formatTimestamp(timestamp: String?): String =
        try {
            if (timestamp.isNullOrEmpty()) {
                "0s"
            } else {
                val parser = parseTimestamp(timestamp) ?: return "0s"
                var duration: Long = Date().time - parser.time
                if (duration < 0) duration = 0
                val units = EnumSet.allOf(TimeUnit::class.java).toMutableList()
                units.reverse()

                val result: MutableMap<TimeUnit, Long> = LinkedHashMap()
                for (unit in units) {
                    val converted = unit.convert(duration, TimeUnit.MILLISECONDS)
                    duration -= unit.toMillis(converted)
                    result[unit] = converted
                }

                // Compares calendar days in the device zone: a timestamp from another day shows as
                // MM/dd/yy, hh:mm aa, while one from today shows seconds or minutes under an hour
                // (5m 30s reads 5m) and the clock time hh:mm aa from one hour on.
                val timestampDate = LocalDateTime.ofInstant(parser.toInstant(), zoneId)
                val now = LocalDateTime.now()
                val isSameDate = timestampDate.toLocalDate().isEqual(now.toLocalDate())
                if (!isSameDate) {
                    profileFormat?.format(parser)
                        ?: ""
                } else {
                    var today: String
                    today =
                        when (val hour = result[HOURS]) {
                            null, 0L ->
                                when (val min = result[MINUTES]) {
                                    null, 0L -> String.format("%ss", result[SECONDS])
                                    else -> String.format("%sm", result[MINUTES])
                                }
                            else ->
                                timeFormat?.format(parser)
                                    ?: ""
                        }
                    today
                }
            }
        } catch (error: Exception) {
            Timber.tag(TAG).d(error, "Exception in getFormattedTimeStamp")
            generalUtilsV2.logException(error)
            "0s"
        }

    private fun fallbackDomain(): MultiPriceDialogImageDomain? = null

    private fun emptyString(): String = ""

    private fun fallbackMessageUrl(): String? = null

    private fun parseTimestamp(timestamp: String) = isoFormat?.parse(timestamp)

    companion object {
        private const val TAG = "MessageUtilsV2"
        // Five minutes in milliseconds, the window that canDeleteMessage allows.
        private const val MESSAGE_DELETE_WINDOW_MS = 300_000L
        private val CASHTAG_REGEX: Regex = "\\$[A-Za-z0-9]+".toRegex()
        private val zoneId = ZoneId.systemDefault()
        // SimpleDateFormat is not thread-safe, so each thread gets its own instances through
        // ThreadLocal; the ISO and date-only formats work in UTC, and the profile and time formats
        // use the device's default zone.
        private val isoFormatLocal: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { createIsoFormat() }

        private val dateFormatLocal: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { createDateFormat() }

        private val profileFormatLocal: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { createProfileFormat() }

        private val timeFormatLocal: ThreadLocal<SimpleDateFormat> =
            ThreadLocal.withInitial { createTimeFormat() }

        private val isoFormat: SimpleDateFormat?
            get() = isoFormatLocal.get()

        private val profileFormat: SimpleDateFormat?
            get() = profileFormatLocal.get()

        private val dateFormat: SimpleDateFormat?
            get() = dateFormatLocal.get()

        private val timeFormat: SimpleDateFormat?
            get() = timeFormatLocal.get()

        private fun createIsoFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        private fun createProfileFormat(): SimpleDateFormat =
            SimpleDateFormat("MM/dd/yy, hh:mm aa", Locale.US)

        private fun createDateFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }

        private fun createTimeFormat(): SimpleDateFormat = SimpleDateFormat("hh:mm aa", Locale.US)
    }
}
