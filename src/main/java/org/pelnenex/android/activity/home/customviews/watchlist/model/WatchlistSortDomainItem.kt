package org.pelnenex.android.activity.home.customviews.watchlist.model

/**
 * selected is mutable yet feeds equals and hashCode; changing it while the item sits in a
 * HashSet or map key strands it.
 */
class WatchlistSortDomainItem(val option: SortOption, var selected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchlistSortDomainItem) return false

        if (option != other.option) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = option.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "WatchlistSortDomainItem(option=$option, selected=$selected)"
    }
}
