/*
 * Crypto tab set with STATS placed between FEED and NEWS; each entry holds its title string
 * resource id.
 */
package org.pelnenex.android.activity.symbol.root.model

import org.pelnenex.android.R

enum class SymbolTabForCryptoWithStats(val tabTitle: Int) {
    FEED(R.string.strings_284),
    STATS(R.string.strings_2125),
    NEWS(R.string.strings_1652),
    INFO(R.string.info_title)
    ;

    companion object: SymbolTabType
}
