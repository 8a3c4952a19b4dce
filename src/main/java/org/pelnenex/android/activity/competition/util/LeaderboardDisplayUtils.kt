/*
 * Formatting and lookup helpers for competition screens. They turn API status and duration strings
 * into label resources, build a JSON key from deep-link query parameters, and pick a landing tab.
 * They also choose qualification messages and format API timestamps into the clock's zone. Most
 * members are stateless. The one shared mutable state is the FAQ list, whose entries are single
 * instances, so an expanded flag set by one caller is seen by every other caller.
 */
package org.pelnenex.android.activity.competition.util

import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.facebook.drawee.generic.RoundingParams
import java.time.Clock
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Date
import java.util.TimeZone
import org.pelnenex.android.R
import org.pelnenex.android.activity.competition.model.CompetitionModels
import org.pelnenex.android.activity.util.GeneralUtils
import org.pelnenex.android.activity.util.extensions.orElseCompute

object LeaderboardDisplayUtils {
  enum class LeaderboardContext {
    scores,
    pastWinners
  }

  enum class CompetitionModelsName {
    trading
  }

  enum class CompetitionModelsContext {
    leaderboard,
    landingPage
  }

  enum class CompetitionStatus {
    active,
    upcoming,
    suspended,
    closed,
    completed;

    companion object
  }

  enum class CompetitionDuration {
    weekly,
    monthly,
    quarterly,
    yearly,
    pastWinners;

    companion object {
      @StringRes
      fun getLabelResId(input: String): Int =
        when (valueOf(input)) {
          weekly -> R.string.label_week
          monthly -> R.string.label_month
          quarterly -> R.string.label_quarter
          yearly -> R.string.label_year
          pastWinners -> R.string.all_winners
        }
    }
  }

  enum class PastWinnersDuration {
    weekly,
    monthly,
    quarterly,
    yearly,
    all;

    companion object {
      @StringRes
      fun getLabelResId(input: String): Int =
        when (valueOf(input)) {
          weekly -> R.string.label_week
          monthly -> R.string.label_month
          quarterly -> R.string.label_quarter
          yearly -> R.string.label_year
          all -> R.string.all
        }
    }
  }

  enum class CompetitionSubscription {
    created,
    subscribed,
    rejected,
    deleted
  }

  private val dateTimePattern = "yyyy-MM-dd'T'HH:mm:ssz"

  private val landingPage = "landing"
  private val rulesPage = "landingRules"
  private val faqPage = "landingFaq"
  /**
   * The JvmName is needed because getDash() below would otherwise clash with this property's
   * generated JVM getter of the same name.
   */
  @get:JvmName("getDashProperty") val dash = "\u2014"

  fun getLandingPage(): String = landingPage
  fun getRulesPage(): String = rulesPage
  fun getFaqPage(): String = faqPage
  fun getDash(): String = dash

  /**
   * isExpanded is the only mutable field; title and message are fixed resource ids.
   */
  data class FAQState(
    @StringRes val title: Int,
    @StringRes val message: Int,
    var isExpanded: Boolean
  )

  /**
   * The list is built once and getFaqStates returns this same instance, so expansion changes
   * persist for the life of the process.
   */
  private val faqStates = listOf(
    FAQState(R.string.faq_question_1, R.string.faq_answer_1, false),
    FAQState(R.string.faq_question_2, R.string.faq_answer_2, false),
    FAQState(R.string.faq_question_3, R.string.faq_answer_3, false),
    FAQState(R.string.faq_question_4, R.string.faq_answer_4, false),
    FAQState(R.string.faq_question_5, R.string.faq_answer_5, false),
    FAQState(R.string.faq_question_6, R.string.faq_answer_6, false),
    FAQState(R.string.faq_question_7, R.string.faq_answer_7, false),
    FAQState(R.string.faq_question_8, R.string.faq_answer_8, false),
    FAQState(R.string.faq_question_9, R.string.faq_answer_9, false),
    FAQState(R.string.faq_question_10, R.string.faq_answer_10, false)
  )

  fun getFaqStates(): List<FAQState> = faqStates

  private val emptyList: List<String> = emptyList()

  fun getEmptyList(): List<String> = emptyList

  // Escapes quotes and backslashes so query values stay inside their JSON string
  private fun escapeJson(value: String): String =
    value.replace("\\", "\\\\").replace("\"", "\\\"")

  /**
   * Builds a JSON object by concatenation, with keys always in this order and each one present
   * only if its parameter exists. For example, timeframe=weekly&status=active gives
   * {"timeFrame":"weekly","status":"active"}, and a URI with none of the parameters gives {}.
   */
  fun getLeaderboardId(uri: Uri): String {
    var jsonString = "{"
    uri.getQueryParameter("timeframe")?.let {
      jsonString += "\"timeFrame\":\"${escapeJson(it)}\","
    }
    uri.getQueryParameter("competition-id")?.let {
      jsonString += "\"competitionId\":\"${escapeJson(it)}\","
    }
    uri.getQueryParameter("status")?.let {
      jsonString += "\"status\":\"${escapeJson(it)}\","
    }
    uri.getQueryParameter("competition-start-date")?.let {
      jsonString += "\"startDate\":\"${escapeJson(it)}\""
    }
    // Only startDate is appended without a trailing comma, so when it is absent the last present
    // key leaves a comma that must be removed to keep the JSON valid.
    if (jsonString.endsWith(","))
      jsonString = jsonString.dropLast(1)
    jsonString += "}"
    return jsonString
  }

  //Tab to go to : landing=default, rules, faq
  fun getLandingCompetitionId(uri: Uri): String =
    uri.getQueryParameter("to")?.let {
      // Any value other than rules or faq, including an empty one, falls to landingPage. An absent
      // parameter yields null and gets defaultLandingTab, which is also landingPage.
      when (it) {
        "rules" -> rulesPage
        "faq" -> faqPage
        else -> landingPage
      }
    }.orElseCompute { defaultLandingTab }

  private val defaultLandingTab: String
    get() = landingPage

  /**
   * Prefers the first active competition, then the first upcoming one, and otherwise takes the
   * first model, so at least one model is expected. The result always has exactly two entries.
   */
  fun getQualifyMessages(models: CompetitionModels): List<String?> {
    //Take the competition that is active/upcoming
    val nextCompetition =
    models.find { it.status == CompetitionStatus.active }
      ?: models.find { it.status == CompetitionStatus.upcoming }
      ?: models[0]

    // Both messages stay null when the chosen competition has no qualifyConditions.
    var qualifyMessage1: String? = null
    var qualifyMessage2: String? = null

    // apply makes the conditions the receiver, so find searches them. Numbering is fixed: the
    // account-value message is prefixed "2. " even when the brokerage one is missing.
    nextCompetition.qualifyConditions?.apply {
      qualifyMessage1 =
      find { it.code == "open-brokerage-account" }?.let {
        "1. " + it.message
      }.orElseCompute { noBrokerageMessage() }
      qualifyMessage2 =
      find { it.code == "minimum-account-value" }?.let {
        "2. " + it.message
      }.orElseCompute { noMinimumValueMessage() }
    }
    return listOf(qualifyMessage1, qualifyMessage2)
  }

  /**
   * Both fallbacks return null, so a missing condition leaves a null entry in the result.
   */
  private fun noBrokerageMessage(): String? = null
  private fun noMinimumValueMessage(): String? = null

  //API date strings -> formatted range
  fun formatDateRange(
    startDate: String,
    endDate: String,
    // Defaults to the system clock
    clock: Clock = Clock.systemDefaultZone()
  ): String = try {
    // If either date fails to parse, the catch returns an empty string for the whole range rather
    // than a partial one. The output is the short month and day of each date joined by " - ".
    val dateFormatter = DateTimeFormatter.ofPattern("LLL d")
    val apiFormatter = DateTimeFormatter.ofPattern(dateTimePattern)
    // The clock's zone gives each date its own offset, so dates on the other side of a
    // daylight-saving change use theirs.
    val deviceZone = clock.zone
    // LocalDateTime keeps no zone, so any zone text matched by the pattern is dropped and the time
    // is read as UTC, then shifted to the device zone. With 18:00 UTC and an offset of -05:00,
    // the start shows as 13:00 local.
    val formattedStartDate =
      LocalDateTime.parse(startDate, apiFormatter)
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(deviceZone)
        .format(dateFormatter)
    val formattedEndDate =
      LocalDateTime.parse(endDate, apiFormatter)
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(deviceZone)
        .format(dateFormatter)
    "$formattedStartDate - $formattedEndDate"
  } catch (e: Exception) {
    ""
  }

  /**
   * Uses the same UTC-to-clock-zone conversion as formatDateRange, then the default locale's
   * medium date style. Unparseable input gives an empty string.
   */
  fun formatDisplayDate(
    input: String,
    clock: Clock = Clock.systemDefaultZone()
  ): String = try {
    val apiFormatter = DateTimeFormatter.ofPattern(dateTimePattern)
    val deviceZone = clock.zone
    val formattedDate =
      LocalDateTime.parse(input, apiFormatter)
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(deviceZone)
    DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(formattedDate)
  } catch (e: Exception) {
    ""
  }

  /**
   * Produces "<medium date> at <h:mm a>", with a short zone name appended only when
   * includeTimeZone is true. Any parse failure gives an empty string.
   */
  fun formatEndDateInfo(
    input: String,
    includeTimeZone: Boolean = false,
    clock: Clock = Clock.systemDefaultZone()
  ): String = try {
    val apiFormatter = DateTimeFormatter.ofPattern(dateTimePattern)
    val deviceZone = clock.zone
    val formattedDate =
      LocalDateTime.parse(input, apiFormatter)
        .atOffset(ZoneOffset.UTC)
        .atZoneSameInstant(deviceZone)
    val day = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(formattedDate)
    val hour = formattedDate.format(DateTimeFormatter.ofPattern("h:mm a"))
    val zone =
      if (includeTimeZone) {
        // The zone name comes from the clock's zone, taken for the end date itself.
        val timeZone = TimeZone.getTimeZone(clock.zone.id)
        // Daylight time is checked at the end date's own instant, so the abbreviation matches that
        // date's season rather than the current one.
        val useDaylight = timeZone.inDaylightTime(Date.from(formattedDate.toInstant()))
        " " + timeZone.getDisplayName(useDaylight, TimeZone.SHORT)
      }
      else ""
    "$day at $hour$zone"
  } catch (e: Exception) {
    ""
  }

  data class LandingPagePrizeAttributes(
    @StringRes val duration: Int,
    @StringRes val prize: Int,
    @StringRes val message: Int
  )

  /**
   * Entries run week, month, quarter, year. Only the weekly entry has its own description; the
   * other three share the multiple-winners text.
   */
  private val prizeAttributes = listOf(
    LandingPagePrizeAttributes(
      R.string.item_prize_duration_week,
      R.string.item_prize_amount_week,
      R.string.item_prize_description_week
    ),
    LandingPagePrizeAttributes(
      R.string.item_prize_duration_month,
      R.string.item_prize_amount_month,
      R.string.item_prize_description_multiple_winners
    ),
    LandingPagePrizeAttributes(
      R.string.item_prize_duration_quarter,
      R.string.item_prize_amount_quarter,
      R.string.item_prize_description_multiple_winners
    ),
    LandingPagePrizeAttributes(
      R.string.item_prize_duration_year,
      R.string.item_prize_amount_year,
      R.string.item_prize_description_multiple_winners
    )
  )

  @ColorRes
  fun getPercentageColor(percentage: String): Int =
    when {
      /**
       * The arrow prefix is checked first. Any other text, including an empty string, gets
       * darkGrey.
       */
      percentage.startsWith("↑") -> R.color.green_600
      percentage.startsWith("↓") -> R.color.red_600
      else -> R.color.darkGrey
    }

  /**
   * width is treated as dp and halved before conversion. A width of 48 gives a corner radius of
   * dpToPx(24), which rounds a 48 dp square view into a circle.
   */
  fun circularRoundingParams(width: Int): RoundingParams =
    GeneralUtils.dpToPx(width.toFloat() / 2).let {
      RoundingParams.fromCornersRadius(it.toFloat())
    }
}
