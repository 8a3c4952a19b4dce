/*
 * Carries one nullable basic sentiment string, kept intact by @Keep.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class SentimentEntity(
    val basic: String?
)
