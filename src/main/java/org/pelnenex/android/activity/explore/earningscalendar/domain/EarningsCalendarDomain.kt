/*
 * Bundles the date range, header data and ordered day items into one display model.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

data class EarningsCalendarDomain(
    val dateFrom: String?,
    val dateTo: String?,
    val headerData: EarningsCalendarHeaderDisplayDomain,
    val orderedEarnings: List<EarningsDisplayItemDomain>?
)
