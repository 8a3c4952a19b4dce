/*
 * Holds one period's reading: a string-resource label, an integer value and loaded and gated
 * flags, which default to null or false.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.data

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class SentimentUnitV2(
    val sentimentPeriodTime: SentimentPeriodTime,
    @StringRes val sentimentLabel: Int? = null,
    val sentimentValue: Int? = null,
    val loaded: Boolean = false,
    val isGated: Boolean = false
)
