/*
 * Finished-prediction card data: result text resource and colour, background, target date, and
 * target and final prices as plain and optional styled text.
 */
package org.pelnenex.android.activity.symbol.feed.model

import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

data class ReShareCompletedCardDomain(
    val backgroundColor: Int,
    @StringRes val resultText: Int,
    @ColorInt val resultTextColor: Int,
    val targetDate: String,
    val targetPrice: String,
    val targetPriceFormatted: SpannableString?,
    val finalPrice: String,
    val finalPriceFormatted: SpannableString?,
)
