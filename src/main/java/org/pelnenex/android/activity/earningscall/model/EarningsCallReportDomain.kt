/*
 * Holds one earnings report's figures as display text: estimated, actual and surprise values for
 * EPS and revenue, each surprise with an Int beside it, plus the period, date, style, result texts
 * and optional links and thumbnails for the transcript, report and slides. Constructor parameters
 * are renamed onto properties, for instance epsEstimate to estimatedEPS and isDisabled to
 * hideDataTab. Equality, hashing and the string form are hand-written over all twenty-one
 * properties, so a property added to the class must be added to all three to keep equal reports
 * hashing alike.
 */
package org.pelnenex.android.activity.earningscall.model

class EarningsCallReportDomain(
    fiscalQuarter: String,
    symbol: String?,
    epsEstimate: String?,
    epsActual: String?,
    epsSurprise: String?,
    epsSurpriseColor: Int,
    revenueEstimate: String?,
    revenueActual: String?,
    revenueSurprise: String?,
    revenueSurpriseColor: Int,
    earningsDate: String,
    reportStyle: EarningsCallReportStyle,
    transcriptUrl: String?,
    reportUrl: String?,
    reportThumbUrl: String?,
    slidesUrl: String?,
    slidesThumbUrl: String?,
    reportType: String?,
    isDisabled: Boolean,
    epsResult: String,
    revenueResult: String
) {
    /**
     * Among the text and style properties, only period, date, reportStyle, epsResult and
     * revenueResult are non-null; the rest, including every link, may be null.
     */
    val period: String = fiscalQuarter
    val symbol: String? = symbol
    val estimatedEPS: String? = epsEstimate
    val actualEPS: String? = epsActual
    val surpriseEPS: String? = epsSurprise
    val surpriseEPSColor: Int = epsSurpriseColor
    val estimatedRevenue: String? = revenueEstimate
    val actualRevenue: String? = revenueActual
    val surpriseRevenue: String? = revenueSurprise
    val surpriseRevenueColor: Int = revenueSurpriseColor
    val date: String = earningsDate
    val reportStyle: EarningsCallReportStyle = reportStyle
    val transcriptUrl: String? = transcriptUrl
    val reportUrl: String? = reportUrl
    val reportThumbUrl: String? = reportThumbUrl
    val slidesUrl: String? = slidesUrl
    val slidesThumbUrl: String? = slidesThumbUrl
    val reportType: String? = reportType
    /**
     * Set from the isDisabled parameter, so passing isDisabled = true yields hideDataTab = true.
     */
    val hideDataTab: Boolean = isDisabled
    val epsResult: String = epsResult
    val revenueResult: String = revenueResult

    /**
     * Checks properties in declaration order and returns false at the first difference, so a
     * report that differs only in revenueResult still passes through every earlier check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallReportDomain) return false

        if (period != other.period) return false
        if (symbol != other.symbol) return false
        if (estimatedEPS != other.estimatedEPS) return false
        if (actualEPS != other.actualEPS) return false
        if (surpriseEPS != other.surpriseEPS) return false
        if (surpriseEPSColor != other.surpriseEPSColor) return false
        if (estimatedRevenue != other.estimatedRevenue) return false
        if (actualRevenue != other.actualRevenue) return false
        if (surpriseRevenue != other.surpriseRevenue) return false
        if (surpriseRevenueColor != other.surpriseRevenueColor) return false
        if (date != other.date) return false
        if (reportStyle != other.reportStyle) return false
        if (transcriptUrl != other.transcriptUrl) return false
        if (reportUrl != other.reportUrl) return false
        if (reportThumbUrl != other.reportThumbUrl) return false
        if (slidesUrl != other.slidesUrl) return false
        if (slidesThumbUrl != other.slidesThumbUrl) return false
        if (reportType != other.reportType) return false
        if (hideDataTab != other.hideDataTab) return false
        if (epsResult != other.epsResult) return false
        if (revenueResult != other.revenueResult) return false

        return true
    }

    /**
     * Nullable properties add 0 when null, and the two surprise Ints are added as they are.
     * hideDataTab adds 1231 when true or 1237 when false, and then the two result strings are
     * folded in last.
     */
    override fun hashCode(): Int {
        var result = period.hashCode()
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (estimatedEPS?.hashCode() ?: 0)
        result = 31 * result + (actualEPS?.hashCode() ?: 0)
        result = 31 * result + (surpriseEPS?.hashCode() ?: 0)
        result = 31 * result + surpriseEPSColor
        result = 31 * result + (estimatedRevenue?.hashCode() ?: 0)
        result = 31 * result + (actualRevenue?.hashCode() ?: 0)
        result = 31 * result + (surpriseRevenue?.hashCode() ?: 0)
        result = 31 * result + surpriseRevenueColor
        result = 31 * result + date.hashCode()
        result = 31 * result + reportStyle.hashCode()
        result = 31 * result + (transcriptUrl?.hashCode() ?: 0)
        result = 31 * result + (reportUrl?.hashCode() ?: 0)
        result = 31 * result + (reportThumbUrl?.hashCode() ?: 0)
        result = 31 * result + (slidesUrl?.hashCode() ?: 0)
        result = 31 * result + (slidesThumbUrl?.hashCode() ?: 0)
        result = 31 * result + (reportType?.hashCode() ?: 0)
        result = 31 * result + hideDataTab.hashCode()
        result = 31 * result + epsResult.hashCode()
        result = 31 * result + revenueResult.hashCode()
        return result
    }

    override fun toString(): String {
        // The string form lists every property under its own name, unlike
        // EarningsCallInitializationDomain's, which renames several.
        return "EarningsCallReportDomain(period=$period, symbol=$symbol, estimatedEPS=$estimatedEPS, actualEPS=$actualEPS, surpriseEPS=$surpriseEPS, surpriseEPSColor=$surpriseEPSColor, estimatedRevenue=$estimatedRevenue, actualRevenue=$actualRevenue, surpriseRevenue=$surpriseRevenue, surpriseRevenueColor=$surpriseRevenueColor, date=$date, reportStyle=$reportStyle, transcriptUrl=$transcriptUrl, reportUrl=$reportUrl, reportThumbUrl=$reportThumbUrl, slidesUrl=$slidesUrl, slidesThumbUrl=$slidesThumbUrl, reportType=$reportType, hideDataTab=$hideDataTab, epsResult=$epsResult, revenueResult=$revenueResult)"
    }
}
