/*
 * Single callback that hands a selected symbol string to the implementer.
 */
package org.pelnenex.android.activity.symbol.feed.listeners

interface MultiPriceDialogListener {
    fun onDialogSymbolSelected(symbol: String)
}
