package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

/**
 * Image with a URL.
 */
@Keep
data class ChartEntity(
    val thumb: String?,
    val large: String?,
    val original: String?,
    val url: String?,
    val height: Double = 0.0,
    val width: Double = 0.0,
    val ratio: Double = 0.0
)
