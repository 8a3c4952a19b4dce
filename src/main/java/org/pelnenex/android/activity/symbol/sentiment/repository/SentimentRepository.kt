/*
 * Declares one suspending lookup of sentiment details for a symbol and an optional end value,
 * which may return null.
 */
package org.pelnenex.android.activity.symbol.sentiment.repository

import org.pelnenex.android.activity.symbol.sentiment.model.SentimentDetailsResponse

interface SentimentRepository {
    suspend fun getSentimentDetailsForSymbol(symbol: String, end: String?): SentimentDetailsResponse?
}
