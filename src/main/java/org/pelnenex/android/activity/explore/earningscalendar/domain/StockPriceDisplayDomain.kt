/*
 * Groups the values a stock price display needs into one immutable object.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import android.text.SpannableString
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

/**
 * Only priceText is required as plain text; the styled text and change data may be null.
 */
data class StockPriceDisplayDomain(val priceText: String,val priceTextFormatted: SpannableString?,val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,val hasValidPrice: Boolean )
