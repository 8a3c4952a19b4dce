/*
 * Chart points keyed by string, plus a current point; either may be null.
 */
package org.pelnenex.android.activity.symbol.root.model

import androidx.annotation.Keep

@Keep
data class SentimentChartResponse(
    val data: Map<String, SentimentChartPoint>?,
    val now: SentimentChartPoint?
)
