/*
 * Carries one reaction together with the isBullish and isMe flags. Equality and hashing are
 * defined over all three fields.
 */
package org.pelnenex.android.activity.earningscall.model.socket

import org.pelnenex.android.activity.earningscall.model.reactions.EarningsCallReactionDomain

data class EarningsCallMappedSocketReactionEvent constructor(
    val reaction: EarningsCallReactionDomain,
    val isBullish: Boolean,
    val isMe: Boolean
) {
    /**
     * Compares the reaction first and then each flag, so any single difference makes two events
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallMappedSocketReactionEvent) return false

        if (reaction != other.reaction) return false
        if (isBullish != other.isBullish) return false
        if (isMe != other.isMe) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds with the reaction's hash and mixes in each flag's hash times 31, using the same
        // fields equals checks.
        var result = reaction.hashCode()
        result = 31 * result + isBullish.hashCode()
        result = 31 * result + isMe.hashCode()
        return result
    }
}
