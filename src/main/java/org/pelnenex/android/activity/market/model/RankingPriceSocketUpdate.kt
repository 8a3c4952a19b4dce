package org.pelnenex.android.activity.market.model

import android.text.SpannableString
import androidx.annotation.ColorInt

/**
 * Socket data update which updates:
 * - percentage change
 * - percentage change color
 * - symbol price
 * - formatted symbol price
 */
data class RankingPriceSocketUpdate(
    val position: Int,
    val percentChange: SpannableString,
    @ColorInt val percentChangeColor: Int,
    val price: String,
    val priceFormatted: SpannableString?,
)
