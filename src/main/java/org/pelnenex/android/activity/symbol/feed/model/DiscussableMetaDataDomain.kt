/*
 * Domain-side discussion metadata with hand-written value equality over all five constructor
 * values, including the three private ones.
 */
package org.pelnenex.android.activity.symbol.feed.model

class DiscussableMetaDataDomain(
    private val discussionId: String,
    val discussionMessageId: String?,
    private val commentCount: Int?,
    private val pollID: Int?,
    val discussionType: DiscussableDomainType
) {
    /**
     * Equal only when all five fields match, private ones included; two nulls in the same nullable
     * field count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscussableMetaDataDomain) return false
        if (discussionId != other.discussionId) return false
        if (discussionMessageId != other.discussionMessageId) return false
        if (commentCount != other.commentCount) return false
        if (pollID != other.pollID) return false
        if (discussionType != other.discussionType) return false
        return true
    }

    /**
     * Folds the same five fields as equals with multiplier 31, and a null adds 0, so objects that
     * compare equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = discussionId.hashCode()
        result = 31 * result + (discussionMessageId?.hashCode() ?: 0)
        result = 31 * result + (commentCount?.hashCode() ?: 0)
        result = 31 * result + (pollID?.hashCode() ?: 0)
        result = 31 * result + discussionType.hashCode()
        return result
    }

    /**
     * This is the only outside view of the private discussionId, commentCount and pollID.
     */
    override fun toString(): String {
        return "DiscussableMetaDataDomain(discussionId=$discussionId, discussionMessageId=$discussionMessageId, commentCount=$commentCount, pollID=$pollID, discussionType=$discussionType)"
    }
}
