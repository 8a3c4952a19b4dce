/*
 * Holds one quote's open, close, high and low prices, its volume and its change, each price
 * optionally paired with a FormattedPriceV2; volume and changePercent have no formatted partner.
 */
package org.pelnenex.android.activity.ui.customviews.pricedetails

import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2

data class PriceDetails(
    val openPrice: Float,
    val openPriceFormatted: FormattedPriceV2?,
    val closePrice: Float,
    val closePriceFormatted: FormattedPriceV2?,
    val highPrice: Float,
    val highPriceFormatted: FormattedPriceV2?,
    val lowPrice: Float,
    val lowPriceFormatted: FormattedPriceV2?,
    val volume: Long,
    val priceChange: Float,
    val priceChangeFormatted: FormattedPriceV2?,
    val changePercent: Float
)
