/*
 * Holds a message's re-share count, whether the user re-shared it and an optional list of recent
 * re-shares, with value equality written out by hand.
 */
package org.pelnenex.android.activity.symbol.feed.model

class MessageReShareDomain(
        val reShareCount: Int,
        val reSharedByUser: Boolean,
        val recentReShares: List<*>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageReShareDomain) return false

        if (reShareCount != other.reShareCount) return false
        if (reSharedByUser != other.reSharedByUser) return false
        // List equality compares elements in order, so a null list and an empty list are not
        // equal.
        if (recentReShares != other.recentReShares) return false

        return true
    }

    /**
     * Combines the same three values as equals with multiplier 31, a null list counting as 0.
     */
    override fun hashCode(): Int {
        var result = reShareCount.hashCode()
        result = 31 * result + reSharedByUser.hashCode()
        result = 31 * result + (recentReShares?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageReShareDomain(reShareCount=$reShareCount, reSharedByUser=$reSharedByUser, recentReShares=$recentReShares)"
    }


}
