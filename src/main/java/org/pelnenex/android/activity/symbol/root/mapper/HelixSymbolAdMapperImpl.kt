/*
 * Turns a HelixSymbolFFData JSON string into a HelixSymbolAdDomain for one symbol, or null. The
 * gates run in order: adManager.checkAdEligibility(), missing JSON, unparseable JSON, isEnabled
 * false, missing lists, the device region listed in disabledLocales, and the symbol absent from
 * supportedSymbols. The link found in supportedSymbols is then passed to createHelixAdDomain.
 */
package org.pelnenex.android.activity.symbol.root.mapper

import com.google.gson.Gson
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain
import org.pelnenex.android.activity.symbol.root.model.HelixSymbolFFData
import org.pelnenex.android.activity.util.extensions.orElseCompute
import timber.log.Timber

class HelixSymbolAdMapperImpl @Inject constructor(
    private val localeManagerUtils: LocaleManagerUtils,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val adManager: AdManager,
) : HelixSymbolAdMapper {
    override suspend fun evaluateHelixAd(symbol: String, helixJsonString: String?): HelixSymbolAdDomain? {
        return when {
            // A true result ends with null before the JSON is read.
            adManager.checkAdEligibility() -> noHelixAdDomain()
            helixJsonString == null -> noHelixAdDomain()
            else -> {
                val helixSymbolAdFFData = try {
                    Gson().fromJson(
                        helixJsonString,
                        HelixSymbolFFData::class.java
                    )
                } catch (e: Exception) {
                    Timber.tag("HelixSymbolMapper")
                        .e("Exception in processing helix ad 'malformed json' $symbol ${e.message}")
                    // This return exits evaluateHelixAd itself, so malformed JSON is logged under
                    // the HelixSymbolMapper tag and yields null.
                    return noHelixAdDomain()
                }
                when {
                    helixSymbolAdFFData.isEnabled == false -> noHelixAdDomain()
                    // Both lists must be present, and this null check lets the branches below use
                    // them without null handling.
                    helixSymbolAdFFData.disabledLocales == null || helixSymbolAdFFData.supportedSymbols == null -> noHelixAdDomain()
                    else -> {
                        when {
                            // For example, if getRegionCode() returns a code listed in
                            // disabledLocales, no ad shows even for a supported symbol.
                            helixSymbolAdFFData.disabledLocales.contains(localeManagerUtils.getRegionCode()) -> noHelixAdDomain()
                            else -> helixSymbolAdFFData.supportedSymbols[symbol]?.let {
                                createHelixAdDomain(it, symbol)
                            }.orElseCompute {
                                noHelixAdDomain()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun noHelixAdDomain(): HelixSymbolAdDomain? {
        return null
    }

    // Crypto symbols get their own heading and description strings
    private suspend fun createHelixAdDomain(promotionLink: String, symbol: String): HelixSymbolAdDomain {
        // The escaped dollar sign prints literally, so a summary of BTC becomes "$BTC".
        val summary = "\$${symbolUtilsV2.fetchSymbolSummary(symbol)}"
        // The summary and link are the same in both branches; isCryptoSymbol only switches the two
        // string resources.
        return if (symbolUtilsV2.isCryptoSymbol(symbol)) {
            HelixSymbolAdDomain(summary, R.string.helix_ad_crypto_title, promotionLink, R.string.helix_ad_crypto_cta)
        } else {
            HelixSymbolAdDomain(summary, R.string.helix_ad_stock_title, promotionLink, R.string.helix_ad_stock_cta)
        }
    }
}
