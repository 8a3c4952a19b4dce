/*
 * Decides from a JSON config string whether a symbol gets a TradePartnership; null means no ad.
 */
package org.pelnenex.android.activity.symbol.root.mapper

import org.pelnenex.android.activity.tradepartnership.model.TradePartnership

interface GeminiAdMapper {
    suspend fun evaluateGeminiAd(symbol: String, geminiJsonString: String?): TradePartnership?

}
