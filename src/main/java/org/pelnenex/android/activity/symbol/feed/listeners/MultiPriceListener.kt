/*
 * Single callback that delivers a symbol string when a multi-price selection happens.
 */
package org.pelnenex.android.activity.symbol.feed.listeners

interface MultiPriceListener {
    fun onMultiPriceSymbolSelected(symbol: String)
}
