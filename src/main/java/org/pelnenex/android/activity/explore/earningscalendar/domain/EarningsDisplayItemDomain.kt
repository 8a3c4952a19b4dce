/*
 * One calendar day for display: its date as text and milliseconds, split date parts, stocks and a
 * selection flag.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

data class EarningsDisplayItemDomain(
    val fullDate: String,
    val dateMilliseconds: Long,
    val day: String?,
    val dateNumber: String?,
    val month: String?,
    val year: String?,
    val stocks: List<StockDisplayItemDomain>,
    val selected: Boolean
)
