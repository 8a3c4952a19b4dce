/*
 * Carries display data for a calendar-based price prediction: raw and optionally styled prices,
 * next date, excluded dates, market flags and change colour.
 */
package org.pelnenex.android.activity.priceprediction.domain

import android.text.SpannableString

data class PricePredictionCalendarDomain(
    val symbol: String,
    val price: String,
    val priceFormatted: SpannableString?,
    val nextDate: String,
    val currentPrice: String,
    val currentPriceFormatted: SpannableString?,
    val percentageChange: String?,
    val excludedDates: List<*>,
    val isCrypto: Boolean,
    val isIndianStock: Boolean,
    val changeColor: Int
)
