/*
 * Declares suspending loads of a symbol's sentiment chart data and details, both returning Any?.
 */
package org.pelnenex.android.activity.symbol.sentiment.usecase

interface SentimentUseCase {
    suspend fun getSentimentData(symbol: String, zoom: String): Any?
    suspend fun getSentimentDetails(symbol: String): Any?
}
