/*
 * Holds the price change as text and as optional styled text, the percentage text, an arrow
 * character and a color Int.
 */
package org.pelnenex.android.activity.symbol.root.model

import android.text.SpannableString

data class FormattedPricePercentageChangeDomainV2(
    val priceChange: String,
    val priceChangeFormatted: SpannableString?,
    val percentageChange: String,
    val percentageChangeArrow: Char,
    val priceChangeColor: Int
)
