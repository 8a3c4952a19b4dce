package org.pelnenex.android.activity.home.trending.domain

/**
 * selected is mutable, and as a data class field it is part of equals and hashCode. Toggling it
 * changes both.
 */
data class FilterDomainItem(
    val filterOption: FilterOption,
    var selected: Boolean,
    val enabled: Boolean = true
)
