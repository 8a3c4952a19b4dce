package org.pelnenex.android.activity.home.customviews.watchlist.model

/**
 * isSelected is mutable yet feeds equals and hashCode; changing it while the item sits in a
 * HashSet or map key strands it.
 */
class WatchlistSortDomainItem(val option: SortOption, var isSelected: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchlistSortDomainItem) return false

        if (option != other.option) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = option.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "WatchlistSortDomainItem(option=$option, isSelected=$isSelected)"
    }
}
