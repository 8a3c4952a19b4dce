/*
 * Wraps the single current-score unit; @Keep shields it from code shrinking.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.data

import androidx.annotation.Keep

@Keep
data class SentimentVariantData(
    val now: SentimentUnitV2?,
)
