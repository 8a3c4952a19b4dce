/*
 * Pairs a cached SentimentDetailsResponse with the epoch-millisecond time it was stored, for
 * expiry checks.
 */
package org.pelnenex.android.activity.symbol.sentiment.repository

import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse

internal data class CacheEntry(
    val response: SentimentDetailsResponse,
    val timestamp: Long
)
