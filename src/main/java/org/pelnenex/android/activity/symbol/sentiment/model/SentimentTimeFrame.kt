/*
 * Bundles ScoreDescription values for seven windows, from one day to all time, and every window is
 * required and non-null.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

@Keep
data class SentimentTimeFrame(
    val oneDay: ScoreDescription,
    val oneWeek: ScoreDescription,
    val oneMonth: ScoreDescription,
    val threeMonth: ScoreDescription,
    val sixMonth: ScoreDescription,
    val oneYear: ScoreDescription,
    val all: ScoreDescription
)
