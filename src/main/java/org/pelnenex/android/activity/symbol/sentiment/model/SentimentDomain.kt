/*
 * Groups four sentiment measures, namely sentiment, message volume, participation and buzz level,
 * each as a SentimentUnit.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

@Keep
data class SentimentDomain(
    val sentimentData: SentimentUnit,
    val messageVolData: SentimentUnit,
    val participationData: SentimentUnit,
    val buzzLevelData: SentimentUnit,
)
