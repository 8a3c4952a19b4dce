/*
 * Holds one sentiment view's state: a SentimentTimeFrame, optional daily and 15 score
 * descriptions, and a required top score.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

/**
 * Only topScore and isLoaded can change after construction, and isLoaded starts false.
 */
@Keep
data class SentimentUnit(
        val allData: SentimentTimeFrame,
        val dailySentiment: ScoreDescription?,
        val sentiment15: ScoreDescription?,
        var topScore: ScoreDescription,
        var isLoaded: Boolean = false
)
