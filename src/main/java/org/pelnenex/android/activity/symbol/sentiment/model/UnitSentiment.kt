/*
 * Joins the message volume and sentiment components with the per-period TimeFrame breakdown.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

@Keep
data class UnitSentiment(
        val messageVolume: UnitComponent,
        val sentiment: UnitComponent,
        val timeframes: TimeFrame
)
