/*
 * Holds a list of filter items next to a list of watchlist sort items, with value equality over
 * both lists.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import org.pelnenex.android.activity.home.trending.domain.FilterDomainItem

class FilterSortDomain(
    val filterList: List<FilterDomainItem>,
    val sortList: List<WatchlistSortDomainItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterSortDomain) return false

        // List equality is element by element, so the same items in another order do not match.
        if (filterList != other.filterList) return false
        return sortList == other.sortList
    }

    override fun hashCode(): Int {
        // The 31 multiplier makes the hash depend on which list holds which contents.
        var result = filterList.hashCode()
        result = 31 * result + sortList.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterSortDomain(filterList=$filterList, sortList=$sortList)"
    }
}
