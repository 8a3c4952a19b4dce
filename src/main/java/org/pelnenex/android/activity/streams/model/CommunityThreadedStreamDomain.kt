/*
 * Holds a page of threaded community messages with a private cursor, and compares by value through
 * both fields.
 */
package org.pelnenex.android.activity.streams.model

class CommunityThreadedStreamDomain(
    private val cursor: org.pelnenex.android.activity.threadedmessage.v2.dto.Cursor?,
    val threads: List<org.pelnenex.android.activity.symbol.feed.model.MessageDomain>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommunityThreadedStreamDomain) return false

        // The cursor is private but still counts, so identical thread lists with different cursors
        // are unequal.
        if (cursor != other.cursor) return false
        if (threads != other.threads) return false

        return true
    }

    override fun hashCode(): Int {
        // A null cursor adds 0 before the thread list's hash is mixed in.
        var result = cursor?.hashCode() ?: 0
        result = 31 * result + threads.hashCode()
        return result
    }

    override fun toString(): String {
        // The cursor appears here although it cannot be read from outside.
        return "CommunityThreadedStreamDomain(cursor=$cursor, threads=$threads)"
    }

}
