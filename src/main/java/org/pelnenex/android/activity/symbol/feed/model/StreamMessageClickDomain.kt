/*
 * Carries everything about one click on a message row: list position, click type, the message and
 * optional extras such as image index, poll choice, pill data, badge, symbol, URL or video.
 * Equality, hashing and toString cover all eleven fields.
 */
package org.pelnenex.android.activity.symbol.feed.model

import org.pelnenex.android.activity.custombadges.model.UserBadgeType
import org.pelnenex.android.activity.video.model.VideoDomain

/**
 * selectedImagePosition and pollChoideId default to -1 and the optional extras to null when a
 * caller does not pass them; most fields are vars, so the object can be changed after it is
 * created.
 */
class StreamMessageClickDomain(
    var position: Int,
    var clickType: MessageClickType,
    var selectedImagePosition: Int = -1,
    var pollChoideId: Int = -1,
    var messageDomain: MessageDomain,
    var multiPillSymbol: String? = null,
    var multiPillDetails: MultipriceDetailDialogDomain? = null,
    var selectedBadgeType: UserBadgeType? = null,
    var symbol: String? = null,
    val url: String? = null,
    val videoParams: VideoDomain? = null
) {
    /**
     * Returns false at the first of the eleven fields that differs, checked in declaration order,
     * and true otherwise.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is StreamMessageClickDomain -> return false
            position != other.position -> return false
            clickType != other.clickType -> return false
            selectedImagePosition != other.selectedImagePosition -> return false
            pollChoideId != other.pollChoideId -> return false
            messageDomain != other.messageDomain -> return false
            multiPillSymbol != other.multiPillSymbol -> return false
            multiPillDetails != other.multiPillDetails -> return false
            selectedBadgeType != other.selectedBadgeType -> return false
            symbol != other.symbol -> return false
            url != other.url -> return false
            videoParams != other.videoParams -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = position.hashCode()
        result = 31 * result + clickType.hashCode()
        result = 31 * result + selectedImagePosition.hashCode()
        result = 31 * result + pollChoideId.hashCode()
        result = 31 * result + messageDomain.hashCode()
        // multiPillSymbol is nullable, but Kotlin's Any?.hashCode() extension returns 0 for null,
        // so this matches the ?: 0 form used for the other optional fields.
        result = 31 * result + multiPillSymbol.hashCode()
        result = 31 * result + (multiPillDetails?.hashCode() ?: 0)
        result = 31 * result + (selectedBadgeType?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (videoParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StreamMessageClickDomain(position=$position, clickType=$clickType, " +
            "selectedImagePosition=$selectedImagePosition, pollChoideId=$pollChoideId, " +
            "messageDomain=$messageDomain, multiPillSymbol=$multiPillSymbol, multiPillDetails=$multiPillDetails, " +
            "selectedBadgeType=$selectedBadgeType, symbol=$symbol, url=$url, videoParams=$videoParams)"
    }
}
