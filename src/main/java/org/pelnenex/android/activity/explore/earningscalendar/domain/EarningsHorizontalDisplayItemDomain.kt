/*
 * Holds one day cell of a horizontal earnings strip, with its label, date number, description and
 * stock count as ready-to-show values.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

/**
 * Each style comes as a selected and non-selected Int pair, kept beside the isSelected flag.
 */
data class EarningsHorizontalDisplayItemDomain(
    val position: Int,
    val dayText: String,
    val dateNumber: String,
    val descriptionData: EarningsDescriptionData,
    val stockCount: String,
    val isSelected: Boolean,
    val nonSelectedBackground: Int,
    val selectedBackground: Int,
    val nonSelectedDayBackground: Int,
    val selectedDayBackground: Int,
    val nonSelectedTextColor: Int,
    val selectedTextColor: Int
)
