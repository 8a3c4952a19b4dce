/*
 * Holds the display values for a finished prediction card: colors, a string resource for the
 * result, target and final prices as raw text and optional styled text, plus a nested stats
 * object. It is a plain class, so toString, equals and hashCode are written by hand and each must
 * list every constructor field.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

class CompletedCardDomain(
    val backgroundColor: Int,
    @StringRes
    val resultText: Int,
    @ColorInt val resultTextColor: Int,
    val targetDate: String,
    val targetPrice: String,
    val targetPriceFormatted: SpannableString?,
    val finalPrice: String,
    val finalPriceFormatted: SpannableString?,
    val completedCardStatsDomain: CompletedCardStatsDomain
) {
    override fun toString(): String {
        return "CompletedCardDomain(backgroundColor=$backgroundColor, resultText=$resultText, resultTextColor=$resultTextColor, targetDate=$targetDate, targetPrice=$targetPrice, targetPriceFormatted=$targetPriceFormatted, finalPrice=$finalPrice, finalPriceFormatted=$finalPriceFormatted, completedCardStatsDomain=$completedCardStatsDomain)"
    }

    /**
     * Compares every field in declaration order and stops at the first mismatch; the nested stats
     * object is compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedCardDomain) return false

        if (backgroundColor != other.backgroundColor) return false
        if (resultText != other.resultText) return false
        if (resultTextColor != other.resultTextColor) return false
        if (targetDate != other.targetDate) return false
        if (targetPrice != other.targetPrice) return false
        if (targetPriceFormatted != other.targetPriceFormatted) return false
        if (finalPrice != other.finalPrice) return false
        if (finalPriceFormatted != other.finalPriceFormatted) return false
        if (completedCardStatsDomain != other.completedCardStatsDomain) return false

        return true
    }

    /**
     * Folds each field's hash as result = 31 * result + hash, using 0 for a null styled price; for
     * example hashes 1 then 2 give 31 * 1 + 2 = 33, and overflow wraps without error.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + resultText.hashCode()
        result = 31 * result + resultTextColor.hashCode()
        result = 31 * result + targetDate.hashCode()
        result = 31 * result + targetPrice.hashCode()
        result = 31 * result + (targetPriceFormatted?.hashCode() ?: 0)
        result = 31 * result + finalPrice.hashCode()
        result = 31 * result + (finalPriceFormatted?.hashCode() ?: 0)
        result = 31 * result + completedCardStatsDomain.hashCode()
        return result
    }


}
