/*
 * Holds one price prediction's price, date and symbol as plain strings.
 */
package org.pelnenex.android.activity.priceprediction.model

import androidx.annotation.Keep

@Keep
data class PricePrediction(
    val price: String,
    val date: String,
    val symbol: String
)
