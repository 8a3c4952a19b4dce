/*
 * Holds display-ready price details as strings and styled SpannableStrings, with the percentage
 * change in one domain object. Every field defaults to empty or null, so callers can fill only the
 * values they have.
 */
package org.pelnenex.android.activity.ui.customviews.pricedetails

import android.text.SpannableString
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

data class PriceDetailsV2(
    val openPrice: String = "",
    val openPriceFormatted: SpannableString? = null,
    val closePrice: String = "",
    val closePriceFormatted: SpannableString? = null,
    val highPrice: String = "",
    val highPriceFormatted: SpannableString? = null,
    val lowPrice: String = "",
    val lowPriceFormatted: SpannableString? = null,
    val volume: String = "",
    val pricePercentageChangeDomain: FormattedPricePercentageChangeDomainV2? = null
)
