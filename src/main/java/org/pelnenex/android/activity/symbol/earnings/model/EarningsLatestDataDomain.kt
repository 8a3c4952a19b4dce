/*
 * Holds the latest earnings in display form: text, color and optional icon values, plus the slide
 * and report links.
 */
package org.pelnenex.android.activity.symbol.earnings.model

/**
 * Unlike EarningsLatestDataDTO, the quarter, call time and every EPS and revenue text field are
 * non-null, so a builder must supply text even when the source value is missing.
 */
data class EarningsLatestDataDomain(
        val quarter: String,
        val callTime: String,
        val marketTime: Int?,
        val imageIcon: Int?,

        val estimatedEps: String,
        val reportedEps: String,
        val epsSurprise: String,
        val epsSurpriseColor: Int,

        val estimatedRevenue: String,
        val reportedRevenue: String,
        val revenueSurprise: String,
        val revenueSurpriseColor: Int,

        val slidesUrl: String?,
        val reportUrl: String?,
        val reportType: String?
)
