/*
 * Keeps the full Map<String, SymbolQuoteV2PriceDTO> type, which erasure would otherwise lose, so
 * Gson can parse it.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class SymbolQuoteV2PriceMapTypeToken : TypeToken<Map<String, SymbolQuoteV2PriceDTO>>()
