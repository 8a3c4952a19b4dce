/*
 * Decides from a JSON config string whether a symbol shows a HelixSymbol ad; null means no ad.
 */
package org.pelnenex.android.activity.symbol.root.mapper

import org.pelnenex.android.activity.symbol.root.model.HelixSymbolAdDomain

interface HelixSymbolAdMapper {
    suspend fun evaluateHelixAd(symbol: String, helixJsonString: String?): HelixSymbolAdDomain?
}
