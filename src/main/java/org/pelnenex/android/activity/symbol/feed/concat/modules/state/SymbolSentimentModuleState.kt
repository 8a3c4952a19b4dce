/*
 * State for the sentiment module: optional sentiment data, whether to show it on symbol pages, and
 * an API-error flag.
 */
package org.pelnenex.android.activity.symbol.feed.concat.modules.state

import org.pelnenex.android.activity.symbol.sentimentV2.data.SentimentVariantData

data class SymbolSentimentModuleState(
    val sentimentVariantData: SentimentVariantData? = null,
    val showSentimentOnSymbolPages: Boolean = true,
    val isSentimentApiError: Boolean = false,
)
