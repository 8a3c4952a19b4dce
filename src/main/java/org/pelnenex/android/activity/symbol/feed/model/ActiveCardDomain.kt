/*
 * Active card model: target price as a raw string and optional styled text, target date and nested
 * stats.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString

data class ActiveCardDomain(
        val targetPrice: String,
        val targetPriceFormatted: SpannableString?,
        val targetDate: String,
        val activeCardStatsDomain: ActiveCardStatsDomain,
)
