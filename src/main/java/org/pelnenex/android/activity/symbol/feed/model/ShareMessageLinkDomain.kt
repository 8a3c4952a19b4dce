/*
 * Pairs a share link with its message metadata and gives the pair value equality, hashing and a
 * readable toString; both fields are vals.
 */
package org.pelnenex.android.activity.symbol.feed.model

class ShareMessageLinkDomain(
    val shareMessageLink: String,
    val messageMetaDataDomain: MessageMetaDataDomain
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ShareMessageLinkDomain -> false
            shareMessageLink != other.shareMessageLink -> false
            messageMetaDataDomain != other.messageMetaDataDomain -> false
            else -> true
        }
    }

    /**
     * Hashes the same two fields that equals compares, combined with 31, so equal pairs hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = shareMessageLink.hashCode()
        result = 31 * result + messageMetaDataDomain.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareMessageLinkDomain(shareMessageLink=$shareMessageLink, messageMetaDataDomain=$messageMetaDataDomain)"
    }
}
