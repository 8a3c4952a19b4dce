/*
 * Converts and formats timestamps for display in the app. Most inputs are ISO-8601 strings, parsed
 * either with java.time (OffsetDateTime, ZonedDateTime, Instant) or with SimpleDateFormat set to
 * read the text as UTC. Output is rendered in one of three zones: the device zone, a market zone
 * chosen through ChartTimezone, or the zone carried by the input itself. Private String extensions
 * normalise AM/PM text and map a zone id plus its current offset to a short abbreviation through
 * an ordered chain of zone-family checks. Failures never propagate: each public method returns
 * null, an empty string, zero or its input, and some also report the exception through
 * GeneralUtilsV2.
 */
package org.pelnenex.android.activity.common

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

/**
 * The injected GeneralUtilsV2 serves only to report exceptions, through logException, from the
 * display-formatting methods.
 */
internal class DateUtilsV2Impl(
    private val generalUtilsV2: GeneralUtilsV2
) : DateUtilsV2 {

    /**
     * Drops dots and lowercases meridiem markers, for example "3:05P.M." becomes "3:05pm". Any
     * other "AM" or "PM" in the string is lowercased as well.
     */
    private fun String.formatMeridiemLower(): String = replace(".", "").replace("AM", "am").replace("PM", "pm")

    private fun emptyValue(): String = ""

    private fun String.identity(): String = this

    private fun nullString(): String? = null

    /**
     * Mirror of formatMeridiemLower: "3:05 p.m." becomes "3:05 PM".
     */
    private fun String.uppercaseMeridiem(): String = replace(".", "").replace("am", "AM").replace("pm", "PM")

    private fun emptyText(): String = ""

    private fun zeroMillis(): Long = 0L

    // The device zone's short name, standard or daylight as the zone is at the given instant.
    private fun deviceZoneName(millis: Long): String = android.icu.util.TimeZone.getDefault().let { tz ->
        tz.getDisplayName(tz.inDaylightTime(Date(millis)), android.icu.util.TimeZone.SHORT_COMMONLY_USED, Locale.getDefault())
    }

    /**
     * Fallback mapping from a fixed offset id to a label, used only when no zone-family check
     * matched. An unlisted offset is prefixed instead, so "+09:00" yields "GMT+09:00".
     */
    private fun String.offsetToZoneAbbreviation(): String = when (this) {
        "Z" -> "UTC"
        "+00:00" -> "UTC"
        "+01:00" -> "CET"
        "+02:00" -> "EET"
        "+03:00" -> "MSK"
        "+05:30" -> "IST"
        "-03:30" -> "NST"
        "-04:00" -> "AST"
        "-05:00" -> "EST"
        "-06:00" -> "CST"
        "-07:00" -> "MST"
        "-08:00" -> "PST"
        "-09:00" -> "AKST"
        "-10:00" -> "HST"
        else -> "GMT$this"
    }

    private fun String.isAlaskaZone(): Boolean = this in listOf(
        "America/Anchorage",
        "America/Juneau",
        "America/Nome",
        "America/Sitka",
        "America/Yakutat"
    ) || contains("Alaska", ignoreCase = true)

    private fun String.isAtlanticZone(): Boolean = this in listOf(
        "America/Halifax",
        "America/Glace_Bay",
        "America/Moncton",
        "Atlantic/Bermuda",
        "Canada/Atlantic"
    ) || (contains("Atlantic", ignoreCase = true) && startsWith("America/"))

    private fun String.isUkZone(): Boolean = this in listOf(
        "Europe/London",
        "Europe/Belfast",
        "Europe/Jersey",
        "Europe/Guernsey",
        "Europe/Isle_of_Man",
        "GB",
        "GB-Eire"
    )

    private fun String.isCentralEuropeZone(): Boolean = this in listOf(
        "Europe/Paris",
        "Europe/Brussels",
        "Europe/Amsterdam",
        "Europe/Luxembourg",
        "Europe/Berlin",
        "Europe/Vienna",
        "Europe/Zurich",
        "Europe/Prague",
        "Europe/Budapest",
        "Europe/Warsaw",
        "Europe/Bratislava",
        "Europe/Madrid",
        "Europe/Rome",
        "Europe/Vatican",
        "Europe/San_Marino",
        "Europe/Malta",
        "Europe/Monaco",
        "Europe/Andorra",
        "Europe/Stockholm",
        "Europe/Oslo",
        "Europe/Copenhagen",
        "Europe/Belgrade",
        "Europe/Ljubljana",
        "Europe/Zagreb",
        "Europe/Sarajevo",
        "Europe/Skopje",
        "Europe/Podgorica",
        "Europe/Tirane",
        "Africa/Tunis",
        "Africa/Algiers",
        "CET",
        "Poland"
    )

    /**
     * The substring test excludes ids containing "Europe", so a European id that mentions
     * "Central" is left for the later Europe checks.
     */
    private fun String.isCentralZone(): Boolean = this in listOf(
        "America/Chicago",
        "America/Mexico_City",
        "America/Winnipeg",
        "America/Regina",
        "US/Central",
        "Canada/Central"
    ) || (contains("Central", ignoreCase = true) && !contains("Europe"))

    private fun String.isEasternEuropeZone(): Boolean = this in listOf(
        "Europe/Athens",
        "Asia/Nicosia",
        "Asia/Famagusta",
        "Europe/Bucharest",
        "Europe/Sofia",
        "Europe/Chisinau",
        "Europe/Tallinn",
        "Europe/Riga",
        "Europe/Vilnius",
        "Europe/Helsinki",
        "Europe/Mariehamn",
        "Asia/Beirut",
        "Asia/Damascus",
        "Asia/Amman",
        "Asia/Gaza",
        "Asia/Hebron",
        "Africa/Cairo",
        "Europe/Kiev",
        "Europe/Uzhgorod",
        "Europe/Zaporozhye",
        "EET",
        "Egypt"
    )

    /**
     * As in isCentralZone, a "Eastern" substring counts only when the id does not contain
     * "Europe".
     */
    private fun String.isEasternZone(): Boolean = this in listOf(
        "America/New_York",
        "America/Toronto",
        "America/Detroit",
        "America/Montreal",
        "US/Eastern",
        "Canada/Eastern"
    ) || (contains("Eastern", ignoreCase = true) && !contains("Europe"))

    private fun String.isHawaiiZone(): Boolean = this == "Pacific/Honolulu" || contains("Hawaii", ignoreCase = true)

    private fun String.isIndiaZone(): Boolean = this in listOf("Asia/Kolkata", "Asia/Calcutta") || contains("Kolkata", ignoreCase = true) || contains("Calcutta", ignoreCase = true)

    private fun String.isMoscowZone(): Boolean = this in listOf(
        "Europe/Moscow",
        "Europe/Simferopol",
        "Europe/Volgograd",
        "Europe/Kirov",
        "W-SU"
    ) || contains("Moscow", ignoreCase = true)

    private fun String.isMountainZone(): Boolean = this in listOf(
        "America/Denver",
        "America/Phoenix",
        "America/Boise",
        "America/Edmonton",
        "America/Calgary",
        "US/Mountain",
        "Canada/Mountain"
    ) || contains("Mountain", ignoreCase = true)

    private fun String.isNewfoundlandZone(): Boolean = this == "America/St_Johns" || this == "Canada/Newfoundland" || contains("Newfoundland", ignoreCase = true)

    /**
     * Ids beginning "Pacific/" are oceanic zones and are excluded from the substring test.
     */
    private fun String.isPacificZone(): Boolean = this in listOf(
        "America/Los_Angeles",
        "America/Vancouver",
        "America/Tijuana",
        "US/Pacific",
        "Canada/Pacific"
    ) || (contains("Pacific", ignoreCase = true) && !startsWith("Pacific/"))

    private fun String.isTurkeyZone(): Boolean = this == "Europe/Istanbul" || this == "Asia/Istanbul" || this == "Turkey"

    private fun String.isUtcZone(): Boolean = this in listOf(
        "UTC",
        "GMT",
        "Etc/UTC",
        "Etc/GMT",
        "Zulu"
    )

    private fun String.isWesternEuropeZone(): Boolean = this in listOf(
        "Europe/Lisbon",
        "Atlantic/Madeira",
        "Atlantic/Azores",
        "Atlantic/Canary",
        "Atlantic/Faroe",
        "Atlantic/Reykjavik",
        "Europe/Dublin",
        "Portugal",
        "WET"
    )

    /**
     * Picks an abbreviation from the zone id and its offset at this instant. The checks run in
     * order and the first match wins. Within a family, the standard offset selects the standard
     * name and any other offset selects the daylight one.
     */
    private fun ZonedDateTime.zoneAbbreviation(): String {
        val offset = offset.id
        val zoneId = zone.id
        return when {
            // Zones under "Pacific/" (Honolulu among them) are not the North American Pacific
            // zone, so the Pacific check leaves them out.
            zoneId.isHawaiiZone() -> "HST"
            // For example, America/Anchorage in summer is at -08:00, which is not -09:00, so the
            // result is "AKDT".
            zoneId.isAlaskaZone() -> if (offset == "-09:00") "AKST" else "AKDT"
            zoneId.isPacificZone() -> if (offset == "-08:00") "PST" else "PDT"
            zoneId.isMountainZone() -> if (offset == "-07:00") "MST" else "MDT"
            zoneId.isCentralZone() -> if (offset == "-06:00") "CST" else "CDT"
            zoneId.isEasternZone() -> if (offset == "-05:00") "EST" else "EDT"
            zoneId.isAtlanticZone() -> if (offset == "-04:00") "AST" else "ADT"
            zoneId.isNewfoundlandZone() -> if (offset == "-03:30") "NST" else "NDT"
            // A zero offset has the id "Z" in java.time, so London in winter gives "GMT" and in
            // summer (+01:00) gives "BST".
            zoneId.isUkZone() -> if (offset == "+00:00" || offset == "Z") "GMT" else "BST"
            zoneId.isWesternEuropeZone() -> if (offset == "+00:00" || offset == "Z") "WET" else "WEST"
            zoneId.isCentralEuropeZone() -> if (offset == "+01:00") "CET" else "CEST"
            zoneId.isEasternEuropeZone() -> if (offset == "+02:00") "EET" else "EEST"
            // The Moscow, Turkey and India branches return a single name whatever the offset.
            zoneId.isMoscowZone() -> "MSK"
            zoneId.isTurkeyZone() -> "TRT"
            zoneId.isIndiaZone() -> "IST"
            // A zone outside every family but at offset zero, such as Africa/Abidjan, reports "Z"
            // and becomes "UTC". Tokyo instead falls through to the offset mapping.
            offset == "Z" || (offset == "+00:00" && zoneId.isUtcZone()) -> "UTC"
            else -> offset.offsetToZoneAbbreviation()
        }
    }

    /**
     * Converts each ISO offset timestamp into the target zone and formats it with
     * outputTimeFormat. The whole conversion sits in one try, so a single unparseable entry makes
     * the method return null for the entire list.
     */
    override fun convertDateList(
        listInputDateTime: List<String>?,
        timeLocation: String?,
        chartTimezone: ChartTimezone,
        outputTimeFormat: String
    ): List<String>? {
        // A null or empty list returns null, not an empty list.
        if (listInputDateTime.isNullOrEmpty()) return null

        // Resolve the target zone based on the chart timezone.
        return try {
            val targetZone = when (chartTimezone) {
                ChartTimezone.LOCAL -> ZoneId.systemDefault()
                // MARKET uses timeLocation as a zone id. A blank id or one that ZoneId.of rejects
                // falls back to the device zone instead of failing.
                ChartTimezone.MARKET -> {
                    try {
                        if (timeLocation.isNullOrBlank()) ZoneId.systemDefault()
                        else ZoneId.of(timeLocation)
                    } catch (e: Exception) {
                        Timber.tag("DateUtilsV2")
                            .d(e, "Exception in convertDateTimeFromTimezoneIdToTargetOutput")
                        ZoneId.systemDefault()
                    }
                }
            }
            // An invalid pattern makes ofPattern throw IllegalArgumentException, which reaches the
            // generic catch below and yields null.
            val formatter = DateTimeFormatter.ofPattern(outputTimeFormat)
            listInputDateTime.map { inputDateTime ->
                OffsetDateTime.parse(inputDateTime)
                    .atZoneSameInstant(targetZone)
                    .format(formatter)
            }
        } catch (e: DateTimeParseException) {
            Timber.tag("DateUtilsV2")
                .d(e, "DateTimeParseException in convertDateTimeFromTimezoneIdToTargetOutput")
            null
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").d(
                e,
                "Exception in parsing date and time in convertDateTimeFromTimezoneIdToTargetOutput"
            )
            null
        }

    }

    /**
     * Reads a UTC timestamp with a literal trailing Z and returns only its clock time in the
     * device zone, such as "3:05 PM". Null, empty or unparseable input gives null.
     */
    override fun formatShortDate(dateTimeStr: String?): String? {
        if (dateTimeStr.isNullOrEmpty()) return null

        return try {
            val inputSdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }

            // SimpleDateFormat.parse reads only a leading prefix, so extra characters after the Z
            // are ignored.
            val date = inputSdf.parse(dateTimeStr)
            val result = date?.let {
                val timeSdf = SimpleDateFormat("h:mm a", Locale.getDefault())
                timeSdf.format(it).uppercaseMeridiem()
            }.orElseCompute { nullString() }
            result
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Format based on chart period.
     */
    override fun formatPeriodLabel(period: Period): String {
        return when (period) {
            Period.ONE_DAY -> "h:mm a"
            Period.ONE_WEEK -> "MMM d, h a"
            else -> "M/d/yyyy"
        }
    }

    /**
     * Reads a UTC "yyyy-MM-dd'T'HH:mm:ss" string and renders month and day in the device zone.
     * Time, and the device zone's short name, are appended on request, with a lowercase meridiem.
     */
    override fun formatDisplayDate(
        input: String,
        fullMonth: Boolean,
        includeTime: Boolean,
        includeTimeZone: Boolean
    ): String {
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }

        return try {
            inputFormat.parse(input)?.let { date ->
                val millis = date.time

                val monthPattern = if (fullMonth) "MMMM" else "MMM"
                // When includeTime is false, the pattern still ends with ", ", so that text stays
                // in the output.
                val timePattern = if (includeTime) "h:mma" else ""

                // Example: fullMonth false and includeTime true give "MMM d, h:mma", so an
                // afternoon time reads like "Mar 5, 3:05PM" before lowercasing.
                val formatter = SimpleDateFormat("$monthPattern d, $timePattern", Locale.getDefault())
                var result = formatter.format(Date(millis))

                if (includeTimeZone) {
                    // The zone name is taken at the same instant, so a daylight-time moment gets
                    // the daylight name.
                    val tzName = deviceZoneName(millis)
                    result += " $tzName"
                }

                result.formatMeridiemLower()
            }.orEmpty()
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").e("Exception in processing formatDateWithOptions ${e.message}")
            generalUtilsV2.logException(e)
            emptyText()
        }
    }

    /**
     * Returns the target instant minus the current time in milliseconds: positive when the target
     * is in the future, negative when it is past. Because failure also returns 0, it cannot be
     * told apart from a target of exactly now.
     */
    override fun toEpochMillis(timeToCompareUTC: String): Long {
        return try {
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault()
            ).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            simpleDateFormat.parse(timeToCompareUTC)?.let { date ->
                val targetTimeInMillis = date.time
                val currentTimeInMillis = Date().time
                targetTimeInMillis - currentTimeInMillis
            }.orElseCompute { zeroMillis() }

        } catch (e: Exception) {
            zeroMillis()
        }
    }

    /**
     * Formats an ISO offset timestamp in the chosen zone and appends that zone's abbreviation,
     * then uppercases the whole result. For example, a Chicago summer time with "h:mm a" gives
     * "3:05 PM CDT".
     */
    override suspend fun convertIsoToLocal(
        inputISO8601Time: String?,
        timeLocation: String?,
        outputFormat: String?,
        chartTimezone: ChartTimezone
    ): String? {
        // Both the timestamp and the pattern are required; either one null or blank returns null
        // before any parsing.
        if (inputISO8601Time.isNullOrBlank() || outputFormat.isNullOrBlank()) return null

        return try {
            val odt = OffsetDateTime.parse(inputISO8601Time)

            // Resolve zoneId based on the chart timezone
            val zoneId = when (chartTimezone) {
                ChartTimezone.LOCAL -> ZoneId.systemDefault()
                ChartTimezone.MARKET -> try {
                    if (timeLocation.isNullOrBlank()) ZoneId.systemDefault()
                    else ZoneId.of(timeLocation)
                } catch (e: Exception) {
                    Timber.tag("DateUtilsV2").d(e, "convertTimeToTimeLocation - Exception to fetch Market ZoneId")
                    ZoneId.systemDefault()
                }
            }

            Timber.tag("DateUtilsV2").d("convertTimeToTimeLocation - zoneId=$zoneId")
            val zdt = odt.atZoneSameInstant(zoneId)
            val formatted = zdt.format(DateTimeFormatter.ofPattern(outputFormat))
            val abbr = zdt.zoneAbbreviation()

            "$formatted $abbr".uppercase()
        } catch (e: Exception) {
            Timber.d(e, "Failed to format timestamp=$inputISO8601Time tz=$timeLocation")
            null
        }
    }


    /**
     * Same parsing as formatDisplayDate, but the output is numeric "MM/dd/yy" with an optional
     * spaced "h:mm a", and the meridiem is uppercased. With includeTime false, a trailing space
     * remains after the date.
     */
    override fun formatDisplayDateLocal(
        input: String,
        fullMonth: Boolean,
        includeTime: Boolean,
        includeTimeZone: Boolean
    ): String {
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return try {
            inputFormat.parse(input)?.let { date ->
                val millis = date.time
                val timePattern = if (includeTime) "h:mm a" else ""
                val formatter = SimpleDateFormat("MM/dd/yy $timePattern", Locale.getDefault())
                var result = formatter.format(Date(millis))

                if (includeTimeZone) {
                    val tzName = deviceZoneName(millis)
                    result += " $tzName"
                }

                result.uppercaseMeridiem()
            }.orEmpty()
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").e("Exception in processing formatDateToMMDDYYWithOptions ${e.message}")
            generalUtilsV2.logException(e)
            emptyText()
        }
    }

    /**
     * Renders an ISO offset timestamp in the device zone with the caller's pattern. Any parse or
     * pattern failure returns an empty string.
     */
    override suspend fun formatIsoTimestamp(isoTimestamp: String, datePattern: String): String {
        return try {
            val result = OffsetDateTime.parse(isoTimestamp)
                .atZoneSameInstant(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern(datePattern))
            result
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").d(e, "Exception in processing convertISO8601ToSystemTimezone")
            ""
        }
    }

    /**
     * Always appends the device zone's short name after the clock time, for example "3:05pm"
     * followed by that name. Unparseable input gives an empty string.
     */
    override fun formatTimeOnly(input: String): String {
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }

        return try {
            inputFormat.parse(input)?.let { date ->
                val millis = date.time
                val formatter = SimpleDateFormat(
                    "h:mma",
                    Locale.getDefault()
                )
                val timeOnly = formatter.format(Date(millis))
                val tzName = deviceZoneName(millis)

                "$timeOnly $tzName".formatMeridiemLower()
            }.orEmpty()
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").e("Exception in processing formatDateForEarningsCallCarousel ${e.message}")
            generalUtilsV2.logException(e)
            emptyText()
        }

    }

    /**
     * Formats one instant twice with the same pattern: first in the requested zone, then in the
     * device zone. Blank input or any failure yields a pair of nulls.
     */
    override fun parseDateTimeWithZone(
        inputDateTime: String?,
        timeZoneId: String?,
        isCrypto: Boolean,
        outputTimeFormat: String
    ): Pair<String?, String?> {
        if (inputDateTime.isNullOrBlank()) return null to null

        return try {
            // Accepts ISO-8601 timestamps ending in 'Z' or carrying a numeric offset
            val odt = OffsetDateTime.parse(inputDateTime)

            // For crypto, the requested zone is the device zone, so both strings in the pair are
            // identical.
            val considerZoneId = if (isCrypto) {
                ZoneId.systemDefault()
            } else {
                try {
                    // A null or unknown id throws here, so the requested zone silently becomes the
                    // device zone.
                    ZoneId.of(timeZoneId)   // can throw
                } catch (e: Exception) {
                    Timber.tag("DateUtilsV2").d(e, "Exception to get ZoneId")
                    ZoneId.systemDefault()
                }
            }

            val systemZoneId = ZoneId.systemDefault()

            val timeStampConsiderZone = odt.atZoneSameInstant(considerZoneId)
            val timeStampSystemZone = odt.atZoneSameInstant(systemZoneId)

            val formatter = DateTimeFormatter.ofPattern(outputTimeFormat)

            val timeStampConsiderZoneText = timeStampConsiderZone.format(formatter)
            val timeStampSystemZoneText = timeStampSystemZone.format(formatter)

            timeStampConsiderZoneText to timeStampSystemZoneText
        } catch (e: DateTimeParseException) {
            Timber.tag("DateUtilsV2").d(e, "DateTimeParseException")
            null to null
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").d(e, "Exception in parsing date and time")
            null to null
        }
    }


    /**
     * Returns the current instant as a full UTC ISO string ending in Z, not just a calendar date.
     */
    override fun getTodayDate(): String {
        return DateTimeFormatter
            .ISO_INSTANT
            .withLocale(Locale.US)
            .format(Instant.now())
    }

    /**
     * Returns the device zone id, such as "America/New_York", and logs it at info level.
     */
    override suspend fun loadTimezone(): String? {
        return try {
            val id = ZoneId.systemDefault().id
            Timber.tag("DateUtilsV2").i("System time location/id: $id")
            id
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").d(e, "Failed to get system timezone")
            null
        }
    }

    /**
     * Parses a plain "yyyy-MM-dd" date in the device zone and shows it as "MMM dd". The year is
     * added only when the date's year is later than the current year, so past and current years
     * omit it. Unparseable text is returned unchanged.
     */
    override fun formatTargetDate(targetDate: String?): String? {
        if (targetDate.isNullOrEmpty()) return null

        return try {
            val originalFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val currentCalendar = Calendar.getInstance()
            val parsedDate = originalFormat.parse(targetDate)

            val result = parsedDate?.let { date ->
                val dateCalendar = Calendar.getInstance().apply { time = date }

                val formatter = when {
                    dateCalendar.get(Calendar.YEAR) > currentCalendar.get(Calendar.YEAR) -> {
                        SimpleDateFormat("MMM dd, yyyy", Locale.US)
                    }
                    else -> SimpleDateFormat("MMM dd", Locale.US)
                }

                formatter.format(date)
            }.orElseCompute { targetDate.identity() }
            result

        } catch (e: Exception) {
            e.printStackTrace()
            targetDate
        }
    }

    /**
     * Reinterprets the year number as a date (January 1 of that year) and formats it with
     * outputPattern. For example, 1999 with "yy" gives "99". A null year or any failure returns an
     * empty string.
     */
    override suspend fun formatYear(inputYear: Int?, outputPattern: String): String {
        return try {
            inputYear
                ?.let { year ->
                    val format = SimpleDateFormat("yyyy", Locale.getDefault())
                    val parsedDate = format.parse(year.toString())
                    val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
                    parsedDate
                        ?.let { date ->
                            val result = outputFormat.format(date)
                            result
                        }.orElseCompute { emptyValue() }
                } ?: emptyText()
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").e("Exception in processing getFormattedYear ${e.message}")
            generalUtilsV2.logException(e)
            emptyText()
        }
    }

    /**
     * Reformats "yyyy-MM-dd" as "MMM dd" in the default locale. Null returns an empty string
     * without logging, while a parse failure logs the exception and also returns an empty string.
     */
    override suspend fun parseDateStamp(dateStamp: String?): String {
        dateStamp ?: return ""

        return try {
            val locale = Locale.getDefault()
            val input = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale)
            val output = DateTimeFormatter.ofPattern("MMM dd", locale)

            LocalDate.parse(dateStamp, input).format(output)
        } catch (e: Exception) {
            Timber.tag("DateUtilsV2").e("Exception in processing yearMonthDayToMonthDay ${e.message}")
            generalUtilsV2.logException(e)
            emptyText()
        }
    }

    /**
     * Builds a compact relative age from the gap between now and the instant. Months count as 30
     * days and years as 365 days, and each unit is truncated toward zero.
     */
    override suspend fun parseIsoTimestamp(isoTimeStamp: String?): String? {
        return isoTimeStamp?.let {
            try {
                val inputInstant = Instant.parse(isoTimeStamp)
                val nowMillis = System.currentTimeMillis()
                val thenMillis = inputInstant.toEpochMilli()

                val diffMillis = nowMillis - thenMillis

                val result = when {
                    // A future instant, or a gap under one minute, reads as "now".
                    diffMillis < 0 -> "now"
                    diffMillis < 60_000 -> "now"
                    // A 90,000 ms gap gives 90,000 / 60,000 = 1, so the output is "1m ago".
                    diffMillis < 3_600_000 -> "${(diffMillis / 60_000).toInt()}m ago"
                    diffMillis < 86_400_000 -> "${(diffMillis / 3_600_000).toInt()}h ago"
                    diffMillis < 604_800_000 -> "${(diffMillis / 86_400_000).toInt()}d ago"
                    // A ten-day gap is 864,000,000 ms, which lands in this range; 864,000,000 /
                    // 604,800,000 gives "1w ago".
                    diffMillis < 2_592_000_000 -> "${(diffMillis / 604_800_000).toInt()}w ago"
                    diffMillis < 31_536_000_000 -> "${(diffMillis / 2_592_000_000).toInt()}mo ago"
                    else -> "${(diffMillis / 31_536_000_000).toInt()}y ago"
                }
                result
            } catch (e: Exception) {
                Timber.tag("DateUtilsV2").e(e)
                null
            }
        }
    }

    /**
     * Formats a zoned ISO timestamp in its own zone as "MMM d, yyyy, hh:mma" in English, followed
     * by a zone label. Null or empty input returns null; a parse failure returns the input
     * unchanged.
     */
    override fun formatCompactDate(dateTimeStr: String?): String? {
        if (dateTimeStr.isNullOrEmpty()) return null

        return try {
            val zonedDateTime = ZonedDateTime.parse(dateTimeStr)

            val defaultFormatter = DateTimeFormatter.ofPattern(
                "MMM d, yyyy, hh:mma",
                Locale.ENGLISH
            )

            // Keys are the offsets New York and Kolkata have at this same instant, so the label
            // depends on the offset alone. For example, any input at +05:30 is labelled "IST".
            val zoneAbbreviations = mapOf(
                ZoneId.of("America/New_York").rules.getOffset(zonedDateTime.toInstant()) to "EST",
                ZoneId.of("Asia/Kolkata").rules.getOffset(zonedDateTime.toInstant()) to "IST",
            )

            // When the offset matches neither key, the raw zone id is used, for example
            // "Europe/Paris" or a bare offset like "+09:00".
            val zoneAbbr = zoneAbbreviations[zonedDateTime.zone.rules.getOffset(zonedDateTime.toInstant())]
                ?: zonedDateTime.zone.id

            "${zonedDateTime.format(defaultFormatter)} $zoneAbbr"
        } catch (e: Exception) {
            e.printStackTrace()
            dateTimeStr
        }
    }

    /**
     * Returns only the calendar date, taken in the input's own offset or zone and printed in ISO
     * form "yyyy-MM-dd" by LocalDate.toString. Null, empty or unparseable input yields null.
     */
    override fun formatMonthDay(input: String?): String? {
        if (input.isNullOrEmpty()) return null

        return try {
            val zonedDateTime = ZonedDateTime.parse(input, DateTimeFormatter.ISO_DATE_TIME)
            val date = zonedDateTime.toLocalDate()

            "$date"

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    companion object
}
