/*
 * Header display data: month-year text, week text, horizontal items and a reporting title.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

data class EarningsCalendarHeaderDisplayDomain(
    val monthYearText: String,
    val weekDisplayText: String,
    val horizontalItems: List<EarningsHorizontalDisplayItemDomain>,
    val reportingTitle: ReportingTitleDisplayDomain
)
