package org.pelnenex.android.activity.directmessage.model

import org.pelnenex.android.activity.directmessage.mapper.DirectMessageAction

/**
 * Compares all four fields by value, the way a data class would. If a field is added, equals and
 * hashCode must both take it in.
 */
class DirectMessageActionParams(
    /**
     * Matched substring eg.$NVDA.
     */
    val match: String,
    /**
     * Beginning index of the matched string in the overall text.
     */
    val start: Int,
    /**
     * Last index of the matched string in the overall text.
     */
    val end: Int,
    /**
     * Associated action for the mapped message.
     */
    val action: DirectMessageAction?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectMessageActionParams) return false
        if (match != other.match) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return action == other.action
    }

    override fun hashCode(): Int {
        var result = match.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        // A null action hashes as 0, which fits equals treating two null actions as equal.
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DirectMessageActionParams(match=$match, start=$start, end=$end, action=$action)"
}
