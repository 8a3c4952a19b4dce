/*
 * Stats for an active card: current, starting and initial prices, each paired with optional styled
 * text, start and target dates, and the change since prediction with its Int color.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2

data class ActiveCardStatsDomain(
        val currentPrice: String,
        val currentPriceFormatted: SpannableString?,
        val startingPrice: String,
        val startingPriceFormatted: SpannableString?,
        val startDate: String,
        val targetDate: String,
        val sincePredictionFormatted: FormattedPricePercentageChangeDomainV2,
        val unformattedInitialPrice: Double,
        val initialPriceFormatted: SpannableString?,
        val sincePredictionColor: Int
)
