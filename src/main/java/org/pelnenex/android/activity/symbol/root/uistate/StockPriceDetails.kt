/*
 * Holds the already-formatted price values a symbol screen shows, as strings, spannables and
 * resource ids rather than raw numbers.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import android.text.SpannableString
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

/**
 * The change data in both forms, formattedStockPrice and marketTimeStringRes are required, while
 * after-hours, toolbar, previous-close and image values may be null.
 */
data class StockPriceDetails(
    val formattedStockPrice: String,
    val subscriptFormattedStockPrice: SpannableString?,
    val formattedPricePercentageChangeData: FormattedPricePercentageChangeData,
    val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2,
    val afterHoursPriceDetails: AfterHoursPriceDetails?,
    val toolbarPriceDetails: SymbolToolbarPriceDetails?,
    val previousClosePrice: String?,
    val formattedPreviousClosePrice: SpannableString?,
    val shouldShowPricePercentageChange: Boolean,
    val marketTimeStringRes: Int,
    val marketTimeImageRes: Int?
)
