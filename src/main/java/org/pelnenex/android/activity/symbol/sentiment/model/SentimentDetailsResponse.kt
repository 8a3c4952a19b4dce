/*
 * Response wrapper whose single data field carries one UnitSentiment.
 */
package org.pelnenex.android.activity.symbol.sentiment.model

import androidx.annotation.Keep

@Keep
data class SentimentDetailsResponse(
    val data: UnitSentiment,
)
