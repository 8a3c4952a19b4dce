/*
 * Matches Symbol items whose symbol equals the given string ignoring case, so "aapl" matches
 * "AAPL".
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

import org.pelnenex.android.activity.model.symbol.Symbol

internal class SymbolIgnoreCasePredicate(private val symbol: String) : (Symbol) -> Boolean {
    override fun invoke(item: Symbol): Boolean {
        return item.symbol.equals(symbol, ignoreCase = true)
    }
}
