/*
 * Carries the text, optional styled price and color a symbol toolbar shows for price and
 * percentage change.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import android.text.SpannableString

data class SymbolToolbarPriceDetails(
    val displayPrice: String,
    val formattedDisplayPrice: SpannableString?,
    val displayPercentageChange: String,
    val percentageChangeColor: Int
)
