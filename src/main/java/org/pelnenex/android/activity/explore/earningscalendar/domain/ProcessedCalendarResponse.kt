package org.pelnenex.android.activity.explore.earningscalendar.domain

/**
 * Data class to hold processed calendar response
 */
data class ProcessedCalendarResponse(
    val dateFrom: String?,
    val dateTo: String?,
    val earnings: Map<String, EarningsV2>?,
    val orderedEarnings: List<EarningsV2>
)
