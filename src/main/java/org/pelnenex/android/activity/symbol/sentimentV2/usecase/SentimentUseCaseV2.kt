/*
 * Defines sentiment loading as suspend calls: load and refresh for a symbol return a UIState, a
 * by-name lookup reports a Boolean, and loadAllSentiment returns the domain data directly. Each
 * domain type also maps to an analytics view.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.sentiment.analytics.SentimentAnalyticsView
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2
import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentDomainV2Type

interface SentimentUseCaseV2 {
    suspend fun loadSentiment(symbol: String): UIState
    suspend fun loadSentimentByName(symbolName: String): Boolean
    fun getAnalyticsView(sentimentDomainV2Type: SentimentDomainV2Type): SentimentAnalyticsView
    suspend fun refreshSentiment(symbol: String): UIState
    suspend fun loadAllSentiment(): SentimentDomainV2
}
