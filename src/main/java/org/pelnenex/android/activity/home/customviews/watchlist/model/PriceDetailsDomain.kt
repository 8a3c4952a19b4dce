/*
 * Bundles what a watchlist row needs to show a price: display text, an optional styled form,
 * change values, colors and a change status. Equality, hash and string form are written by hand
 * over all nine fields, including the three private ones. Two instances whose public fields agree
 * can therefore still differ.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.model

import android.text.SpannableString

import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

/**
 * priceChange, displayPricePercentageChange and pricePercentageChangeColor are private and read
 * only by equals, hashCode and toString here. Both colors are plain Int values.
 */
@Suppress("SpellCheckingInspection")
class PriceDetailsDomain(
    val displayPrice: String,
    val displayPriceFormatted: SpannableString?,
    val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
    private val priceChange: Double,
    val percentChange: Double,
    private val displayPricePercentageChange: String,
    private val pricePercentageChangeColor: Int,
    val sparklineColor: Int,
    val percentageChangeStatus: PricePercentageChangeStatus
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceDetailsDomain) return false

        if (displayPrice != other.displayPrice) return false
        if (displayPriceFormatted != other.displayPriceFormatted) return false
        if (formattedPricePercentageChangeDomainV2 != other.formattedPricePercentageChangeDomainV2) return false
        // Doubles compare with compareTo rather than ==. NaN then equals NaN, and 0.0 differs from
        // -0.0, which keeps equals consistent with Double.hashCode.
        if (priceChange.compareTo(other.priceChange) != 0) return false
        if (percentChange.compareTo(other.percentChange) != 0) return false
        if (displayPricePercentageChange != other.displayPricePercentageChange) return false
        if (pricePercentageChangeColor != other.pricePercentageChangeColor) return false
        if (sparklineColor != other.sparklineColor) return false
        if (percentageChangeStatus != other.percentageChangeStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayPrice.hashCode()
        // Kotlin's hashCode on a nullable value returns 0 for null, so the two optional fields
        // need no null check.
        result = 31 * result + displayPriceFormatted.hashCode()
        result = 31 * result + formattedPricePercentageChangeDomainV2.hashCode()
        result = 31 * result + priceChange.hashCode()
        result = 31 * result + percentChange.hashCode()
        result = 31 * result + displayPricePercentageChange.hashCode()
        // Color ints are added directly as their own hash.
        result = 31 * result + pricePercentageChangeColor
        result = 31 * result + sparklineColor
        result = 31 * result + percentageChangeStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "PriceDetailsDomain(" +
                "displayPrice=$displayPrice, " +
                "displayPriceFormatted=$displayPriceFormatted, " +
                "formattedPricePercentageChangeDomainV2=$formattedPricePercentageChangeDomainV2, " +
                "priceChange=$priceChange, " +
                "percentChange=$percentChange, " +
                "displayPricePercentageChange=$displayPricePercentageChange, " +
                "pricePercentageChangeColor=$pricePercentageChangeColor, " +
                "sparklineColor=$sparklineColor, " +
                "percentageChangeStatus=$percentageChangeStatus" +
                ")"
    }
}
