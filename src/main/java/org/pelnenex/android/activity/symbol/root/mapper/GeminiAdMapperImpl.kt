/*
 * Parses a GeminiSymbolFFData JSON string with Gson and turns it into a TradePartnership for
 * crypto symbols, or null. The checks run in order: non-crypto symbol, missing JSON, unparseable
 * JSON, then isEnabled false. Only after all of them is a link chosen, first from customLinks for
 * this symbol and otherwise from defaultLink through createTradePartnership.
 */
package org.pelnenex.android.activity.symbol.root.mapper

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.symbol.root.model.GeminiSymbolFFData
import org.pelnenex.android.activity.tradepartnership.model.TradePartnership
import org.pelnenex.android.activity.tradepartnership.model.TradePartnershipType
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class GeminiAdMapperImpl @Inject constructor(
    private val symbolUtilsV2: SymbolUtilsV2,
) : GeminiAdMapper {
    override suspend fun evaluateGeminiAd(symbol: String, geminiJsonString: String?): TradePartnership? {
        return when {
            !symbolUtilsV2.isCryptoSymbol(symbol) -> noTradePartnership()
            geminiJsonString == null -> noTradePartnership()
            else -> {
                // Any exception from Gson is caught and logged. The return inside catch leaves
                // evaluateGeminiAd with null, not just this try expression.
                val geminiSymbol = try {
                    Gson().fromJson(
                        geminiJsonString,
                        GeminiSymbolFFData::class.java
                    )
                } catch (e: Exception) {
                    Timber.tag("GeminiAdMapper")
                        .e("Exception in processing gemini 'malformed json' $symbol ${e.message}")
                    return noTradePartnership()
                }
                when {
                    // Only an explicit false disables the ad; JSON without isEnabled leaves it
                    // null, and the checks go on.
                    geminiSymbol.isEnabled == false -> noTradePartnership()
                    // A symbol-specific link wins over the default link
                    geminiSymbol.customLinks != null -> geminiSymbol.customLinks[symbol]?.let {
                        // A custom link gets the alternate button text and the symbol summary,
                        // while the default link gets gemini_ad_text and no symbol.
                        TradePartnership(
                            it,
                            null,
                            partnership = TradePartnershipType.GEMINI,
                            buttonText = R.string.gemini_ad_text_alternate,
                            symbol = symbolUtilsV2.fetchSymbolSummary(symbol)
                        )
                    }.orElseCompute { createTradePartnership(geminiSymbol) }
                    else -> noTradePartnership()
                }
            }
        }
    }

    /**
     * Every no-ad exit goes through this helper, which always returns null.
     */
    private fun noTradePartnership(): TradePartnership? {
        return null
    }

    private fun createTradePartnership(geminiSymbol: GeminiSymbolFFData) =
        geminiSymbol.defaultLink?.let {
            TradePartnership(
                buttonUrl = it,
                modalHtml = null,
                partnership = TradePartnershipType.GEMINI,
                buttonText = R.string.gemini_ad_text,
                symbol = null
            )
        }.orElseCompute { noTradePartnership() }
}
