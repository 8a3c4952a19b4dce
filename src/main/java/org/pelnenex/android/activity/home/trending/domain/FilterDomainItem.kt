package org.pelnenex.android.activity.home.trending.domain

/**
 * isSelected is mutable, and as a data class field it is part of equals and hashCode. Toggling it
 * changes both.
 */
data class FilterDomainItem(
    val option: FilterOption,
    var isSelected: Boolean,
    val isEnabled: Boolean = true
)
