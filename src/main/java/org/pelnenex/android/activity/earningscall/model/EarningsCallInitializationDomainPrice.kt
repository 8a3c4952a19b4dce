/*
 * Holds the price text, its change text and an Int tied to the percent change, with value equality
 * over all three so instances built from the same inputs compare equal.
 */
package org.pelnenex.android.activity.earningscall.model

class EarningsCallInitializationDomainPrice (
    textLabel: String?,
    label: String?,
    labelColor: Int
) {
    val price: String? = textLabel
    val change: String? = label
    /**
     * Taken from the labelColor parameter.
     */
    val percentChangeResourceId: Int = labelColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsCallInitializationDomainPrice) return false

        if (price != other.price) return false
        if (change != other.change) return false
        if (percentChangeResourceId != other.percentChangeResourceId) return false

        return true
    }

    /**
     * With price and change null and percentChangeResourceId 5, result goes 0, then 31*0+0 = 0,
     * then 31*0+5 = 5.
     */
    override fun hashCode(): Int {
        var result = price?.hashCode() ?: 0
        result = 31 * result + (change?.hashCode() ?: 0)
        result = 31 * result + percentChangeResourceId
        return result
    }

    override fun toString(): String {
        return "EarningsCallInitializationDomainPrice(price=$price, change=$change, percentChangeResourceId=$percentChangeResourceId)"
    }
}
