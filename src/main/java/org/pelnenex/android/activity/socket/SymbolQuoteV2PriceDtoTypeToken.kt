/*
 * Subclassing TypeToken with a fixed argument lets Gson read SymbolQuoteV2PriceDTO as its target
 * type.
 */
package org.pelnenex.android.activity.socket

import com.google.gson.reflect.TypeToken

import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class SymbolQuoteV2PriceDtoTypeToken : TypeToken<SymbolQuoteV2PriceDTO>()
