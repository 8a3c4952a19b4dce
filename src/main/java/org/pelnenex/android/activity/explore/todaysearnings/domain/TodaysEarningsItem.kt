package org.pelnenex.android.activity.explore.todaysearnings.domain

import android.text.SpannableString
import org.pelnenex.android.activity.common.domain.EarningsTime
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

/**
 * Domain model for an individual earnings item in Today's Earnings
 */
data class TodaysEarningsItem(
    val symbol: String,
    val companyName: String,
    val currentPrice: String,
    val currentPriceFormatted: SpannableString?,
    val formattedPricePercentageChangeDomainV2: FormattedPricePercentageChangeDomainV2?,
    val isInWatchlist: Boolean = false,
    val hasExtendedHours: Boolean = false,
    val extendedHoursPrice: String? = null,
    val extendedHoursPriceFormatted: SpannableString? = null,
    val extendedHoursChange: String? = null,
    val earningsTime: EarningsTime? = null
)
