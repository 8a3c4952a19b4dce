package org.pelnenex.android.activity.symbol.sentiment

import org.pelnenex.android.activity.util.SymbolUtils

/**
 * Returns `true` only if [symbolName] has no known suffix.
 *
 * @see SymbolUtils.hasKnownSuffix
 */
fun isSentimentSupported(symbolName: String): Boolean {
    // Any suffix that SymbolUtils recognises turns sentiment off, whatever the base symbol.
    return !SymbolUtils.hasKnownSuffix(symbolName)
}
