/*
 * Holds one stock row for display, keeping originalSymbol beside displaySymbol, plus company name,
 * price display and a nullable earnings time.
 */
package org.pelnenex.android.activity.explore.earningscalendar.domain

import org.pelnenex.android.activity.common.domain.EarningsTime

data class StockDisplayItemDomain(
    val originalSymbol: String,
    val displaySymbol: String,
    val companyName: String,
    val priceDisplay: StockPriceDisplayDomain,
    val earningsTime: EarningsTime?
)
