/*
 * Holds a badge in domain form, where type is non-null. It defines value equality by hand over all
 * seven constructor values, including the private symbol and deeplink.
 */
package org.pelnenex.android.activity.custombadges.model

class UserBadgeDomain(
        val type: UserBadgeType,
        val showIcon: Boolean,
        val iconUrl: String?,
        private val symbol: String?,
        private val deeplink: String?,
        val modal: CustomBadgeModalDomain?,
        val tag: CustomBadgeTagDomain?
) {
    /**
     * Two instances are equal only when every field matches, and modal and tag are compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBadgeDomain) return false

        if (type != other.type) return false
        if (showIcon != other.showIcon) return false
        if (iconUrl != other.iconUrl) return false
        if (symbol != other.symbol) return false
        if (deeplink != other.deeplink) return false
        if (modal != other.modal) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Hashes the fields in the same order as equals, with multiplier 31 and 0 for null, so equal
     * objects give equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + showIcon.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (modal?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private symbol and deeplink as well, since no getter exposes them.
     */
    override fun toString(): String {
        return "UserBadgeDomain(type=$type, showIcon=$showIcon, iconUrl=$iconUrl, symbol=$symbol, deeplink=$deeplink, modal=$modal, tag=$tag)"
    }


}
