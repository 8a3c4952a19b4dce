/*
 * Holds two rank lists and a gated flag, and gives them value semantics: equals, hashCode and
 * toString all read the same three fields, so two instances are equal only when both lists and the
 * flag match.
 */
package org.pelnenex.android.activity.symbol.root.model

class CombinedRank {
    private lateinit var newWatcherSymbolRank: ArrayList<Any>
    private var trendingSymbolRank: ArrayList<Any>? = null
    private var isGated: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedRank) return false

        if (trendingSymbolRank != other.trendingSymbolRank) return false
        if (newWatcherSymbolRank != other.newWatcherSymbolRank) return false
        if (isGated != other.isGated) return false

        return true
    }

    override fun hashCode(): Int {
        // A null trending list counts as 0, so the next step yields just the new-watcher list's
        // hash before the flag is mixed in.
        var result = trendingSymbolRank?.hashCode() ?: 0
        result = 31 * result + newWatcherSymbolRank.hashCode()
        result = 31 * result + isGated.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombinedRank(trendingSymbolRank=$trendingSymbolRank, newWatcherSymbolRank=$newWatcherSymbolRank, isGated=$isGated)"
    }
}
