/*
 * Holds the stats row of a finished prediction card: starting price as text and optional styled
 * text, start and target dates, the change since prediction with its color, and an accuracy value.
 * Equality and hashing are hand-written over the same fields, so they must be edited together.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString
import androidx.annotation.ColorInt
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

class CompletedCardStatsDomain(
    val startingPrice: String,
    val startingPriceFormatted: SpannableString?,
    val startDate: String,
    val sincePredictionFormatted: FormattedPricePercentageChangeDomainV2,
    @ColorInt val sincePredictionColor: Int,
    val targetDate: String,
    val targetAccuracy: Double
) {
    override fun toString(): String {
        return "CompletedCardStatsDomain(startingPrice=$startingPrice, startingPriceFormatted=$startingPriceFormatted, startDate=$startDate, sincePredictionFormatted=$sincePredictionFormatted, sincePredictionColor=$sincePredictionColor, targetDate=$targetDate, targetAccuracy=$targetAccuracy)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedCardStatsDomain) return false

        if (startingPrice != other.startingPrice) return false
        if (startingPriceFormatted != other.startingPriceFormatted) return false
        if (startDate != other.startDate) return false
        if (sincePredictionFormatted != other.sincePredictionFormatted) return false
        if (sincePredictionColor != other.sincePredictionColor) return false
        if (targetDate != other.targetDate) return false
        // compareTo uses a total order, so two NaN accuracies count as equal and 0.0 differs from
        // -0.0, which keeps equals in line with Double's hashCode.
        if (targetAccuracy.compareTo(other.targetAccuracy) != 0) return false

        return true
    }

    /**
     * Combines field hashes with the 31 multiplier, with 0 standing in for a null
     * startingPriceFormatted.
     */
    override fun hashCode(): Int {
        var result = startingPrice.hashCode()
        result = 31 * result + (startingPriceFormatted?.hashCode() ?: 0)
        result = 31 * result + startDate.hashCode()
        result = 31 * result + sincePredictionFormatted.hashCode()
        result = 31 * result + sincePredictionColor.hashCode()
        result = 31 * result + targetDate.hashCode()
        result = 31 * result + targetAccuracy.hashCode()
        return result
    }


}
