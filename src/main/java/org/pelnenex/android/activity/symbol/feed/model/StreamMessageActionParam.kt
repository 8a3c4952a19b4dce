/*
 * Records one matched span of message text with its offsets and an optional action kind, compared
 * and hashed by value.
 */
package org.pelnenex.android.activity.symbol.feed.model

/**
 * start and end are stored as given, with no check of their order or range.
 */
class StreamMessageActionParam(val match: String, val start: Int, val end: Int, val action: StreamMessageAction?) {

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StreamMessageActionParam -> return false
            match != other.match -> return false
            start != other.start -> return false
            end != other.end -> return false
            action != other.action -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = match.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        // A null action adds 0 to the hash.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StreamMessageActionParam(match=$match, start=$start, end=$end, action=$action)"
    }
}
