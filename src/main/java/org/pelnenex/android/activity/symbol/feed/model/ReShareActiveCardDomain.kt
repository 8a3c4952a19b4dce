/*
 * Target price, as plain and optional styled text, with target date.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString

data class ReShareActiveCardDomain(
    val targetPrice: String,
    val targetPriceFormatted: SpannableString?,
    val targetDate: String
)
