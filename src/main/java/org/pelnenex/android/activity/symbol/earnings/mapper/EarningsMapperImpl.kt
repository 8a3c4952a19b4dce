/*
 * Converts earnings data from the network model into display-ready values. The latest-results
 * block becomes an EarningsLatestDataDomain, and each history record becomes an
 * EarningsDisplayData row with period, estimate, actual, surprise and result.
 * getEarningsHistoryList passes every record through mapEarningsCoreData, so both paths share the
 * same private formatting helpers. Missing numbers become "--", and the dollar prefix is dropped
 * when SymbolUtilsV2 reports symbolMic as a favorite. DateUtilsV2 parses the call date and formats
 * the two-digit year; the class holds no state beyond these two injected helpers.
 */
package org.pelnenex.android.activity.symbol.earnings.mapper

import javax.inject.Inject
import org.pelnenex.android.R
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.symbol.earnings.model.EarningsCoreData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsDisplayData
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestCallTime
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDTO
import org.pelnenex.android.activity.symbol.earnings.model.EarningsLatestDataDomain
import org.pelnenex.android.activity.symbol.earnings.model.EarningsResult
import org.pelnenex.android.activity.util.extensions.orElseCompute

class EarningsMapperImpl @Inject constructor(
    private val symbolUtilsV2: SymbolUtilsV2,
    private val dateUtilsV2: DateUtilsV2
) : EarningsMapper {

    override suspend fun mapEarningsLatestData(
        earningsLatestData: EarningsLatestDataDTO?,
        symbolMic: String?
    ): EarningsLatestDataDomain? {
        if (earningsLatestData == null) return null
        // A payload with showsLatestResults false is treated like a missing one, so the caller
        // gets null in both cases and must handle it.
        if (!earningsLatestData.showsLatestResults) {
            return null
        }

        val quarter = earningsLatestData.fiscalDisplay.orEmpty()
        val publishDate = dateUtilsV2.parseDateStamp(earningsLatestData.callDate)
        // Only BEFORE_MARKET and AFTER_MARKET have a label. Any other callTime value gives a null
        // string resource here and a null icon below.
        val publishTime = when (earningsLatestData.callTime) {
            EarningsLatestCallTime.BEFORE_MARKET -> R.string.earnings_latest_value_before_market
            EarningsLatestCallTime.AFTER_MARKET -> R.string.earnings_latest_value_after_market
            else -> null
        }
        val publishTimeIcon = when (earningsLatestData.callTime) {
            EarningsLatestCallTime.BEFORE_MARKET -> R.drawable.ic_sun_filled_with_stroke_light_grey300
            EarningsLatestCallTime.AFTER_MARKET -> R.drawable.ic_moon_filled_with_stroke_gray_300
            else -> null
        }
        // Estimates are shown as received and get no dollar prefix, unlike the reported values,
        // which go through formatReportedValue.
        val estimatedEps = earningsLatestData.estimatedEps ?: "--"

        val reportedEps = formatReportedValue(earningsLatestData.reportedEps, symbolMic)
        val epsSurprise = formatSignedSurprise(earningsLatestData.epsSurprise)
        // The color follows the sign of the raw surprise value, not the formatted text.
        val epsSurpriseColor = surpriseColor(earningsLatestData.epsSurprise)
        val estimatedRevenue = earningsLatestData.estimatedRevenue ?: "--"
        val reportedRevenue = formatReportedValue(earningsLatestData.reportedRevenue, symbolMic)
        val revenueSurprise = formatSignedSurprise(earningsLatestData.revenueSurprise)
        val revenueSurpriseColor = surpriseColor(earningsLatestData.revenueSurprise)

        // The arguments are positional, so their order must match the parameter order of the
        // EarningsLatestDataDomain constructor.
        return EarningsLatestDataDomain(
            quarter,
            publishDate,
            publishTime,
            publishTimeIcon,
            estimatedEps,
            reportedEps,
            epsSurprise,
            epsSurpriseColor,
            estimatedRevenue,
            reportedRevenue,
            revenueSurprise,
            revenueSurpriseColor,
            earningsLatestData.slidesUrl,
            earningsLatestData.reportUrl,
            earningsLatestData.reportType
        )
    }

    override suspend fun mapEarningsCoreData(
        earningsCoreData: EarningsCoreData,
        isQuarterly: Boolean,
        symbolMic: String?
    ): EarningsDisplayData {
        // Annual rows show just the fiscal year number, and quarterly rows show a quarter label. A
        // missing year gives "--" in both modes.
        val period = if (isQuarterly.not())
            earningsCoreData.fiscalYear?.toString() ?: "--"
        else getPeriodToDisplay(earningsCoreData.fiscalPeriod, earningsCoreData.fiscalYear)

        val estimated = formatEstimate(earningsCoreData.estimated, symbolMic)
        val actual = formatEstimate(earningsCoreData.actual, symbolMic)
        val surprise = formatSurprisePercent(earningsCoreData.surprise)
        val result = earningsCoreData.result ?: EarningsResult.NA

        return EarningsDisplayData(
            period,
            estimated,
            actual,
            surprise,
            result
        )
    }

    private suspend fun getPeriodToDisplay(fiscalPeriod: Int?, fiscalYear: Int?): String {
        // Both values are needed, so a null in either one yields "--".
        if (fiscalPeriod == null || fiscalYear == null) return "--"
        // Periods outside 1 to 4 get an empty prefix, so only the formatted year is shown.
        val quarterPrefix = when (fiscalPeriod) {
            1 -> "Q1'"
            2 -> "Q2'"
            3 -> "Q3'"
            4 -> "Q4'"
            else -> ""
        }

        // For example, fiscalPeriod 2 gives "Q2'" followed by whatever DateUtilsV2 returns for the
        // year with the "yy" pattern.
        val year = dateUtilsV2.formatYear(fiscalYear, "yy")
        return quarterPrefix + year
    }

    /**
     * Rounds to two decimals: 12.5 becomes "$12.50", or "12.50" when symbolMic is a favorite. Null
     * goes to the orElseCompute branch, which is given "--".
     */
    private fun formatEstimate(estimatedValue: Double?, symbolMic: String?): String {
        return estimatedValue?.let {
            // No $ prefix for favorite symbols
            val isForFavoritesCard = symbolMic.isNullOrBlank().not() && symbolMic?.let { mic ->
                symbolUtilsV2.isFavoriteSymbol(mic)
            } == true
            if (isForFavoritesCard) {
                "%.2f".format(it)
            } else {
                "$${"%.2f".format(it)}"
            }
        }.orElseCompute { "--" }
    }

    /**
     * Unlike formatEstimate, this takes an already formatted string and does not round it. "1.23"
     * becomes "$1.23" unless symbolMic is a non-blank favorite.
     */
    private fun formatReportedValue(reportedValue: String?, symbolMic: String?): String {
        return reportedValue?.let {
            if (symbolMic.isNullOrBlank().not()) {
                // No $ prefix for favorite symbols
                if (symbolUtilsV2.isFavoriteSymbol(symbolMic!!).not()) {
                    "$${it}"
                } else {
                    it
                }
            } else {
                "$${it}"
            }
        }
            .orElseCompute { "--" }
    }

    /**
     * Unsigned form used for history rows: -1.2 gives "-1.20%" and 3.456 gives "3.46%".
     */
    private fun formatSurprisePercent(surprise: Double?): String {
        return surprise?.let {
            "${"%.2f".format(it)}%"
        }
            .orElseCompute { "--" }
    }

    /**
     * Adds "+" only for strictly positive values: 3.456 gives "+3.46%" and 0.0 gives "0.00%".
     * Negative values keep their own minus sign from the formatting.
     */
    private fun formatSignedSurprise(surprise: Double?): String {
        return surprise?.let {
            val signed = if (it > 0.0) "+" else ""
            "$signed${"%.2f".format(it)}%"
        }
            .orElseCompute { "--" }
    }

    /**
     * Zero and null both map to white_1, so the color alone cannot tell a missing surprise from an
     * exact match.
     */
    private fun surpriseColor(surprise: Double?): Int {
        return surprise?.let {
            when {
                it > 0.0 -> R.color.green_dark
                it < 0.0 -> R.color.red
                else -> R.color.white_1
            }
        }
            .orElseCompute { R.color.white_1 }
    }

    /**
     * Null and empty input both give an empty list. The takeUnless step sends the empty case to
     * the emptyList fallback without mapping anything.
     */
    override suspend fun getEarningsHistoryList(
        earningsHistoryData: List<EarningsCoreData>?,
        symbolMic: String?,
        isQuarterly: Boolean
    ): List<EarningsDisplayData> {
        return earningsHistoryData
            ?.takeUnless { it.isEmpty() }
            ?.map { mapEarningsCoreData(it, isQuarterly, symbolMic) }
            ?: emptyList()
    }
}
