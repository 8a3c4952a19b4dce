/*
 * Crypto tab set that adds SENTIMENT between NEWS and INFO, with the same title string resource
 * ids as the other tab sets.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabForCryptoWithSentiment(
    val tabTitle: Int
) {
    FEED(R.string.strings_284),
    NEWS(R.string.strings_1652),
    SENTIMENT(R.string.strings_1818),
    INFO(R.string.info_title)
    ;

    companion object: SymbolTabType
}
