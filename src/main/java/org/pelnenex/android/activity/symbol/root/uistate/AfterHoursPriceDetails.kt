/*
 * Holds, as one immutable value, what an after-hours quote needs to show: the price change in two
 * formatted models, the closed price as plain or spanned text, and market-time resources.
 */
package org.pelnenex.android.activity.symbol.root.uistate

import android.text.SpannableString
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

data class AfterHoursPriceDetails(
    val formattedPricePercentageChangeData: FormattedPricePercentageChangeData,
    val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2,
    val afterHoursClosedPrice: String?,
    val subscriptFormattedAfterHoursClosedPrice: SpannableString?,
    val marketTimeStringRes: Int,
    val marketTimeImageRes: Int?
)
