/*
 * Crypto tab set with STATS right after FEED and SENTIMENT before INFO; declaration order sets
 * each entry's ordinal.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabForCryptoWithSentimentAndStats(val tabTitle: Int) {
    FEED(R.string.strings_284),
    STATS(R.string.strings_2125),
    NEWS(R.string.strings_1652),
    SENTIMENT(R.string.strings_1818),
    INFO(R.string.info_title)

    ;

    companion object: SymbolTabType
}
