/*
 * Pairs a percentage change text with the color Int to show it in.
 */
package org.pelnenex.android.activity.symbol.root.model

data class FormattedPricePercentageChangeData(
    val pricePercentageChange: String,
    val priceChangeColor: Int
)
