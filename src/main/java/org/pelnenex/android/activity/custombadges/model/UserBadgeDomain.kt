package org.pelnenex.android.activity.custombadges.model

/**
 * Value equality over all seven fields; symbol and deeplink are private yet still count in equals,
 * hashCode and toString.
 */
class UserBadgeDomain(
        val type: UserBadgeType,
        val showIcon: Boolean,
        val iconUrl: String?,
        private val symbol: String?,
        private val deeplink: String?,
        val customBadgeModalDomain: CustomBadgeModalDomain?,
        val customBadgeTagDomain: CustomBadgeTagDomain?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBadgeDomain) return false

        if (type != other.type) return false
        if (showIcon != other.showIcon) return false
        if (iconUrl != other.iconUrl) return false
        if (symbol != other.symbol) return false
        if (deeplink != other.deeplink) return false
        if (customBadgeModalDomain != other.customBadgeModalDomain) return false
        if (customBadgeTagDomain != other.customBadgeTagDomain) return false

        return true
    }

    /**
     * Uses exactly the fields equals compares, with 0 for nulls, so equal instances hash alike;
     * change both together.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + showIcon.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (customBadgeModalDomain?.hashCode() ?: 0)
        result = 31 * result + (customBadgeTagDomain?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserBadgeDomain(type=$type, showIcon=$showIcon, iconUrl=$iconUrl, symbol=$symbol, deeplink=$deeplink, customBadgeModalDomain=$customBadgeModalDomain, customBadgeTagDomain=$customBadgeTagDomain)"
    }


}
