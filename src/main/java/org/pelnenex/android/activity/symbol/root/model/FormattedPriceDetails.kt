/*
 * Bundles a formatted close price, a price and percentage change pair, and two Int fields, and
 * compares them by value. equals, hashCode and toString all read all four fields, so any differing
 * field makes two instances unequal.
 */
package org.pelnenex.android.activity.symbol.root.model

class FormattedPriceDetails {
    private lateinit var formattedStockClosePrice: String
    private var prePostMarketTimeResc: Int = 0
    private lateinit var formattedPricePercentageChangeData: FormattedPricePercentageChangeData
    private var marketTimeImageResc: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormattedPriceDetails) return false

        if (prePostMarketTimeResc != other.prePostMarketTimeResc) return false
        if (marketTimeImageResc != other.marketTimeImageResc) return false
        if (formattedStockClosePrice != other.formattedStockClosePrice) return false
        if (formattedPricePercentageChangeData != other.formattedPricePercentageChangeData) return false

        return true
    }

    /**
     * Starts from the first Int, then for each further field multiplies by 31 and adds that
     * field's hash; for example, Ints 2 and 5 give 31*2+5=67 before the two object hashes are
     * folded in.
     */
    override fun hashCode(): Int {
        var result = prePostMarketTimeResc
        result = 31 * result + marketTimeImageResc
        result = 31 * result + formattedStockClosePrice.hashCode()
        result = 31 * result + formattedPricePercentageChangeData.hashCode()
        return result
    }

    override fun toString(): String {
        return "FormattedPriceDetails(prePostMarketTimeResc=$prePostMarketTimeResc, marketTimeImageResc=$marketTimeImageResc, formattedStockClosePrice=$formattedStockClosePrice, formattedPricePercentageChangeData=$formattedPricePercentageChangeData)"
    }
}
