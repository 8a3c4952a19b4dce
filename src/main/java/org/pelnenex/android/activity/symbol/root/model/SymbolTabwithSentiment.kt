/*
 * Tab set with SENTIMENT after NEWS and FUNDAMENTALS before INFO, but no EARNINGS; the companion
 * implements SymbolTabType.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabwithSentiment(val tabTitle: Int) {
    FEED(R.string.strings_284),
    NEWS(R.string.strings_1652),
    SENTIMENT(R.string.strings_1818),
    FUNDAMENTALS(R.string.fundamentals_title),
    INFO(R.string.info_title);

    companion object : SymbolTabType
}
