/*
 * Pairs an Int title id with optional formatted date text, null by default.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

data class ReportingTitleDisplayDomain(
    val titleResId: Int,
    val formattedDateText: String? = null
)
