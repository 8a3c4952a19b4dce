/*
 * One sentiment chart sample: raw and normalized sentiment and message volume, their display
 * labels, a timestamp string and a loaded flag.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep

/**
 * Keeps these field names through code shrinking, so mapping them by name still works.
 */
@Keep
data class SentimentChartPoint(
    val id: String,
    val dateTime: String,
    val sentiment: Float,
    val sentimentNormalized: Int,
    val messageVolume: Float,
    val messageVolumeNormalized: Int,
    val sentimentLabel: String,
    val messageVolumeLabel: String,
    val loaded: Boolean,
    val sentimentNormalizedLabel: String,
    val messageVolumeNormalizedLabel: String
)
