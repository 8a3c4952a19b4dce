/*
 * Report link with non-null type and URL plus an India flag.
 */
package org.pelnenex.android.activity.earningssummary.model

data class EarningsSummaryReportDomain(
    val type: String,
    val url: String,
    val isIndia: Boolean
)
