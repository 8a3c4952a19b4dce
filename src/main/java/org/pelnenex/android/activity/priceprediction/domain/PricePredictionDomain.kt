/*
 * Carries display data for a deadline-based price prediction: raw and optionally styled prices,
 * optional close date and time, change percentage and colour.
 */
package org.pelnenex.android.activity.priceprediction.domain

import android.text.SpannableString

data class PricePredictionDomain(
    val symbol: String,
    val price: String,
    val priceFormatted: SpannableString?,
    val closeDate: String?,
    val closeTimeString: String?,
    val currentPrice: String,
    val currentPriceFormatted: SpannableString?,
    val percentageChange: String?,
    val deadline: String,
    val changeColor: Int,
    val isIndianStock: Boolean
)
